package org.welnovel.ui.ptactivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.web.browser.AppContextHolder;
import com.web.browser.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.browser.BrowserActivity;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.fans.FansPayFragment;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

/** The main page's web rows: the browser at its home page, FansX at the fansx_url setting. */
@RunWith(RobolectricTestRunner.class)
public class MainPageWebRowsTest {

    @Test
    public void browserAndFansXRowsOpenTheirSites() throws Exception {
        try (MessengerServer server = AppTest.startServer()) {
            context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("fansx_url", "http://127.0.0.1/fansx").commit();
            AppContextHolder.config().setHomePageMode(Config.HomePageMode.CUSTOM);
            AppContextHolder.config().getHomePageStore().setUrl("http://127.0.0.1/home");
            AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
            LaunchActivity launch = AppTest.startApp();

            AppTest.mainPageRow(launch, R.string.MainBrowser).performClick();
            Intent browser = shadowOf(launch).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
            AppTest.waitFor(() -> page.getWebView() != null);
            assertEquals("http://127.0.0.1/home", shadowOf(page.getWebView()).getLastLoadedUrl());

            AppTest.mainPageRow(launch, R.string.MainFansX).performClick();
            FansPayFragment fansX = (FansPayFragment) launch.getFragmentsStack().get(1);
            WebView web = (WebView) ((ViewGroup) fansX.getFragmentView()).getChildAt(0);
            assertEquals("http://127.0.0.1/fansx", shadowOf(web).getLastLoadedUrl());
        }
    }
}
