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
public class QrLoginRefusalTest {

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
    public void unknownSessionFailsAndCancelRefuses() throws Exception {
        sdkApi.addClient("c7", "Chess Club");
        sdkApi.addSession("s2", "c7");
        server.loginService().addSession("s2", "c7");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // a session the API doesn't know: the page says it failed and closes
        QrLoginActivity unknown = QrLoginTest.open(launch, "{\"session_id\":\"nope\",\"client_id\":\"c7\"}");
        AppTest.waitFor(() -> !launch.getFragmentsStack().contains(unknown));
        assertEquals(context().getString(R.string.SdkLoginFail), ShadowToast.getTextOfLatestToast());

        // cancel: the server is told the user refused, and the page closes at once
        QrLoginActivity page = QrLoginTest.open(launch, "{\"session_id\":\"s2\",\"client_id\":\"c7\"}");
        AppTest.waitFor(() -> "Chess Club".equals(page.nameView.getText().toString()));
        page.getFragmentView().findViewById(R.id.cancleView).performClick();
        assertFalse(launch.getFragmentsStack().contains(page));
        AppTest.waitFor(() -> server.loginService().getAnswer("s2") != null);
        assertFalse(server.loginService().getAnswer("s2").agree);
    }

}
