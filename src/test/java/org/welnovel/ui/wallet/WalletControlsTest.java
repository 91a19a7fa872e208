package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnovel.messenger.UserConfig;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.components.BackupImageView;
import org.welnovel.ui.ptactivities.MainActivity_V2;
import org.welnovel.ui.wallet.model.QuoteNumbers;

import java.io.ByteArrayOutputStream;

import server.MessengerServer;
import server.WebSiteServer;
import testutil.AppTest;

/** The wallet's quick actions, as the server lists them, on the main page and on the wallet page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletControlsTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static int centre(View button) {
        button.layout(0, 0, 40, 40);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        return bitmap.getPixel(20, 20);
    }

    @Test
    public void quickActionsDoWhatTheirTypeSays() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "BTC", "1", "0");
        // the pictures come from the server's site; the buy picture isn't there
        WebSiteServer site = new WebSiteServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        site.put("/pic/day/otc.png", png.toByteArray(), "image/png", null);
        server.getWallet().addControl("xiaobai_otc", site.getAddress() + "/pic/{mode}/otc.png", "");
        server.getWallet().addControl("buycoins", site.getAddress() + "/pic/{mode}/buy.png", "");
        server.getWallet().addControl("common", "http://127.0.0.1/pic/{mode}/news.png", "http://127.0.0.1/news");
        server.getWallet().addControl("donothing", "http://127.0.0.1/pic/{mode}/none.png", "");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        MainActivity_V2 main = (MainActivity_V2) launch.getFragmentsStack().get(0);
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) main.getFragmentView()).getChildAt(1)).getChildAt(1);
        AppTest.waitFor(() -> row.getChildAt(3).getVisibility() == View.VISIBLE);
        // four actions fill the slots third, second, first, fourth
        assertEquals(site.getAddress() + "/pic/day/otc.png", row.getChildAt(2).getContentDescription());
        assertEquals(site.getAddress() + "/pic/day/buy.png", row.getChildAt(1).getContentDescription());
        // each shows its picture once it has come, the placeholder while none has
        AppTest.waitFor(() -> ((BackupImageView) row.getChildAt(2)).getImageReceiver().hasImage());
        assertEquals(Color.RED, centre(row.getChildAt(2)));
        assertEquals(0xff3a76f0, centre(row.getChildAt(1)));
        site.stop();
        assertEquals("http://127.0.0.1/pic/day/news.png", row.getChildAt(0).getContentDescription());
        assertEquals("http://127.0.0.1/pic/day/none.png", row.getChildAt(3).getContentDescription());

        row.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/news", shadowOf(launch).getNextStartedActivity().getDataString());
        row.getChildAt(3).performClick();
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertEquals(1, launch.getFragmentsStack().size());
        row.getChildAt(2).performClick();
        assertEquals("http://127.0.0.1/otc", shadowOf(launch).getNextStartedActivity().getDataString());
        row.getChildAt(1).performClick();
        assertTrue(launch.getFragmentsStack().get(1) instanceof WalletBuyCoinsV2Fragment);
        launch.getFragmentsStack().get(1).finishFragment();

        // signed out, the OTC action asks to sign in first
        UserConfig.getInstance(0).setCurrentUser(null);
        row.getChildAt(2).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign in to use this.", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(launch).getNextStartedActivity());

        // the wallet's page: buying coins opens its own page
        main.getWalletViewModel().openSettings();
        WalletHost host = (WalletHost) launch.getFragmentsStack().get(1);
        ViewGroup hostRow = (ViewGroup) ((ViewGroup) host.getFragmentView()).getChildAt(0);
        hostRow.getChildAt(1).performClick();
        assertTrue(launch.getFragmentsStack().get(2) instanceof WalletBuyCoinsFragment);
    }
}
