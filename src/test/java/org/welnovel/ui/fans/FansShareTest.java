package org.welnovel.ui.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.welnovel.messenger.MessagesController;
import org.welnovel.messenger.UserConfig;
import org.welnovel.ui.LaunchActivity;

import com.web.browser.service.downloads.DownloadService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import media.MediaStoreProvider;
import server.WebSiteServer;

import server.MessengerServer;
import testutil.AppTest;

/** The page shares a post: through the other apps, then to a chosen chat; the page hears of each. */
@RunWith(RobolectricTestRunner.class)
public class FansShareTest {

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
    public void postIsSharedByTheSystemAndToAChat() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        MessagesController.getInstance(UserConfig.selectedAccount).putUser(AppTest.user(1002, "Bob", "Stone"), false);
        Bundle args = new Bundle();
        args.putString("link", "http://127.0.0.1/fans/post/7");
        FansPayFragment page = new FansPayFragment(args);
        launch.getFragmentsStack().get(0).presentFragment(page);
        WebView web = (WebView) ((ViewGroup) page.getFragmentView()).getChildAt(0);
        FansWebBridge bridge = (FansWebBridge) shadowOf(web).getJavascriptInterface("fansx");
        String share = "{\"link\":\"http://127.0.0.1:8082/en/shortLink/7/postInfo\",\"post_id\":7}";

        bridge.doAction("shareLink", share);
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareAction);
        LinearLayout list = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(2).performClick();
        AppTest.waitFor(() -> "shareLinkSuccess(\"7\")".equals(shadowOf(web).getLastEvaluatedJavascript()));
        Intent chooser = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://127.0.0.1:8082/en/shortLink/7/postInfo", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        web.evaluateJavascript("reset()", null);
        bridge.doAction("shareLink", share);
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareAction && ShadowDialog.getLatestDialog().isShowing());
        list = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Bob Stone", ((CheckBox) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        ((Button) list.getChildAt(1)).performClick();
        AppTest.waitFor(() -> !server.getMessages().getMessages(1002).isEmpty() && "shareLinkSuccess(\"7\")".equals(shadowOf(web).getLastEvaluatedJavascript()));
        assertEquals("http://127.0.0.1:8082/en/shortLink/7/postInfo", server.getMessages().getMessages(1002).get(0).text);
    }

    @Test
    public void aDownloadThePageStartsGoesToTheBrowsersDownloadService() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent intent = new Intent(context(), DownloadService.class);
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
        shadowOf((android.app.Application) context()).setComponentNameAndServiceForBindService(
            new ComponentName(context(), DownloadService.class), service.onBind(intent));
        WebSiteServer site = new WebSiteServer();
        site.put("/ticket", "ticket 7".getBytes(StandardCharsets.UTF_8), "text/plain", null);
        Bundle args = new Bundle();
        args.putString("link", site.getAddress() + "/fans");
        FansPayFragment page = new FansPayFragment(args);
        launch.getFragmentsStack().get(0).presentFragment(page);
        WebView web = (WebView) ((ViewGroup) page.getFragmentView()).getChildAt(0);

        shadowOf(web).getDownloadListener().onDownloadStart(site.getAddress() + "/ticket", "FansAgent/1", "attachment; filename=\"fans-ticket.txt\"", "text/plain", 8);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fans-ticket.txt");
        AppTest.waitFor(() -> file.length() == 8);
        assertEquals("FansAgent/1", site.header(0, "User-Agent"));
        site.stop();
    }
}
