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
import org.welnovel.ui.ActionBar.Theme;
import org.welnovel.ui.LaunchActivity;

import server.MessengerServer;
import testutil.AppTest;

/** The quick-buy amounts: the server's, for the control's coin; one chosen at a time, the tap reaching the amounts' view-model. */
@RunWith(RobolectricTestRunner.class)
public class QuickBuyAmountsTest {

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
    public void amountsFromTheServerOneSelectedAtATime() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().addCurrency("EUR", "0.9", "€");
        server.getWallet().setCurrency(1001, "EUR");
        server.getWallet().addControl("buycoins", "http://127.0.0.1/pic/buy.png", "");
        server.getWallet().setQuickBuy("BTC", "1000", "50", "100", "500");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        // the main page's buy-coins action opens the page
        ArrayList<View> found = new ArrayList<>();
        AppTest.waitFor(() -> {
            launch.getFragmentsStack().get(0).getFragmentView().findViewsWithText(found, "http://127.0.0.1/pic/buy.png", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !found.isEmpty();
        });
        found.get(0).performClick();
        WalletBuyCoinsV2Fragment page = (WalletBuyCoinsV2Fragment) launch.getFragmentsStack().get(1);
        assertEquals("BTC", page.getAmounts().getAdapter().getProfile().getCoin());
        RecyclerView list = (RecyclerView) ((ViewGroup) page.getFragmentView()).getChildAt(0);
        // the server's amounts in the user's currency, with its sign, smallest first
        AppTest.waitFor(() -> list.getChildCount() == 4 && "€900".equals(text(list, 3).getText().toString()));
        assertEquals("€45", text(list, 0).getText().toString());

        int selected = Theme.getColor("key_buy_coin_selected_text");
        int plain = Theme.getColor("key_buy_coin_main_text");
        list.getChildAt(1).performClick();
        AppTest.waitFor(() -> text(list, 1).getCurrentTextColor() == selected);
        assertEquals(90.0, page.getAmounts().getAmount().get().getValue(), 0);

        list.getChildAt(2).performClick();
        AppTest.waitFor(() -> text(list, 2).getCurrentTextColor() == selected && text(list, 1).getCurrentTextColor() == plain);
        assertEquals(450.0, page.getAmounts().getAmount().get().getValue(), 0);

        page.getAmounts().getAdapter().clearSelection();
        AppTest.waitFor(() -> text(list, 2).getCurrentTextColor() == plain);
    }

    private static TextView text(RecyclerView list, int i) {
        return (TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
    }
}
