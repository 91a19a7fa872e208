package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.MessagesController;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.ui.ptactivities.MainActivity_V2;

import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class StartSignedInTest {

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
    public void signedInUserStartsOnTheMainPage() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", ""));
        server.addUser(AppTest.user(1001, "Ada", "Lovelace"));

        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        assertTrue(launch.getFragmentsStack().get(0) instanceof MainActivity_V2);
        assertTrue(MessagesController.getInstance(0).isStarted());
        assertEquals(1001, UserConfig.getInstance(0).getClientUserId());

        // the account's data comes from the server: the profile as it has it now
        AppTest.waitFor(() -> "Lovelace".equals(UserConfig.getInstance(0).getCurrentUser().last_name));
        MainActivity_V2 main = (MainActivity_V2) launch.getFragmentsStack().get(0);
        assertEquals("Messenger", main.getActionBar().getTitle().toString());
        TextView name = (TextView) ((ViewGroup) main.getFragmentView()).getChildAt(0);
        assertEquals("Signed in as Ada Lovelace", name.getText().toString());
        assertEquals(View.VISIBLE, main.getFragmentView().getVisibility());
        // and the server's clock is the account's
        assertTrue(Math.abs(ConnectionsManager.getInstance(0).getCurrentTime() - System.currentTimeMillis() / 1000) <= 2);
    }
}
