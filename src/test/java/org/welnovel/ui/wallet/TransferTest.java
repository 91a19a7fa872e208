package org.welnovel.ui.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.welnovel.messenger.databinding.WalletTransferBinding;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.components.WalletBottomSheetDialog;
import org.welnovel.ui.ptactivities.MainActivity_V2;
import org.welnovel.ui.transaction.TransactionSuccessFragment;
import org.welnovel.ui.wallet.model.QuoteNumbers;

import com.web.browser.view.main.ScanActivity;

import server.MessengerServer;
import testutil.AppTest;
import tadb.knyvzmmx.frflxcfwv.R;

/** Withdrawing a coin from its asset page: the amount up to the balance, the address, the payment password, the server's errors. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void withdrawalFromTheCoinPageIsPaidWithThePassword() throws Exception {
        LaunchActivity launch = start();
        server.getWallet().saveAddress(1001, "USDT", "Home", "TXhome", "TRC20");
        server.getWallet().saveAddress(1001, "USDT", "Work", "TXwork", "TRC20");
        AssetDetailActivity asset = (AssetDetailActivity) top(launch);
        WalletTransferFragment page = openTransfer(launch, asset);
        View root = page.getFragmentView();
        WalletTransferBinding binding = androidx.databinding.DataBindingUtil.getBinding(root);
        View confirm = root.findViewById(R.id.transfer_confirm);
        TextView error = root.findViewById(R.id.transfer_error);
        assertEquals("USDT Withdraw", page.getActionBar().getTitle().toString());
        AppTest.waitFor(() -> find(root, "Available 10 USDT") != null);
        // each label stands by its field
        assertEquals("Send to", ((TextView) ((ViewGroup) find(root, "Exchange").getParent()).getChildAt(0)).getText().toString());
        assertEquals("USDT", ((TextView) ((ViewGroup) find(root, "Coin").getParent()).getChildAt(1)).getText().toString());
        ViewGroup amountRow = (ViewGroup) binding.editAmount.getParent();
        ViewGroup rows = (ViewGroup) amountRow.getParent();
        assertEquals("Amount", ((TextView) rows.getChildAt(rows.indexOfChild(amountRow) - 1)).getText().toString());

        binding.editAmount.setText("12");
        AppTest.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("More than your balance", error.getText().toString());
        assertFalse(confirm.isEnabled());
        find(root, "All").performClick();
        AppTest.waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals("10", binding.editAmount.getText().toString());
        assertFalse(confirm.isEnabled());

        // the address: typed, then picked among the saved ones, then scanned
        EditText address = root.findViewById(R.id.transfer_address);
        address.setText("TXwork");
        AppTest.waitFor(confirm::isEnabled);
        ((View) find(root, "Choose an address").getParent().getParent()).performClick();
        WalletFragment addresses = (WalletFragment) top(launch);
        RecyclerView list = (RecyclerView) ((ViewGroup) addresses.getFragmentView()).getChildAt(0);
        AppTest.waitFor(() -> list.getChildCount() == 2);
        // the address in the field is the one marked
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(0)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) list.getChildAt(1)).getChildAt(1).getVisibility());
        list.getChildAt(0).performClick();
        assertEquals(page, top(launch));
        assertEquals("TXhome", address.getText().toString());
        page.getActionBar().findViewById(WalletTransferFragment.ITEM_SCAN).performClick();
        Intent scan = shadowOf(launch).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(launch).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", "TXscanned"));
        assertEquals("TXscanned", address.getText().toString());
        AppTest.waitFor(() -> "TXscanned".equals(binding.textFeeValue.getText().toString()));

        // the server's balance is lower than the page knew: the sheet closes and the user is told
        server.getWallet().setBalance(1001, "USDT", "3", "0");
        confirm.performClick();
        WalletBottomSheetDialog low = waitForSheet();
        low.getInputView().getEditText().setText("135790");
        AppTest.waitFor(() -> !low.isShowing() && ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Your balance is too low", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals("3", server.getWallet().getBalance(1001, "USDT"));
        assertEquals(page, top(launch));

        // a wrong password leaves the sheet for another try, the right one withdraws
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        confirm.performClick();
        WalletBottomSheetDialog sheet = waitForSheet();
        sheet.getInputView().getEditText().setText("111111");
        AppTest.waitFor(() -> "Wrong payment password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isShowing());
        assertEquals("", sheet.getCurrentText());
        sheet.getInputView().getEditText().setText("135790");
        AppTest.waitFor(() -> top(launch) instanceof TransactionSuccessFragment);
        assertFalse(sheet.isShowing());
        assertEquals("0", server.getWallet().getBalance(1001, "USDT"));
        assertArrayEquals(new String[]{"1001", "USDT", "10", "TXscanned"}, server.getWallet().getWithdrawals().get(0));

        // done: back on the coin's page, with the new balance
        top(launch).getFragmentView().findViewById(R.id.btnOk).performClick();
        assertEquals(asset, top(launch));
        AppTest.waitFor(() -> "0".equals(((TextView) ((ViewGroup) asset.getFragmentView()).getChildAt(2)).getText().toString()));
    }

    /** Signed in with 10 USDT and a payment password, on the coin's asset page. */
    private LaunchActivity start() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setPrice("USDT", "1", "1");
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        server.getWallet().follow(1001, "USDT");
        server.getWallet().setPayPassword(1001, "135790");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        AppTest.waitFor(() -> QuoteNumbers.getCoinInfo("USDT") != null);
        ((MainActivity_V2) launch.getFragmentsStack().get(0)).getWalletViewModel().openCoinDetail(QuoteNumbers.getCoinInfo("USDT"));
        AssetDetailActivity asset = (AssetDetailActivity) top(launch);
        AppTest.waitFor(() -> "10".equals(((TextView) ((ViewGroup) asset.getFragmentView()).getChildAt(2)).getText().toString()));
        return launch;
    }

    /** The asset page's withdraw item. */
    private static WalletTransferFragment openTransfer(LaunchActivity launch, AssetDetailActivity asset) {
        TextView withdraw = asset.getActionBar().findViewById(2);
        assertEquals("Withdraw", withdraw.getText().toString());
        withdraw.performClick();
        return (WalletTransferFragment) top(launch);
    }

    private static WalletBottomSheetDialog waitForSheet() throws InterruptedException {
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WalletBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        return (WalletBottomSheetDialog) ShadowDialog.getLatestDialog();
    }

    private static org.welnovel.ui.ActionBar.BaseFragment top(LaunchActivity launch) {
        return launch.getFragmentsStack().get(launch.getFragmentsStack().size() - 1);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
