package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Intent;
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
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.ptactivities.MainActivity_V2;

import server.MessengerServer;
import testutil.AppTest;

/** The wallet home on the main page: the followed coins from the server, folding, a tap opens the coin. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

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
    public void mainPageShowsFollowedCoinsAndOpensOne() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.addUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setPrice("BTC", "50000", "40000");
        server.getWallet().setPrice("ETH", "1800", "2000");
        server.getWallet().setBalance(1001, "BTC", "1.5", "0");
        server.getWallet().setBalance(1001, "ETH", "3", "0");
        server.getWallet().follow(1001, "BTC");
        server.getWallet().follow(1001, "ETH");

        Intent intent = new Intent(context(), LaunchActivity.class);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        MainActivity_V2 main = (MainActivity_V2) launch.getFragmentsStack().get(0);
        ViewGroup wallet = (ViewGroup) ((ViewGroup) main.getFragmentView()).getChildAt(1);
        RecyclerView list = (RecyclerView) wallet.getChildAt(2);

        AppTest.waitFor(() -> list.getChildCount() == 2 && !text(list.getChildAt(1), 0).isEmpty());
        View btc = list.getChildAt(0);
        assertEquals("BTC", text(btc, 0));
        assertEquals("$50000", text(btc, 1));
        assertEquals("+25.00%", text(btc, 2));
        assertEquals("Holding 1.5", ((TextView) ((ViewGroup) btc).getChildAt(1)).getText().toString());
        assertEquals("-10.00%", text(list.getChildAt(1), 2));

        // the title folds and unfolds the list
        wallet.getChildAt(0).performClick();
        assertEquals(View.GONE, list.getVisibility());
        wallet.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        // a tap on a row opens that coin's assets
        list.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AssetDetailActivity detail = (AssetDetailActivity) launch.getFragmentsStack().get(1);
        assertEquals("ETH", detail.getArguments().getString("coinType"));
        assertTrue(detail.getArguments().getBoolean("focused"));
    }

    /** The i-th text of a row's first line. */
    private static String text(View row, int i) {
        ViewGroup line = (ViewGroup) ((ViewGroup) row).getChildAt(0);
        return ((TextView) line.getChildAt(i)).getText().toString();
    }
}
