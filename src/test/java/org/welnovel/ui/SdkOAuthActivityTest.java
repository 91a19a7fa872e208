package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SdkOAuthActivityTest {

    @Test
    public void signedInOpensTheAppAndReturnsUserAndQrResult() {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        Intent start = new Intent().putExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, SdkOAuthActivity.REQUEST_QR_CODE);
        SdkOAuthActivity bridge = Robolectric.buildActivity(SdkOAuthActivity.class, start).setup().get();

        ShadowActivity.IntentForResult opened = shadowOf(bridge).getNextStartedActivityForResult();
        assertEquals(LaunchActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(SdkOAuthActivity.REQUEST_QR_CODE, opened.requestCode);
        assertTrue(opened.intent.getBooleanExtra(SdkOAuthActivity.EXTRA_IS_SDK, false));

        // the app hands back the scanned code: the caller gets it with the user's id
        shadowOf(bridge).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("QR_RESULT", "{\"session_id\":\"s1\"}"));
        assertEquals(Activity.RESULT_OK, shadowOf(bridge).getResultCode());
        Intent result = shadowOf(bridge).getResultIntent();
        assertEquals("{\"session_id\":\"s1\"}", result.getStringExtra(SdkOAuthActivity.EXTRA_QR_RESULT));
        assertEquals(1001, result.getLongExtra(SdkOAuthActivity.EXTRA_USER_ID, 0));
        assertTrue(bridge.isFinishing());
    }
}
