package org.welnovel.messenger.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.welnovel.messenger.FingerprintPrefs;
import org.welnovel.ui.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import testutil.AppTest;
import testutil.TestAndroidKeyStore;

@RunWith(RobolectricTestRunner.class)
public class FingerprintPayTest {

    /** What the fingerprint check reported, in order. */
    static final class Events extends FingerprintCallbackAdapter {
        final List<String> events = new ArrayList<>();
        Signature signature;

        @Override
        public void onSucceeded(Signature signature) {
            this.signature = signature;
            events.add("succeeded");
        }

        @Override
        public void onError(int code) {
            events.add("error " + code);
        }

        @Override
        public void onFallback() {
            events.add("fallback");
        }

        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onFailed() {
            events.add("failed");
        }
    }

    static final class Fallback extends FallbackHandler {
        int count;

        @Override
        protected void onFallback() {
            count++;
        }
    }

    /** A device with a sensor and one enrolled finger, the signed-in user 1001. */
    static ShadowFingerprintManager sensor(Activity activity) {
        TestAndroidKeyStore.install();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    private Activity activity;
    private ShadowFingerprintManager sensor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        sensor = sensor(activity);
    }

    @Test
    public void matchingFingerUnlocksTheUsersNewKey() throws Exception {
        assertEquals(FingerprintController.SupportState.SUPPORT, FingerprintController.checkSupport(activity));
        Events events = new Events();
        FingerprintController.newBuilder().setContext(activity).setCallback(events).setFallback(new Fallback())
                .build().authenticate(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // the key was made for the user, and the dialog asks for a finger
        String alias = FingerprintPrefs.getKeyAlias(1001);
        assertNotNull(TestAndroidKeyStore.publicKey(alias));
        assertEquals("KEY", FingerprintPrefs.getInstance().getKeyFlag(1001));
        FingerprintDialog dialog = (FingerprintDialog) FingerprintController.getDialog();
        assertTrue(dialog.isShowing());

        sensor.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("succeeded"), events.events);
        assertFalse(dialog.isShowing());

        // the signature handed over signs with the user's key
        byte[] order = "order 42".getBytes(StandardCharsets.UTF_8);
        events.signature.update(order);
        byte[] signed = events.signature.sign();
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(TestAndroidKeyStore.publicKey(alias));
        check.update(order);
        assertTrue(check.verify(signed));
    }
}
