package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static testutil.AppTest.context;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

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

/** Picking the wallet's currency: the server's list with the one in use marked; a pick reprices the home. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyPickerTest {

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
    public void pickedCurrencyRepricesTheWalletHome() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setPrice("BTC", "50000", "40000");
        server.getWallet().setBalance(1001, "BTC", "1", "0");
        server.getWallet().follow(1001, "BTC");
        server.getWallet().addCurrency("EUR", "0.9", "€");
        server.getWallet().addCurrency("JPY", "150", "¥");
        server.getWallet().addControl("buycoins", "http://127.0.0.1/pic/buy.png", "");
        server.getWallet().setQuickBuy("BTC", "50");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        MainActivity_V2 main = (MainActivity_V2) launch.getFragmentsStack().get(0);
        RecyclerView home = (RecyclerView) ((ViewGroup) ((ViewGroup) main.getFragmentView()).getChildAt(1)).getChildAt(2);
        AppTest.waitFor(() -> home.getChildCount() == 1 && "$50000".equals(price(home)));

        main.getWalletViewModel().openSettings();
        ViewGroup host = (ViewGroup) launch.getFragmentsStack().get(1).getFragmentView();
        host.getChildAt(1).performClick();
        CurrencyPickerFragment picker = (CurrencyPickerFragment) launch.getFragmentsStack().get(2);
        RecyclerView list = (RecyclerView) picker.getFragmentView();
        AppTest.waitFor(() -> list.getChildCount() == 3);
        assertEquals("USD", cell(list, 0, 0).getText().toString());
        assertEquals(View.VISIBLE, cell(list, 0, 1).getVisibility());
        assertEquals("EUR", cell(list, 1, 0).getText().toString());
        assertEquals(View.GONE, cell(list, 1, 1).getVisibility());
        // dividers only between rows
        assertEquals(View.VISIBLE, ((ViewGroup) list.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) list.getChildAt(2)).getChildAt(1).getVisibility());

        list.getChildAt(1).performClick();
        AppTest.waitFor(() -> !launch.getFragmentsStack().contains(picker));
        launch.getFragmentsStack().get(1).finishFragment();
        AppTest.waitFor(() -> "€45000".equals(price(home)));
        // the main page's buy action follows: its amounts in euros
        ArrayList<View> found = new ArrayList<>();
        main.getFragmentView().findViewsWithText(found, "http://127.0.0.1/pic/buy.png", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        RecyclerView amounts = (RecyclerView) ((ViewGroup) launch.getFragmentsStack().get(1).getFragmentView()).getChildAt(0);
        AppTest.waitFor(() -> amounts.getChildCount() == 1);
        assertEquals("€45", ((TextView) ((ViewGroup) amounts.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    private static TextView cell(RecyclerView list, int row, int i) {
        return (TextView) ((ViewGroup) ((ViewGroup) list.getChildAt(row)).getChildAt(0)).getChildAt(i);
    }

    private static String price(RecyclerView home) {
        View row = home.getChildAt(0);
        return row == null ? null : ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(1)).getText().toString();
    }
}
