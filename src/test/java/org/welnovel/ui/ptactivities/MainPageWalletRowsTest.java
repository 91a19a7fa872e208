package org.welnovel.ui.ptactivities;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.wallet.CoinListFragment;
import org.welnovel.ui.wallet.WalletHost;
import org.welnovel.ui.wallet.model.QuoteNumbers;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

/** The main page's wallet rows: the market's quotes and the wallet's page, from the server. */
@RunWith(RobolectricTestRunner.class)
public class MainPageWalletRowsTest {

    @Test
    public void marketAndWalletRowsOpenTheirPages() throws Exception {
        try (MessengerServer server = AppTest.startServer()) {
            AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
            server.getWallet().setPrice("BTC", "50000", "40000");
            server.getWallet().setBalance(1001, "USDT", "10", "0");
            server.getWallet().addCurrency("JPY", "150", "¥");
            server.getWallet().setCurrency(1001, "JPY");
            LaunchActivity launch = AppTest.startApp();

            AppTest.mainPageRow(launch, R.string.MainMarket).performClick();
            CoinListFragment market = (CoinListFragment) launch.getFragmentsStack().get(1);
            RecyclerView quotes = (RecyclerView) ((ViewGroup) market.getFragmentView()).getChildAt(1);
            AppTest.waitFor(() -> quotes.getChildCount() == 1);
            assertEquals("BTC", ((TextView) ((ViewGroup) quotes.getChildAt(0)).getChildAt(0)).getText().toString());
            // the price in the user's currency
            assertEquals("7500000", ((TextView) ((ViewGroup) quotes.getChildAt(0)).getChildAt(2)).getText().toString());

            launch.onBackPressed();
            AppTest.waitFor(() -> !QuoteNumbers.getWalletInfo().getAssets().getBalance().isEmpty());
            AppTest.mainPageRow(launch, R.string.MainWallet).performClick();
            WalletHost wallet = (WalletHost) launch.getFragmentsStack().get(1);
            assertEquals("USDT  10", ((TextView) ((ViewGroup) wallet.getFragmentView()).getChildAt(3)).getText().toString());
        }
    }
}
