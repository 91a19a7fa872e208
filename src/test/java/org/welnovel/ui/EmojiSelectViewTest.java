package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.ui.components.Detail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class EmojiSelectViewTest {

    private final List<Object[]> selected = new ArrayList<>();
    private final AtomicInteger dismissed = new AtomicInteger();

    private EmojiSelectView open(int type, boolean premium, Object... items) {
        NetObjects.UserProfile user = AppTest.user(1001, "Ada", "Lovelace");
        user.premium = premium;
        AppTest.storeSignedInUser(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmojiSelectView picker = new EmojiSelectView(activity, type, 40, null, dismissed::incrementAndGet, null, Arrays.asList(items)) {
            @Override
            protected void onEmojiSelected(View view, Long documentId, NetObjects.Document document, Integer until) {
                selected.add(new Object[]{documentId, document, until});
            }
        };
        activity.setContentView(picker);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** Presses the grid's item at position and holds it past the long-press time. */
    private static View longPress(EmojiSelectView picker, int position) {
        View item = picker.emojiGridView.getLayoutManager().findViewByPosition(position);
        float x = item.getX() + item.getWidth() / 2f;
        float y = item.getY() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        picker.emojiGridView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        return item;
    }

    private static void release(EmojiSelectView picker) {
        long now = SystemClock.uptimeMillis();
        picker.emojiGridView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void longPressRevealsForPremiumAndSelectsAtOnceOtherwise() {
        NetObjects.Document heart = new NetObjects.Document();
        heart.id = 7;
        // without premium the emoji is chosen at once; one with no document is found by its id
        EmojiSelectView plain = open(1, false, new EmojiSelectView.EmojiItem(7L, heart), new EmojiSelectView.EmojiItem(7L, null));
        longPress(plain, 1);
        release(plain);
        assertEquals(1, selected.size());
        assertEquals(7L, selected.get(0)[0]);
        assertSame(heart, selected.get(0)[1]);
        assertNull(plain.revealingImageView);

        // with premium the emoji is revealed while held, and the reveal fades out on release
        EmojiSelectView premium = open(1, true, new EmojiSelectView.EmojiItem(7L, heart));
        View item = longPress(premium, 0);
        assertSame(item, premium.revealingImageView);
        assertTrue(premium.selectedView.getDrawable() instanceof Detail);
        release(premium);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(premium.revealingImageView);
        assertEquals(0f, ((EmojiSelectView.ImageViewEmoji) item).pressedProgress, 0f);
        assertEquals(1, selected.size());
    }

    @Test
    public void statusDurationPopupSetsTheStatusOrIsCancelled() {
        EmojiSelectView picker = open(0, false, new EmojiSelectView.EmojiItem(9L, null));
        longPress(picker, 0);
        release(picker);
        ReactionPopup popup = (ReactionPopup) ShadowDialog.getLatestDialog();
        assertSame(popup, picker.statusPopup);
        ((ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        int now = ConnectionsManager.getInstance(UserConfig.selectedAccount).getCurrentTime();
        assertEquals(9L, selected.get(0)[0]);
        assertTrue(Math.abs(now + 7200 - (Integer) selected.get(0)[2]) <= 1);
        assertEquals(1, dismissed.get());
        assertNull(picker.statusPopup);

        // cancelled, nothing is chosen and the picker stays; scrolling the grid closes the popup too
        longPress(picker, 0);
        release(picker);
        ((ReactionPopup) ShadowDialog.getLatestDialog()).cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed.get());
        assertNull(picker.statusPopup);
        longPress(picker, 0);
        release(picker);
        ReactionPopup third = (ReactionPopup) ShadowDialog.getLatestDialog();
        picker.emojiGridView.onScrolled(0, 1);
        assertFalse(third.isShowing());
        assertEquals(1, selected.size());
    }

    @Test
    public void someTypesIgnoreLongPressAndTheHeaderSnapsWhenTheGridStops() {
        EmojiSelectView reactions = open(11, false, new EmojiSelectView.EmojiItem(9L, null));
        longPress(reactions, 0);
        release(reactions);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(selected.isEmpty());

        EmojiSelectView picker = open(0, false, new EmojiSelectView.EmojiItem(9L, null));
        picker.headerView.setTranslationY(-AndroidUtilities.dp(10));
        picker.emojiGridView.onScrollStateChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0f, picker.headerView.getTranslationY(), 0f);
        picker.headerView.setTranslationY(-AndroidUtilities.dp(30));
        picker.emojiGridView.onScrollStateChanged(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(-picker.headerView.getHeight(), picker.headerView.getTranslationY(), 0f);
    }
}
