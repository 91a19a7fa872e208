package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static testutil.AppTest.context;

import android.content.Intent;
import android.os.Bundle;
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

import server.MessengerServer;
import testutil.AppTest;

/** The saved withdrawal addresses of a coin, the one in use marked. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAddressesTest {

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
    public void savedAddressesShowWithTheKeywordMarked() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "BTC", "1", "0");
        server.getWallet().saveAddress(1001, "BTC", "Cold", "bc1cold", "BTC");
        server.getWallet().saveAddress(1001, "ETH", "Hot", "0xhot", "ERC20");
        server.getWallet().saveAddress(1001, "BTC", "Exchange", "bc1exchange", "BTC");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();

        WalletFragment page = new WalletFragment();
        Bundle args = new Bundle();
        args.putString("coinType", "BTC");
        page.setArguments(args);
        launch.getFragmentsStack().get(0).presentFragment(page);
        RecyclerView list = (RecyclerView) ((ViewGroup) page.getFragmentView()).getChildAt(0);
        AppTest.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Cold", text(list.getChildAt(0), 0));
        assertEquals("bc1cold", text(list.getChildAt(0), 1));
        assertEquals("Exchange", text(list.getChildAt(1), 0));
        assertEquals(View.GONE, icon(list.getChildAt(0)).getVisibility());

        // the address in use (the keyword) is marked, and only it
        page.getAddressViewModel().getKeyword().set("bc1exchange");
        AppTest.waitFor(() -> icon(list.getChildAt(1)).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, icon(list.getChildAt(0)).getVisibility());

        // a tap picks an address, which becomes the marked one
        list.getChildAt(0).performClick();
        assertEquals("bc1cold", page.getAddressViewModel().getPicked().get().getAddress());
        AppTest.waitFor(() -> icon(list.getChildAt(0)).getVisibility() == View.VISIBLE
                && icon(list.getChildAt(1)).getVisibility() == View.GONE);
    }

    private static String text(View row, int i) {
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(i)).getText().toString();
    }

    private static View icon(View row) {
        return ((ViewGroup) row).getChildAt(1);
    }
}
