package org.welnovel.ui.ptactivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.web.browser.view.main.ScanActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.LocaleController;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.messenger.browser.BrowserActivity;
import org.welnovel.messenger.browser.BrowserLauncher;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.components.dialog.qrcodeDialog.QrCodeDialog;
import org.welnovel.ui.fans.FansPayFragment;
import org.welnovel.ui.moment.MomentManager;
import org.welnovel.ui.pwdRp.PwdRpActivity;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * The main page: the signed-in user's name (a tap shows the user's QR card), the wallet home and
 * the rows that open the app's pages.
 */
public class MainActivity_V2 extends BaseFragment implements NotificationCenter.NotificationCenterDelegate {

    private static final int REQUEST_SCAN = 1;

    private TextView userView;

    @Override
    public boolean onFragmentCreate() {
        getNotificationCenter().addObserver(this, NotificationCenter.userInfoChanged);
        getNotificationCenter().addObserver(this, NotificationCenter.walletInfoChanged);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.userInfoChanged);
        getNotificationCenter().removeObserver(this, NotificationCenter.walletInfoChanged);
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
        userView.setOnClickListener(v -> {
            NetObjects.UserProfile user = getUserConfig().getCurrentUser();
            if (user != null) {
                new QrCodeDialog(parentActivity).show(user);
            }
        });
        updateUser();
        // the wallet home is built once the page is up, so the session's first answers wait for it not
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            layout.addView(createWalletView(context));
            addRow(layout, LocaleController.getString("MainMarket", R.string.MainMarket), v -> walletViewModel.openCoinList());
            addRow(layout, LocaleController.getString("MainWallet", R.string.MainWallet), v -> walletViewModel.openSettings());
            addRow(layout, LocaleController.getString("MainScan", R.string.MainScan),
                    v -> parentActivity.startActivityForResult(new Intent(parentActivity, ScanActivity.class), REQUEST_SCAN));
            addRow(layout, LocaleController.getString("MainBrowser", R.string.MainBrowser),
                    v -> parentActivity.startActivity(new Intent(parentActivity, BrowserActivity.class)));
            addRow(layout, LocaleController.getString("MainFansX", R.string.MainFansX), v -> {
                Bundle args = new Bundle();
                args.putString("link", MomentManager.getInstance().getFansXUrl());
                presentFragment(new FansPayFragment(args));
            });
            addRow(layout, LocaleController.getString("MainPwdRp", R.string.MainPwdRp),
                    v -> parentActivity.startActivity(new Intent(parentActivity, PwdRpActivity.class)));
        });
        fragmentView = layout;
        return fragmentView;
    }

    /** A row in the style of the wallet's title, opening a page. */
    private static void addRow(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView row = new TextView(layout.getContext());
        row.setText(text);
        row.setTextColor(0xff222222);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
        row.setOnClickListener(listener);
        layout.addView(row);
    }

    /** A scanned code: a sign-in code opens its sign-in page, a web address the app's browser. */
    @Override
    public void onActivityResultFragment(int requestCode, int resultCode, Intent data) {
        String text = requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra("data") : null;
        if (text == null) {
            return;
        }
        try {
            if (new JSONObject(text).has("session_id")) {
                Bundle args = new Bundle();
                args.putString("text", text);
                presentFragment(new QrLoginActivity(args));
                return;
            }
        } catch (JSONException e) {
            // not a sign-in code
        }
        if (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("pt://startapp?") || text.startsWith("webapp://game?")) {
            BrowserLauncher.open(parentActivity, text);
        }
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
        } else if (id == NotificationCenter.walletInfoChanged && walletViewModel != null) {
            walletViewModel.updateList(org.welnovel.ui.wallet.model.QuoteNumbers.getCoinDetail().getCoin_info());
            walletControls.bindControls(org.welnovel.ui.wallet.model.QuoteNumbers.getCoinDetail().getWallet_control());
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
        org.welnovel.ui.wallet.model.QuoteNumbers.refresh(currentAccount, org.welnovel.ui.wallet.viewModel.NoOpDetailConsumer.INSTANCE,
                org.welnovel.ui.wallet.viewModel.NoOpIntConsumer.INSTANCE, org.welnovel.ui.wallet.viewModel.NoOpErrorConsumer.INSTANCE, org.welnovel.ui.wallet.viewModel.NoOpTask.INSTANCE);
        return wallet;
    }
}
