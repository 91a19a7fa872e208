package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/** The pay settings rows (WalletPayItemBinding): each way to pay, ticked when on; a tap turns it on or off. */
@RunWith(RobolectricTestRunner.class)
public class PaySettingsTest {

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
    public void rowsShowTheWaysToPayAndATapTurnsOneOnOrOff() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        server.getWallet().addPayType("Card", "fee 1%", "#ff336699", true);
        server.getWallet().addPayType("Bank", "closed", "#ff000000", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        WalletHost host = new WalletHost();
        launch.getFragmentsStack().get(0).presentFragment(host);
        TextView paySettings = (TextView) ((ViewGroup) host.getFragmentView()).getChildAt(2);
        assertEquals("Pay settings", paySettings.getText().toString());

        paySettings.performClick();
        PaySettingsFragment page = (PaySettingsFragment) launch.getFragmentsStack().get(launch.getFragmentsStack().size() - 1);
        RecyclerView list = (RecyclerView) page.getFragmentView();
        AppTest.waitFor(() -> list.getChildCount() == 2 && !title(list, 1).isEmpty());
        assertEquals("Card", title(list, 0));
        assertEquals("Bank", title(list, 1));
        assertTrue(box(list, 0).isChecked());
        assertFalse(box(list, 1).isChecked());
        assertEquals(View.VISIBLE, box(list, 0).getVisibility());

        list.getChildAt(1).performClick();
        AppTest.waitFor(() -> box(list, 1).isChecked());
        list.getChildAt(1).performClick();
        AppTest.waitFor(() -> !box(list, 1).isChecked());
        assertFalse(page.getListViewModel().getItems().get(1).getEnabled().get());
        assertTrue(box(list, 0).isChecked());
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) ((ViewGroup) list.getChildAt(row)).getChildAt(2)).getText().toString();
    }

    private static CheckBox box(RecyclerView list, int row) {
        return (CheckBox) ((ViewGroup) list.getChildAt(row)).getChildAt(4);
    }
}
