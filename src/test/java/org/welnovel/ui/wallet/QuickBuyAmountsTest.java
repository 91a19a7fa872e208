package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static testutil.AppTest.context;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The quick-buy amounts: one chosen at a time, the tap reaching the amounts' view-model. */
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
    public void oneAmountIsSelectedAtATime() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        WalletBuyCoinsV2Fragment page = new WalletBuyCoinsV2Fragment();
        launch.getFragmentsStack().get(0).presentFragment(page);
        RecyclerView list = (RecyclerView) ((ViewGroup) page.getFragmentView()).getChildAt(0);
        AppTest.waitFor(() -> list.getChildCount() == 4 && "$1000".equals(text(list, 3).getText().toString()));
        assertEquals("$50", text(list, 0).getText().toString());

        int selected = Theme.getColor("key_buy_coin_selected_text");
        int plain = Theme.getColor("key_buy_coin_main_text");
        list.getChildAt(1).performClick();
        AppTest.waitFor(() -> text(list, 1).getCurrentTextColor() == selected);
        assertEquals(100.0, page.getAmounts().getAmount().get().getValue(), 0);

        list.getChildAt(2).performClick();
        AppTest.waitFor(() -> text(list, 2).getCurrentTextColor() == selected && text(list, 1).getCurrentTextColor() == plain);
        assertEquals(500.0, page.getAmounts().getAmount().get().getValue(), 0);

        page.getAmounts().getAdapter().clearSelection();
        AppTest.waitFor(() -> text(list, 2).getCurrentTextColor() == plain);
    }

    private static TextView text(RecyclerView list, int i) {
        return (TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
    }
}
