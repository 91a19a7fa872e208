package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static testutil.AppTest.context;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import org.welnovel.ui.wallet.model.Quote;

import java.util.ArrayList;
import java.util.Arrays;

import server.MessengerServer;
import testutil.AppTest;

/** The market quotes list: from the server, sorted by each column both ways, a row flashes. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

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
    public void quotesSortByEachColumnAndFlash() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "BTC", "1", "0");
        server.getWallet().setPrice("BTC", "50000", "40000");
        server.getWallet().setVolume("BTC", "10");
        server.getWallet().setPrice("ETH", "1800", "2000");
        server.getWallet().setVolume("ETH", "500");
        server.getWallet().setPrice("ADA", "0.5", "0.25");
        server.getWallet().setVolume("ADA", "100000");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        ((MainActivity_V2) launch.getFragmentsStack().get(0)).getWalletViewModel().openCoinList();
        CoinListFragment page = (CoinListFragment) launch.getFragmentsStack().get(1);
        ViewGroup layout = (ViewGroup) page.getFragmentView();
        ViewGroup header = (ViewGroup) layout.getChildAt(0);
        RecyclerView list = (RecyclerView) layout.getChildAt(1);
        AppTest.waitFor(() -> list.getChildCount() == 3);

        header.getChildAt(0).performClick();
        assertOrder(list, "ADA", "BTC", "ETH");
        header.getChildAt(0).performClick();
        assertOrder(list, "ETH", "BTC", "ADA");
        // volume and price sort as numbers, not as text
        header.getChildAt(1).performClick();
        assertOrder(list, "BTC", "ETH", "ADA");
        header.getChildAt(2).performClick();
        assertOrder(list, "ADA", "ETH", "BTC");
        header.getChildAt(2).performClick();
        assertOrder(list, "BTC", "ETH", "ADA");
        header.getChildAt(3).performClick();
        assertOrder(list, "ETH", "BTC", "ADA");
        assertEquals("+100.00%", cell(list, 2, 3));
        assertEquals("-10.00%", cell(list, 0, 3));
        // each cell under its title: the volume, then the price
        assertEquals("500", cell(list, 0, 1));
        assertEquals("1800", cell(list, 0, 2));

        // a flashed quote lights its row, then goes dark again
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(0, background(list.getChildAt(0)));
        page.adapter.flashQuote(new Quote("ETH", "", "", "", "", "", 0, "", 0));
        AppTest.waitFor(() -> background(list.getChildAt(0)) != 0);
        assertEquals(0, background(list.getChildAt(1)));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(0, background(list.getChildAt(0)));

        // a tap selects the quote
        list.getChildAt(1).performClick();
        assertEquals("BTC", page.getViewModel().getSelected().get().getQuote().getSymbol());

        // a longer list and a shorter one show as many rows
        page.adapter.setQuotes(new ArrayList<>(Arrays.asList(quote("A"), quote("B"), quote("C"), quote("D"))));
        AppTest.waitFor(() -> list.getChildCount() == 4 && "D".equals(cell(list, 3, 0)));
        page.adapter.setQuotes(new ArrayList<>(Arrays.asList(quote("E"))));
        AppTest.waitFor(() -> list.getChildCount() == 1 && "E".equals(cell(list, 0, 0)));
    }

    private static Quote quote(String symbol) {
        return new Quote(symbol, "1", "1", "1", "1", "1", 0, "USD", 0);
    }

    private static void assertOrder(RecyclerView list, String... symbols) throws InterruptedException {
        AppTest.waitFor(() -> {
            for (int i = 0; i < symbols.length; i++) {
                if (!symbols[i].equals(cell(list, i, 0))) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String cell(RecyclerView list, int row, int column) {
        View child = list.getChildAt(row);
        return child == null ? null : ((TextView) ((ViewGroup) child).getChildAt(column)).getText().toString();
    }

    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }
}
