package org.welnovel.ui.ptactivities;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The main page: the signed-in user's name.
 */
public class MainActivity_V2 extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private TextView userView;

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.userInfoChanged);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.userInfoChanged);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString("AppName", R.string.app_name));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        userView = new TextView(context);
        userView.setTextColor(0xff222222);
        userView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        userView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        layout.addView(userView);
        updateUser();
        fragmentView = layout;
        return fragmentView;
    }

    private void updateUser() {
        NetObjects.UserProfile user = getUserConfig().getCurrentUser();
        if (userView != null && user != null) {
            String name = user.last_name == null || user.last_name.isEmpty() ? user.first_name : user.first_name + " " + user.last_name;
            userView.setText(LocaleController.getString("SignedInAs", R.string.SignedInAs) + " " + name);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.userInfoChanged) {
            updateUser();
        }
    }
}
