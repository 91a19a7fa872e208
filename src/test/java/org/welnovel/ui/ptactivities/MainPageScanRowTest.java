package org.welnovel.ui.ptactivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.web.browser.view.main.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.welnovel.messenger.browser.BrowserActivity;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.miniProgram.MiniProgramObject;
import org.welnovel.ui.miniProgram.activity.MiniProgramActivity;

import sdkapi.SdkApiServer;
import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

/** The main page's scan row: a scanned sign-in code opens its sign-in page, a web address the browser, a mini-program code its page. */
@RunWith(RobolectricTestRunner.class)
public class MainPageScanRowTest {

    @Test
    public void scannedSignInCodeWebAddressOrMiniProgramOpensItsPage() throws Exception {
        try (MessengerServer server = AppTest.startServer(); SdkApiServer sdkApi = new SdkApiServer()) {
            context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("sdk_api_url", sdkApi.getUrl()).commit();
            sdkApi.addClient("c7", "Chess Club");
            sdkApi.addSession("s1", "c7");
            AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
            LaunchActivity launch = AppTest.startApp();

            scan(launch, "{\"session_id\":\"s1\",\"client_id\":\"c7\"}");
            QrLoginActivity login = (QrLoginActivity) launch.getFragmentsStack().get(1);
            TextView client = login.getFragmentView().findViewById(R.id.name);
            AppTest.waitFor(() -> "Chess Club".equals(client.getText().toString()));
            launch.onBackPressed();

            scan(launch, "https://example.com/page");
            Intent browser = shadowOf(launch).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
            assertEquals("https://example.com/page", browser.getDataString());

            scan(launch, "pt://startapp?appid=42");
            MiniProgramObject program = (MiniProgramObject) shadowOf(launch).getNextStartedActivity().getSerializableExtra(MiniProgramActivity.EXTRA_PROGRAM);
            assertEquals("42", program.getApp_id());
        }
    }

    /** Taps the scan row and scans this text on the scan screen that opens. */
    private static void scan(LaunchActivity launch, String text) {
        AppTest.mainPageRow(launch, R.string.MainScan).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(launch).getNextStartedActivityForResult();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, opened.intent).setup().get();
        scan.onScanResultCallback(new AnalyzeResult<>(new Result(text, null, null, BarcodeFormat.QR_CODE)));
        shadowOf(launch).receiveResult(opened.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }
}
