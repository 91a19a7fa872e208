package org.welnovel.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.components.BackupImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.MessengerServer;
import testutil.AppTest;

/** The wallet page's ad banner: hidden until the server's wallet ads come, each page its picture; a tap opens its page. */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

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
    public void walletAdsShowAndATapOpensTheAdsPage() throws Exception {
        File picture = new File(context().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        server.getWallet().addAd(picture.getPath(), "http://127.0.0.1/ad1");
        server.getWallet().addAd(picture.getPath(), "http://127.0.0.1/ad2");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        WalletHost host = new WalletHost();
        launch.getFragmentsStack().get(0).presentFragment(host);
        ViewGroup page = (ViewGroup) host.getFragmentView();
        RecyclerView banner = (RecyclerView) page.getChildAt(page.getChildCount() - 1);
        assertEquals(View.GONE, banner.getVisibility());

        AppTest.waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getChildCount() > 0
                && ((BackupImageView) banner.getChildAt(0)).getImageReceiver().hasImage());
        assertEquals(2, banner.getAdapter().getItemCount());
        assertEquals(picture.getPath(), ((BackupImageView) banner.getChildAt(0)).getImageUrl());

        banner.getChildAt(0).performClick();
        assertEquals("http://127.0.0.1/ad1", shadowOf(launch).getNextStartedActivity().getDataString());

        host.getAdVisibility().updateVisibility(new ArrayList<>());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
