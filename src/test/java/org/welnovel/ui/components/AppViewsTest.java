package org.welnovel.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.ui.Cells.ArrowTextRow;

import java.io.File;
import java.io.FileOutputStream;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppViewsTest {

    @Test
    public void arrowRowKeepsRoomForTheArrowOnlyWhenAsked() {
        ArrowTextRow row = new ArrowTextRow(AppTest.context()).setTitle("Name").setValue("Ada");
        View arrow = row.getChildAt(2);
        row.updateArrow(false, true);
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        assertEquals(AndroidUtilities.dp(36), ((LinearLayout.LayoutParams) row.getValueView().getLayoutParams()).rightMargin);
        row.updateArrow(false);
        assertEquals(View.GONE, arrow.getVisibility());
        assertEquals(AndroidUtilities.dp(16), ((LinearLayout.LayoutParams) row.getValueView().getLayoutParams()).rightMargin);
        row.setTitle("");
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
    }

    @Test
    public void aNewToastReplacesTheShownOne() {
        ToastUtilKt.showToast("first");
        Toast first = ShadowToast.getLatestToast();
        ToastUtilKt.showToastWithGravity("second", android.view.Gravity.TOP);
        assertTrue(shadowOf(first).isCancelled());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.Gravity.TOP, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void circleCheckBoxToggles() {
        CircleCheckBox box = new CircleCheckBox(AppTest.context());
        box.toggle();
        assertTrue(box.isChecked());
        box.toggle();
        assertFalse(box.isChecked());
    }

    @Test
    public void circleImageDrawsTheFileInsideACircle() throws Exception {
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(AppTest.context().getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CircleImageDrawable drawable = new CircleImageDrawable(new FrameLayout(AppTest.context()));
        drawable.setBounds(0, 0, 40, 40);
        drawable.loadImage(file.getAbsolutePath(), 1f);
        Bitmap canvasBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(canvasBitmap));
        assertEquals(Color.RED, canvasBitmap.getPixel(20, 20));
        assertEquals(0, Color.alpha(canvasBitmap.getPixel(1, 1)));
    }
}
