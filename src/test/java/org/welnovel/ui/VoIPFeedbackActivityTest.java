package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnovel.tgnet.PhoneRequests;

import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class VoIPFeedbackActivityTest {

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
    public void theRatingGoesToTheServerAndTheScreenCloses() throws Exception {
        Intent intent = new Intent().putExtra("account", 0).putExtra("call_id", 77L).putExtra("call_access_hash", 99L);
        VoIPFeedbackActivity activity = Robolectric.buildActivity(VoIPFeedbackActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup form = (ViewGroup) find((ViewGroup) dialog.getWindow().getDecorView()).getParent();
        ((RatingBar) form.getChildAt(0)).setRating(4);
        ((EditText) form.getChildAt(1)).setText("echo");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        AppTest.waitFor(() -> server.callService().getRating(77) != null);
        PhoneRequests.SetCallRatingRequest rating = server.callService().getRating(77);
        assertEquals(4, rating.rating);
        assertEquals(99, rating.access_hash);
        assertEquals("echo", rating.comment);
    }

    @Test
    public void noStarsSendsNothing() throws Exception {
        Intent intent = new Intent().putExtra("call_id", 78L);
        VoIPFeedbackActivity activity = Robolectric.buildActivity(VoIPFeedbackActivity.class, intent).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        Thread.sleep(300);
        assertNull(server.callService().getRating(78));
    }

    private static RatingBar find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RatingBar) {
                return (RatingBar) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                RatingBar found = find((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
