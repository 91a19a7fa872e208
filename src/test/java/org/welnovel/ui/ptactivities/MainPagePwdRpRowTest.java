package org.welnovel.ui.ptactivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.ui.LaunchActivity;
import org.welnovel.ui.pwdRp.PwdRpActivity;

import server.MessengerServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

/** The main page's password red packet row: the page that finds a packet by its password on the server. */
@RunWith(RobolectricTestRunner.class)
public class MainPagePwdRpRowTest {

    @Test
    public void rowOpensThePageThatFindsAPacket() throws Exception {
        try (MessengerServer server = AppTest.startServer()) {
            server.redPackets().send(2002, "Grace", 1, "Happy new year", "HNY2027A", "USDT", "10", 2);
            AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
            LaunchActivity launch = AppTest.startApp();

            AppTest.mainPageRow(launch, R.string.MainPwdRp).performClick();
            Intent opened = shadowOf(launch).getNextStartedActivity();
            assertEquals(PwdRpActivity.class.getName(), opened.getComponent().getClassName());
            PwdRpActivity page = Robolectric.buildActivity(PwdRpActivity.class, opened).setup().get();
            page.getBinding().pwdInput.setText("HNY2027A");
            page.getBinding().confirmButton.performClick();
            AppTest.waitFor(() -> page.getPayDialog() != null && page.getPayDialog().isShowing());
        }
    }
}
