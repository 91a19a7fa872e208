package org.bradarex.apprtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.tencent.shadow.core.runtime.ShadowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FatalErrorHandlerTest {

    @Test
    public void crashOnAnyThreadShowsTheRootCauseInADialog() throws Exception {
        ShadowActivity activity = Robolectric.buildActivity(ShadowActivity.class).setup().get();
        FatalErrorHandler handler = new FatalErrorHandler(activity);
        Thread worker = new Thread(() -> handler.uncaughtException(Thread.currentThread(),
                new RuntimeException("outer", new IllegalStateException("socket gone"))));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Fatal error: socket gone", shadowOf(dialog).getTitle().toString());
    }
}
