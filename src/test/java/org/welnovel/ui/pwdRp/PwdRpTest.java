package org.welnovel.ui.pwdRp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

import server.MessengerServer;
import server.RedPacketService;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PwdRpTest {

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

    /** The page's text of the result dialog now showing, or null. */
    static String resultShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void passwordFindsThePacketThatOpensToAShare() throws Exception {
        long id = server.redPackets().send(2002, "Grace", 1, "Happy new year", "HNY2027A", "USDT", "10", 2);
        PwdRpActivity page = Robolectric.buildActivity(PwdRpActivity.class).setup().get();

        // confirm only with exactly eight characters; the boxes show them
        page.getBinding().pwdInput.setText("HNY2027");
        assertFalse(page.getBinding().confirmButton.isEnabled());
        page.getBinding().pwdInput.setText("HNY2027A");
        assertTrue(page.getBinding().confirmButton.isEnabled());
        TextView lastBox = (TextView) page.getBinding().pwdView.getChildAt(7);
        assertEquals(View.VISIBLE, lastBox.getVisibility());
        assertEquals("A", lastBox.getText().toString());

        // the packet is fetched and the sender's greeting asks to open it
        page.getBinding().confirmButton.performClick();
        AppTest.waitFor(() -> page.getPayDialog() != null && page.getPayDialog().isShowing());
        assertEquals(View.GONE, page.getBinding().loadingView.getVisibility());
        assertEquals("", page.getBinding().pwdInput.getText().toString());

        page.getPayDialog().getOpenButton().performClick();
        AppTest.waitFor(() -> resultShown() != null);
        BigDecimal share = server.redPackets().getPacket(id).getShare(1001);
        assertNotNull(share);
        assertEquals(context().getString(R.string.rpm_result_amount, share.toPlainString(), "USDT") + "\n"
                + context().getString(R.string.rpm_result_opened, 1, 2), resultShown());
        assertFalse(page.getPayDialog().isShowing());
        assertEquals(View.GONE, page.getBinding().loadingView.getVisibility());
    }
}
