package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.web.browser.view.main.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class SdkOAuthActivityTest {

    @Test
    public void signedInOpensTheAppsScanAndReturnsUserAndQrResult() throws Exception {
        MessengerServer server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        Intent start = new Intent().putExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, SdkOAuthActivity.REQUEST_QR_CODE);
        SdkOAuthActivity bridge = Robolectric.buildActivity(SdkOAuthActivity.class, start).setup().get();

        ShadowActivity.IntentForResult opened = shadowOf(bridge).getNextStartedActivityForResult();
        assertEquals(LaunchActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(SdkOAuthActivity.REQUEST_QR_CODE, opened.requestCode);
        assertTrue(opened.intent.getBooleanExtra(SdkOAuthActivity.EXTRA_IS_SDK, false));

        // the app opens the scan screen and hands back the scanned code: the caller gets it with the user's id
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, opened.intent).setup().get();
        ShadowActivity.IntentForResult scanning = shadowOf(launch).getNextStartedActivityForResult();
        assertEquals(SdkOAuthActivity.REQUEST_QR_CODE, scanning.requestCode);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanning.intent).setup().get();
        scan.onScanResultCallback(new AnalyzeResult<>(new Result("{\"session_id\":\"s1\"}", null, null, BarcodeFormat.QR_CODE)));
        shadowOf(launch).receiveResult(scanning.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertTrue(launch.isFinishing());
        shadowOf(bridge).receiveResult(opened.intent, shadowOf(launch).getResultCode(), shadowOf(launch).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(bridge).getResultCode());
        Intent result = shadowOf(bridge).getResultIntent();
        assertEquals("{\"session_id\":\"s1\"}", result.getStringExtra(SdkOAuthActivity.EXTRA_QR_RESULT));
        assertEquals(1001, result.getLongExtra(SdkOAuthActivity.EXTRA_USER_ID, 0));
        assertTrue(bridge.isFinishing());
        server.close();
    }

    @Test
    public void closedScanReachesTheCallerAsCancelled() throws Exception {
        MessengerServer server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        Intent start = new Intent().putExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, SdkOAuthActivity.REQUEST_QR_CODE);
        SdkOAuthActivity bridge = Robolectric.buildActivity(SdkOAuthActivity.class, start).setup().get();
        ShadowActivity.IntentForResult opened = shadowOf(bridge).getNextStartedActivityForResult();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, opened.intent).setup().get();
        ShadowActivity.IntentForResult scanning = shadowOf(launch).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanning.intent).setup().get();
        scan.onBackPressed();
        shadowOf(launch).receiveResult(scanning.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertTrue(launch.isFinishing());
        shadowOf(bridge).receiveResult(opened.intent, shadowOf(launch).getResultCode(), shadowOf(launch).getResultIntent());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bridge).getResultCode());
        assertTrue(bridge.isFinishing());
        server.close();
    }

    @Test
    public void recreatedWhileScanningOpensNoSecondScan() throws Exception {
        MessengerServer server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        Intent start = new Intent().putExtra(SdkOAuthActivity.EXTRA_REQUEST_CODE, SdkOAuthActivity.REQUEST_QR_CODE);
        ActivityController<SdkOAuthActivity> bridge = Robolectric.buildActivity(SdkOAuthActivity.class, start).setup();
        ShadowActivity.IntentForResult opened = shadowOf(bridge.get()).getNextStartedActivityForResult();
        bridge.recreate();
        assertNull(shadowOf(bridge.get()).getNextStartedActivityForResult());
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class, opened.intent).setup();
        assertEquals(SdkOAuthActivity.REQUEST_QR_CODE, shadowOf(launch.get()).getNextStartedActivityForResult().requestCode);
        launch.recreate();
        assertNull(shadowOf(launch.get()).getNextStartedActivityForResult());
        server.close();
    }
}
