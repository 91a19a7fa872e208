package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.databinding.WalletTransferBinding;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.wallet.model.CoinSymbol;
import org.welnovel.ui.wallet.theme.TransferProfile;
import org.welnovel.ui.wallet.viewModel.TransferViewModel;


import server.MessengerServer;
import testutil.AppTest;
import tadb.knyvzmmx.frflxcfwv.R;

/** The transfer binding: an amount up to the balance and a saved address picked make the transfer confirmable. */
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
    public void amountWithinTheBalanceAndAPickedAddressConfirm() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        server.getWallet().saveAddress(1001, "USDT", "Home", "TXhome", "TRC20");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        WalletHost host = new WalletHost();
        launch.getFragmentsStack().get(0).presentFragment(host);
        CoinSymbol usdt = new CoinSymbol();
        usdt.setSymbol("USDT");
        TransferViewModel vm = new TransferViewModel(host, usdt, "10");
        WalletTransferBinding binding = WalletTransferBinding.inflate(LayoutInflater.from(launch), null, false);
        binding.setProfile(new TransferProfile(launch, "USDT"));
        binding.setViewModel(vm);
        View root = binding.getRoot();
        View confirm = root.findViewById(R.id.transfer_confirm);
        TextView error = root.findViewById(R.id.transfer_error);
        AppTest.waitFor(() -> find(root, "Available 10 USDT") != null);
        assertEquals("Exchange", find(root, "Exchange").getText().toString());

        binding.editAmount.setText("12");
        AppTest.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("More than your balance", error.getText().toString());
        assertFalse(confirm.isEnabled());

        find(root, "All").performClick();
        AppTest.waitFor(() -> error.getVisibility() == View.GONE);
        assertEquals("10", binding.editAmount.getText().toString());
        assertFalse(confirm.isEnabled());

        ((View) find(root, "Choose an address").getParent().getParent()).performClick();
        WalletFragment addresses = (WalletFragment) launch.getFragmentsStack().get(launch.getFragmentsStack().size() - 1);
        RecyclerView list = (RecyclerView) ((ViewGroup) addresses.getFragmentView()).getChildAt(0);
        AppTest.waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        AppTest.waitFor(() -> confirm.isEnabled() && binding.textFeeValue.getVisibility() == View.VISIBLE);
        assertEquals("TXhome", binding.textFeeValue.getText().toString());
        assertEquals(View.GONE, binding.textFeeAmount.getVisibility());
        assertTrue(launch.getFragmentsStack().get(launch.getFragmentsStack().size() - 1) instanceof WalletHost);

        find(root, "Exchange").performClick();
        AppTest.waitFor(() -> find(root, "Pay to a user") != null);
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
