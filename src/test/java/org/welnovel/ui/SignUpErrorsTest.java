package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.welnovel.messenger.UserConfig;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SignUpErrorsTest {

    private MessengerServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void expiredCodeAndBadPhotoAreShownAndChangeNothing() throws Exception {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("phone", "+44 7700900");
        CodeVerifyActivity verify = new CodeVerifyActivity(args);
        launch.presentFragment(verify);
        // no code was sent to this number (or it was used): the server says it expired
        ((CodeVerifyActivity.CodeEntryView) verify.getFragmentView()).codeField.setText("12345");
        AppTest.waitFor(() -> context().getString(R.string.CodeExpired).equals(((CodeVerifyActivity.CodeEntryView) verify.getFragmentView()).errorView.getText().toString()));
        assertTrue(launch.getFragmentsStack().contains(verify));

        ProfileSetupActivity setup = new ProfileSetupActivity();
        launch.presentFragment(setup);
        setup.uploadPhoto(new byte[]{1, 2, 3});
        AppTest.waitFor(() -> "PHOTO_INVALID".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserConfig.getInstance(UserConfig.selectedAccount).getCurrentUser().photo);
    }
}
