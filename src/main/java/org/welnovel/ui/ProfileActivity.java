package org.welnovel.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;

/**
 * A user's page (argument user_id): the user's name and username.
 */
public class ProfileActivity extends BaseFragment {

    public ProfileActivity(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        NetObjects.UserProfile user = getMessagesController().getUser(arguments.getLong("user_id"));
        String name = user.last_name == null || user.last_name.isEmpty() ? user.first_name : user.first_name + " " + user.last_name;
        actionBar.setTitle(name);
        TextView textView = new TextView(context);
        textView.setTextColor(0xff222222);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        textView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        textView.setText("@" + user.username);
        fragmentView = textView;
        return fragmentView;
    }
}
