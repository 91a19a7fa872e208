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

@RunWith(RobolectricTestRunner.class)
public class SdkOAuthSignedOutTest {

    @Test
    public void signedOutOpensTheIntroAndCancelsWithoutAUser() {
        Intent start = new Intent().putExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, SdkOAuthActivity.REQUEST_USER_ID);
        SdkOAuthActivity bridge = Robolectric.buildActivity(SdkOAuthActivity.class, start).setup().get();

        ShadowActivity.IntentForResult opened = shadowOf(bridge).getNextStartedActivityForResult();
        assertEquals(IntroActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(SdkOAuthActivity.REQUEST_USER_ID, opened.intent.getIntExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, 0));

        // the intro closed with no sign-in: the caller is told it was cancelled
        shadowOf(bridge).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
        assertTrue(bridge.isFinishing());
    }
}
