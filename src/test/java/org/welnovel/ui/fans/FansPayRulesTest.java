package org.welnovel.ui.fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.welnovel.messenger.NotificationCenter;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.components.WalletBottomSheetDialog;

import server.MessengerServer;
import testutil.AppTest;

/** Paying a FansX order when it can't go through: no password pay, a wrong password, too little money. */
@RunWith(RobolectricTestRunner.class)
public class FansPayRulesTest {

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
    public void unsupportedPayWrongPasswordAndAnErrorAnswer() throws Exception {
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        server.getWallet().setBalance(1001, "USDT", "1", "0");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(context(), LaunchActivity.class)).setup().get();
        Bundle args = new Bundle();
        args.putString("link", "http://127.0.0.1/fans/post/7");
        FansPayFragment page = new FansPayFragment(args);
        launch.getFragmentsStack().get(0).presentFragment(page);
        WebView web = (WebView) ((ViewGroup) page.getFragmentView()).getChildAt(0);
        FansWebBridge bridge = (FansWebBridge) shadowOf(web).getJavascriptInterface("fansx");
        // a pay result (another page's) before this page has an order is left alone
        page.getNotificationCenter().postNotificationName(NotificationCenter.walletPayResult);

        // no payment password: the server allows no password pay, the user is told to set one
        bridge.doAction("createOrder", "{\"tradeNo\":\"F-1\",\"amount\":\"2.5\",\"currency\":\"USDT\"}");
        // the progress while the request runs is an AlertDialog too: wait for the alert itself
        AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Set a payment password in the wallet first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof WalletBottomSheetDialog));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // a wrong password: the sheet stays, cleared for another try
        server.getWallet().setPayPassword(1001, "135790");
        bridge.doAction("createOrder", "{\"tradeNo\":\"F-2\",\"amount\":\"2.5\",\"currency\":\"USDT\"}");
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof WalletBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        WalletBottomSheetDialog sheet = (WalletBottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getInputView().getEditText().setText("111111");
        AppTest.waitFor(() -> "Wrong payment password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isShowing());
        assertEquals("", sheet.getCurrentText());
        assertNull(shadowOf(web).getLastEvaluatedJavascript());

        // the right password, but too little money: the server's error reaches the page
        sheet.getInputView().getEditText().setText("135790");
        AppTest.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null);
        assertEquals("payResult(\"{\\\"result\\\":false,\\\"message\\\":\\\"Your balance is too low\\\",\\\"orderNo\\\":\\\"F-2\\\"}\")", shadowOf(web).getLastEvaluatedJavascript());
        assertNull(server.getWallet().getPaidOrder("F-2"));
        assertEquals("1", server.getWallet().getBalance(1001, "USDT"));
    }
}
