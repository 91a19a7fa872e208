package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.ui.ActionBar.ActionBar;
import org.welnovel.ui.ActionBar.ActionBarMenuItem;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewerBarsTest {

    @Test
    public void secretViewersTopBarIsCentredInTheTitleBarsHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SecretMediaViewer viewer = new SecretMediaViewer();
        viewer.open(activity, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "Ada");
        shadowOf(Looper.getMainLooper()).idle();
        int height = viewer.topView.getMeasuredHeight();
        assertTrue(height > 0);
        assertEquals((ActionBar.getCurrentActionBarHeight() - height) / 2 + AndroidUtilities.statusBarHeight, viewer.topView.getTop());
        assertEquals(height, viewer.topView.getHeight());
    }

    @Test
    public void searchItemCrossFadesAndHidesTheOtherViewAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActionBarMenuItem item = new ActionBarMenuItem(activity, "Chats");
        activity.setContentView(item);
        shadowOf(Looper.getMainLooper()).idle();
        View button = item.getChildAt(2);
        button.performClick();
        draw(item);
        // while it runs, both views show and the button waits
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, item.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, item.getChildAt(1).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        draw(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.isSearchOpen());
        assertEquals(View.GONE, item.getChildAt(0).getVisibility());
        assertTrue(button.isEnabled());

        button.performClick();
        draw(item);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        draw(item);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(item.isSearchOpen());
        assertEquals(View.VISIBLE, item.getChildAt(0).getVisibility());
    }

    /** Steps the item's running animation to the clock's time, as a drawn frame does. */
    private static void draw(View item) {
        android.view.animation.Animation animation = item.getAnimation();
        if (animation != null) {
            animation.getTransformation(android.view.animation.AnimationUtils.currentAnimationTimeMillis(), new android.view.animation.Transformation());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
