package org.welnovel.messenger.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.CancellationSignal;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.welnovel.messenger.FingerprintPrefs;
import org.welnovel.ui.BaseActivity;

import java.security.PublicKey;
import java.security.Signature;
import java.util.List;

import tadb.knyvzmmx.frflxcfwv.R;
import testutil.TestAndroidKeyStore;

@RunWith(RobolectricTestRunner.class)
public class FingerprintRulesTest {

    private Activity activity;
    private ShadowFingerprintManager sensor;
    private FingerprintPayTest.Events events;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        sensor = FingerprintPayTest.sensor(activity);
        events = new FingerprintPayTest.Events();
    }

    private FingerprintDialog authenticate() {
        FingerprintController.newBuilder().setContext(activity).setCallback(events).setFallback(new FingerprintPayTest.Fallback())
                .build().authenticate(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return (FingerprintDialog) FingerprintController.getDialog();
    }

    /** The dialog's visible button with this text. */
    private static View button(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wrongFingerOffersAnotherWayThatReportsFallbackOnly() {
        FingerprintDialog dialog = authenticate();
        String payAnotherWay = activity.getString(R.string.changePayWay);
        assertEquals(null, button(dialog.getWindow().getDecorView(), payAnotherWay));

        sensor.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed"), events.events);
        assertEquals(activity.getString(R.string.fingerprintRecognitionFailed), ((TextView) dialog.getMessageView()).getText().toString());
        assertTrue(dialog.isShowing());

        button(dialog.getWindow().getDecorView(), payAnotherWay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed", "fallback"), events.events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelIsReportedOnce() {
        FingerprintDialog dialog = authenticate();
        button(dialog.getWindow().getDecorView(), activity.getString(R.string.Cancel)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cancel"), events.events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void supportFollowsTheSensorAndEnrolledFingers() {
        assertTrue(FingerprintController.isSupported(activity));
        sensor.setDefaultFingerprints(0);
        assertEquals(FingerprintController.SupportState.SUPPORT_WITHOUT_DATA, FingerprintController.checkSupport(activity));
        assertFalse(FingerprintController.isSupported(activity));
        sensor.setIsHardwareDetected(false);
        assertEquals(FingerprintController.SupportState.DEVICE_UNSUPPORTED, FingerprintController.checkSupport(activity));
    }

    @Test
    public void resetKeyReplacesTheKeyTheNextPaySignsWith() throws Exception {
        authenticate().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        String alias = FingerprintPrefs.getKeyAlias(1001);
        PublicKey first = TestAndroidKeyStore.publicKey(alias);

        FingerprintController.resetKey(activity);
        PublicKey second = TestAndroidKeyStore.publicKey(alias);
        assertNotEquals(first, second);

        events.events.clear();
        authenticate();
        assertEquals(second, TestAndroidKeyStore.publicKey(alias));
        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("succeeded"), events.events);
        events.signature.update(new byte[]{1, 2, 3});
        byte[] signed = events.signature.sign();
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(second);
        check.update(new byte[]{1, 2, 3});
        assertTrue(check.verify(signed));
    }

    @Test
    public void biometricPromptSuccessHandsOverTheSignatureOfTheUsersKey() throws Exception {
        FingerprintKeyManager.getInstance().createKey(activity, false);
        FingerprintBuilder builder = FingerprintController.newBuilder().setContext(activity).setCallback(events)
                .setFallback(new FingerprintPayTest.Fallback()).setTitle("Pay").setNegativeText(activity.getString(R.string.Cancel));
        new BiometricPromptAuthenticator(activity, builder).authenticate2(new CancellationSignal());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("succeeded"), events.events);
        events.signature.update(new byte[]{1});
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(TestAndroidKeyStore.publicKey(FingerprintPrefs.getKeyAlias(1001)));
        check.update(new byte[]{1});
        assertTrue(check.verify(events.signature.sign()));
    }
}
