package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testutil.AppTest.context;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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

import server.MessengerServer;
import testutil.AppTest;

/** The pay-type rows: the ways to pay that the server offers, one picked. */
@RunWith(RobolectricTestRunner.class)
public class PayTypesTest {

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
    public void offeredPayTypesShowAndOneIsPicked() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        server.getWallet().addPayType("Card", "fee 1%", "#ff336699", true);
        server.getWallet().addPayType("Bank", "closed", "#ff000000", false);
        server.getWallet().addPayType("Balance", "free", "key_buy_coin_container_bg", true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        WalletBuyCoinsV2Fragment page = new WalletBuyCoinsV2Fragment(new org.welnovel.ui.wallet.model.CoinDetail.WalletControl.ControlInfo());
        launch.getFragmentsStack().get(0).presentFragment(page);
        TextView pay = (TextView) ((ViewGroup) page.getFragmentView()).getChildAt(1);

        pay.performClick();
        AppTest.waitFor(() -> page.getPayTypeDialog() != null);
        RecyclerView list = page.getPayTypeDialog().getList();
        AppTest.waitFor(() -> list.getChildCount() == 2 && !cell(list, 1, 0).isEmpty());
        assertEquals("Card", cell(list, 0, 0));
        assertEquals("fee 1%", cell(list, 0, 1));
        assertEquals("Balance", cell(list, 1, 0));
        assertEquals(0xff336699, ((GradientDrawable) list.getChildAt(0).getBackground()).getColor().getDefaultColor());

        list.getChildAt(1).performClick();
        assertFalse(page.getPayTypeDialog().isShowing());
        assertEquals("Balance", page.getPayType().getName());
        assertEquals("Pay with Balance", pay.getText().toString());
    }

    private static String cell(RecyclerView list, int row, int i) {
        return ((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(i)).getText().toString();
    }
}
