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
        layout.addView(createWalletView(context));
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

    private org.welnovel.ui.wallet.viewModel.WalletMainViewModel walletViewModel;
    private org.welnovel.ui.wallet.viewModel.MainWalletControlsViewModel walletControls;

    public org.welnovel.ui.wallet.viewModel.WalletMainViewModel getWalletViewModel() {
        return walletViewModel;
    }

    /** The wallet home: the followed coins, which the title folds and unfolds. */
    private View createWalletView(Context context) {
        walletViewModel = new org.welnovel.ui.wallet.viewModel.WalletMainViewModel(this, new org.welnovel.ui.main.HomeViewModel());
        LinearLayout wallet = new LinearLayout(context);
        wallet.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(LocaleController.getString("Wallet", R.string.wallet_title));
        title.setTextColor(0xff222222);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        title.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        title.setOnClickListener(v -> walletViewModel.toggleExpanded());
        wallet.addView(title);
        walletControls = new org.welnovel.ui.wallet.viewModel.MainWalletControlsViewModel(this);
        java.util.List<org.welnovel.ui.wallet.ControlsRow.Slot> slots = new java.util.ArrayList<>();
        for (org.welnovel.ui.wallet.viewModel.MainWalletControlsViewModel.ControlWrapper c : java.util.Arrays.asList(walletControls.getFirstControl(),
                walletControls.getSecondControl(), walletControls.getThirdControl(), walletControls.getFourthControl())) {
            slots.add(new org.welnovel.ui.wallet.ControlsRow.Slot(c.getVisible(), c.getImg(), c.getClick()));
        }
        wallet.addView(org.welnovel.ui.wallet.ControlsRow.create(context, slots));
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(context);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
        list.setAdapter(walletViewModel.getAdapter().get());
        wallet.addView(list);
        walletViewModel.getExpanded().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                list.setVisibility(walletViewModel.getExpanded().get() ? View.VISIBLE : View.GONE);
            }
        });
        org.welnovel.ui.wallet.model.QuoteNumbers.refresh(currentAccount, detail -> {
            walletViewModel.updateList(detail.getCoin_info());
            walletControls.bindControls(detail.getWallet_control());
            return kotlin.Unit.INSTANCE;
        }, org.welnovel.ui.wallet.viewModel.NoOpIntConsumer.INSTANCE, org.welnovel.ui.wallet.viewModel.NoOpErrorConsumer.INSTANCE, org.welnovel.ui.wallet.viewModel.NoOpTask.INSTANCE);
        return wallet;
    }
}
