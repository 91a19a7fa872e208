package org.welnovel.ui.ptactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.welnovel.ui.ActionBar.BaseFragment;
import org.welnovel.ui.LaunchActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import sdkapi.SdkApiServer;
import server.LoginService;
import server.MessengerServer;
import testutil.AppTest;
import tadb.knyvzmmx.frflxcfwv.R;

@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {

    private MessengerServer server;
    private SdkApiServer sdkApi;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        sdkApi = new SdkApiServer();
        context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("sdk_api_url", sdkApi.getUrl()).commit();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
    }

    @After
    public void tearDown() throws Exception {
        sdkApi.close();
        server.close();
    }

    @Test
    public void confirmingSignsTheClientInAndClosesThePage() throws Exception {
        sdkApi.addClient("c7", "Chess Club");
        sdkApi.addSession("s1", "c7");
        server.loginService().addSession("s1", "c7");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        QrLoginActivity page = open(launch, "{\"session_id\":\"s1\",\"client_id\":\"c7\"}");
        AppTest.waitFor(() -> "Chess Club".equals(page.nameView.getText().toString()));
        assertEquals(context().getString(R.string.SdkDesc, "Chess Club"), page.descriptionView.getText().toString());

        page.getFragmentView().findViewById(R.id.sure).performClick();
        AppTest.waitFor(() -> context().getString(R.string.SdkLoginSuccess).equals(ShadowToast.getTextOfLatestToast()));
        LoginService.Answer answer = server.loginService().getAnswer("s1");
        assertEquals(1001, answer.userId);
        assertTrue(answer.agree);
        // the page closes half a second after the result shows
        assertTrue(launch.getFragmentsStack().contains(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(launch.getFragmentsStack().contains(page));
    }

    /** Presents the page as a QR scan does: its argument "text" is the scanned JSON. */
    static QrLoginActivity open(LaunchActivity launch, String text) throws Exception {
        Bundle args = new Bundle();
        args.putString("text", text);
        QrLoginActivity page = new QrLoginActivity();
        Field arguments = BaseFragment.class.getDeclaredField("arguments");
        arguments.setAccessible(true);
        arguments.set(page, args);
        assertTrue(launch.presentFragment(page));
        return page;
    }
}
