package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.pm.PackageInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.LaunchActivity;

import pushtag.PushTagManager;
import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(7, "Grace", "Hopper"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void theServersTagPicksThePushChannel() throws Exception {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(context().getPackageManager()).installPackage(playServices);
        server.setPushTag(4);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // tag 4 with Play services: the Firebase token goes to the server for the signed-in user
        AppTest.waitFor(() -> server.getPushTokens().size() == 1);
        MessengerServer.PushToken token = server.getPushTokens().get(0);
        assertEquals(4, token.type);
        assertEquals(7, token.userId);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), token.token);
        assertEquals(4, PushTagManager.INSTANCE.getPushTag());

        // tag 5: the other push service, no Firebase token
        server.setPushTag(5);
        ((ApplicationLoader) launch.getApplication()).initPlayServices(launch);
        AppTest.waitFor(() -> PushTagManager.INSTANCE.getPushTag() == 5);

        // tag 4 without Play services: no Firebase token either
        shadowOf(context().getPackageManager()).removePackage("com.google.android.gms");
        server.setPushTag(4);
        ((ApplicationLoader) launch.getApplication()).initPlayServices(launch);
        AppTest.waitFor(() -> PushTagManager.INSTANCE.getPushTag() == 4);
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, server.getPushTokens().size());
        assertTrue(launch.getFragmentsStack().size() == 1);
    }
}
