package org.welnovel.ui.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.components.WalletBottomSheetDialog;

import server.MessengerServer;
import testutil.AppTest;

/** A FansX order paid from its page: the pay config, the password sheet, the payment, the page told. */
@RunWith(RobolectricTestRunner.class)
public class FansPayTest {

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
    public void orderFromThePageIsPaidWithThePassword() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "10", "0");
        server.getWallet().setPayPassword(1001, "135790");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        Bundle args = new Bundle();
        args.putString("link", "http://127.0.0.1/fans/post/7");
        FansPayFragment page = new FansPayFragment(args);
        launch.getFragmentsStack().get(0).presentFragment(page);
        WebView web = (WebView) ((ViewGroup) page.getFragmentView()).getChildAt(0);
        assertEquals("http://127.0.0.1/fans/post/7", shadowOf(web).getLastLoadedUrl());

        FansWebBridge bridge = (FansWebBridge) shadowOf(web).getJavascriptInterface("fansx");
        bridge.doAction("createOrder", "{\"tradeNo\":\"F-1\",\"amount\":\"2.5\",\"currency\":\"USDT\"}");
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WalletBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        WalletBottomSheetDialog sheet = (WalletBottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getInputView().getEditText().setText("135790");

        AppTest.waitFor(() -> server.getWallet().getPaidOrder("F-1") != null && shadowOf(web).getLastEvaluatedJavascript() != null);
        assertEquals("7.5", server.getWallet().getBalance(1001, "USDT"));
        assertEquals("payResult(\"{\\\"result\\\":true,\\\"message\\\":\\\"\\\",\\\"orderNo\\\":\\\"F-1\\\"}\")", shadowOf(web).getLastEvaluatedJavascript());
        assertFalse(sheet.isShowing());

        // a second order on the same page: the sheet starts again with an empty, enabled field
        bridge.doAction("createOrder", "{\"tradeNo\":\"F-2\",\"amount\":\"2.5\",\"currency\":\"USDT\"}");
        AppTest.waitFor(sheet::isShowing);
        assertEquals("", sheet.getCurrentText());
        assertTrue(sheet.getInputView().getEditText().isEnabled());
        sheet.getInputView().getEditText().setText("135790");
        AppTest.waitFor(() -> server.getWallet().getPaidOrder("F-2") != null);
        assertEquals("5.0", server.getWallet().getBalance(1001, "USDT"));
    }
}
