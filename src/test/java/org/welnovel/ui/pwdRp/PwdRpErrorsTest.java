package org.welnovel.ui.pwdRp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PwdRpErrorsTest {

    private MessengerServer server;
    private PwdRpActivity page;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
        page = Robolectric.buildActivity(PwdRpActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private void enter(String password) {
        page.setPayDialog(null);
        ShadowAlertDialog.reset();
        page.getBinding().pwdInput.setText(password);
        page.getBinding().confirmButton.performClick();
    }

    private void waitForError(String text) throws InterruptedException {
        AppTest.waitFor(() -> page.getBinding().errorText.getVisibility() == View.VISIBLE
                && text.equals(page.getBinding().errorText.getText().toString()));
        assertFalse(page.isRequesting());
        assertEquals(View.GONE, page.getBinding().loadingView.getVisibility());
    }

    @Test
    public void wrongPasswordEmptyPacketAndPacketsThatNeedNoConfirming() throws Exception {
        // no packet has this password: the server's answer shows, and another try may start
        enter("WRONG123");
        waitForError("RPM_PASSWORD_INVALID");

        // the last share goes to someone else before the user confirms: the error shows
        long last = server.redPackets().send(2002, "Grace", 2, "Just one", "ONESHARE", "USDT", "5", 1);
        enter("ONESHARE");
        AppTest.waitFor(() -> page.getPayDialog() != null && page.getPayDialog().isShowing());
        assertEquals(View.GONE, page.getBinding().errorText.getVisibility());
        server.redPackets().open(3003, last);
        page.getPayDialog().getOpenButton().performClick();
        waitForError("RPM_EMPTY");
        assertFalse(page.getPayDialog().isShowing());
        assertNull(server.redPackets().getPacket(last).getShare(1001));

        // a packet the user opened already: what it gave shows at once, with no confirming
        long opened = server.redPackets().send(2002, "Grace", 1, "Again", "TWICE123", "USDT", "3", 3);
        server.redPackets().open(1001, opened);
        String share = server.redPackets().getPacket(opened).getShare(1001).toPlainString();
        enter("TWICE123");
        AppTest.waitFor(() -> PwdRpTest.resultShown() != null);
        assertNull(page.getPayDialog());
        assertEquals(context().getString(R.string.rpm_result_amount, share, "USDT") + "\n"
                + context().getString(R.string.rpm_result_opened, 1, 3), PwdRpTest.resultShown());

        // the user's own type-2 packet isn't his to open: how far it is opened shows
        server.redPackets().send(1001, "Ada", 2, "For the team", "TEAM2027", "USDT", "9", 3);
        enter("TEAM2027");
        AppTest.waitFor(() -> PwdRpTest.resultShown() != null);
        assertNull(page.getPayDialog());
        assertEquals(context().getString(R.string.rpm_result_opened, 0, 3), PwdRpTest.resultShown());
        assertTrue(page.getBinding().errorText.getVisibility() == View.GONE);
    }
}
