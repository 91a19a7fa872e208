package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.welnovel.ui.IntroActivity;
import org.welnovel.ui.LaunchActivity;

import server.MessengerServer;
import testutil.AppTest;

/** The asset page's error paths: no wallet session leads to sign-in, another error closes the page. */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailErrorsTest {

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
    public void noWalletSessionPromptsLoginAndUnknownCoinClosesThePage() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setPrice("BTC", "50000", "40000");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();

        // the user has no wallet account: the server answers 100020
        AssetDetailTest.open(launch, "BTC");
        AppTest.waitFor(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertEquals(IntroActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

        // with an account, a coin the market doesn't have is another error: an alert, then the page closes
        server.getWallet().setBalance(1001, "BTC", "1", "0");
        AssetDetailActivity page = AssetDetailTest.open(launch, "XYZ");
        int pages = launch.getFragmentsStack().size();
        AppTest.waitFor(() -> alert() != null);
        assertEquals("This coin is not traded", shadowOf(alert()).getMessage().toString());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        alert().dismiss();
        AppTest.waitFor(() -> !launch.getFragmentsStack().contains(page));
        assertEquals(pages - 1, launch.getFragmentsStack().size());
    }

    private static AlertDialog alert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
}
