package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.ptactivities.MainActivity_V2;
import org.welnovel.ui.wallet.model.QuoteNumbers;
import org.welnovel.ui.wallet.viewModel.NoOpErrorConsumer;
import org.welnovel.ui.wallet.viewModel.NoOpIntConsumer;
import org.welnovel.ui.wallet.viewModel.NoOpTask;

import server.MessengerServer;
import testutil.AppTest;

/** A coin's asset page: its balance from the server, the bill, and the notifications it follows. */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailTest {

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
    public void showsTheCoinsBalanceAndOpensItsBill() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setPrice("BTC", "50000", "40000");
        server.getWallet().setPrice("ETH", "1800", "2000");
        server.getWallet().setBalance(1001, "BTC", "1.5", "0.25");
        server.getWallet().follow(1001, "BTC");
        server.getWallet().setBill("http://127.0.0.1/bill", 2);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        AppTest.waitFor(() -> QuoteNumbers.getCoinInfo("BTC") != null);
        MainActivity_V2 main = (MainActivity_V2) launch.getFragmentsStack().get(0);
        main.getWalletViewModel().openCoinDetail(QuoteNumbers.getCoinInfo("BTC"));
        AssetDetailActivity page = (AssetDetailActivity) launch.getFragmentsStack().get(1);
        ViewGroup view = (ViewGroup) page.getFragmentView();
        AppTest.waitFor(() -> "1.5".equals(text(view, 2)));
        assertEquals("Available", text(view, 1));
        assertEquals("0.25", text(view, 4));
        assertEquals("BTC Assets", page.getActionBar().getTitle().toString());

        // a new balance reaches the page when the wallet's info changes
        server.getWallet().setBalance(1001, "BTC", "2", "0");
        QuoteNumbers.refresh(0, d -> kotlin.Unit.INSTANCE, NoOpIntConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE, NoOpTask.INSTANCE);
        AppTest.waitFor(() -> "2".equals(text(view, 2)));

        // another coin's focus change leaves this page's flag; its own sets it
        org.welnovel.ui.wallet.viewModel.AssetDetailViewModel vm = ((org.welnovel.messenger.databinding.AssetDetailBinding)
                androidx.databinding.DataBindingUtil.getBinding(view)).getViewModel();
        assertTrue(vm.isFocused().get());
        NotificationCenter.getInstance(0).postNotificationName(NotificationCenter.walletCoinFocusChanged, "ETH", false);
        assertTrue(vm.isFocused().get());
        NotificationCenter.getInstance(0).postNotificationName(NotificationCenter.walletCoinFocusChanged, "BTC", false);
        AppTest.waitFor(() -> !vm.isFocused().get());

        // bill_state 2 offers the transactions item, which opens the coin's bill
        TextView transactions = page.getActionBar().findViewById(1);
        assertEquals("Transactions", transactions.getText().toString());
        transactions.performClick();
        Intent bill = shadowOf(launch).getNextStartedActivity();
        assertEquals("http://127.0.0.1/bill?coin_type=BTC", bill.getDataString());

        // bill_state 1: no transactions item
        server.getWallet().setBill("http://127.0.0.1/bill", 1);
        QuoteNumbers.refresh(0, d -> kotlin.Unit.INSTANCE, NoOpIntConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE, NoOpTask.INSTANCE);
        AppTest.waitFor(() -> QuoteNumbers.getWalletInfo().getBill_state() == 1);
        assertNull(open(launch, "BTC").getActionBar().findViewById(1));
    }

    static AssetDetailActivity open(LaunchActivity launch, String coin) {
        Bundle args = new Bundle();
        args.putString("coinType", coin);
        AssetDetailActivity page = new AssetDetailActivity();
        page.setArguments(args);
        assertTrue(launch.getFragmentsStack().get(0).presentFragment(page));
        return page;
    }

    private static String text(ViewGroup view, int i) {
        return ((TextView) view.getChildAt(i)).getText().toString();
    }
}
