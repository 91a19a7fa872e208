package org.welnovel.ui.moment.view.potatoswiperefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.ui.moment.componets.FlowLayout;
import org.welnovel.ui.moment.componets.MomentImageLayout;
import org.welnovel.ui.moment.componets.NineGridImageView;
import org.welnovel.ui.moment.model.MomentImage;
import org.welnovel.ui.moment.view.likeView.ZanAnimationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MomentViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void assertFrame(View view, int width, int height, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(AndroidUtilities.dp(width), params.width);
        assertEquals(AndroidUtilities.dp(height), params.height);
        assertEquals(AndroidUtilities.dp(left), params.leftMargin);
        assertEquals(AndroidUtilities.dp(top), params.topMargin);
    }

    @Test
    public void postThumbnailsAreTiledAndLoaded() {
        MomentImageLayout one = new MomentImageLayout(activity);
        one.setImages(Arrays.asList(new MomentImage("https://img.example/1.png", "")));
        assertEquals(1, one.getChildCount());
        assertFrame(one.getChildAt(0), 71, 71, 0, 0);
        // Glide shows the placeholder while it loads
        assertNotNull(((ImageView) one.getChildAt(0)).getDrawable());

        MomentImageLayout three = new MomentImageLayout(activity);
        three.setImages(Arrays.asList(new MomentImage("a", ""), new MomentImage("b", ""), new MomentImage("c", "")));
        assertFrame(three.getChildAt(0), 35, 71, 0, 0);
        assertFrame(three.getChildAt(1), 35, 35, 36, 0);
        assertFrame(three.getChildAt(2), 35, 35, 36, 36);

        List<MomentImage> six = new ArrayList<>();
        for (int i = 0; i < 6; i++) six.add(new MomentImage("u" + i, "t" + i));
        MomentImageLayout many = new MomentImageLayout(activity);
        many.setImages(six);
        assertEquals(4, many.getChildCount());
        assertFrame(many.getChildAt(3), 35, 35, 36, 36);
    }

    @Test
    public void gridsPlaceTheirCells() {
        FlowLayout flow = new FlowLayout(activity, 5, 5, 5, 5);
        for (int i = 0; i < 4; i++) flow.addView(new View(activity));
        int margin = AndroidUtilities.dp(5);
        flow.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int cell = 100 - 2 * margin;
        assertEquals(2 * (cell + 2 * margin), flow.getMeasuredHeight());
        flow.layout(0, 0, 300, flow.getMeasuredHeight());
        View last = flow.getChildAt(3);
        assertEquals(margin, last.getLeft());
        assertEquals(cell + 3 * margin, last.getTop());
        assertEquals(cell, last.getWidth());
        assertEquals(200 + margin, flow.getChildAt(2).getLeft());

        NineGridImageView grid = new NineGridImageView(activity);
        Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        grid.setBitmaps(new Bitmap[]{bitmap, bitmap, bitmap});
        grid.measure(View.MeasureSpec.makeMeasureSpec(204, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(200, grid.getMeasuredHeight());
        List<Rect> drawn = new ArrayList<>();
        grid.draw(new Canvas(Bitmap.createBitmap(204, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap b, Rect src, Rect dst, Paint paint) {
                drawn.add(new Rect(dst));
            }
        });
        assertEquals(Arrays.asList(new Rect(0, 0, 100, 200), new Rect(104, 0, 204, 98), new Rect(104, 102, 204, 200)), drawn);
    }

    @Test
    public void likeButtonPopsItsIcon() {
        ZanAnimationView like = new ZanAnimationView(activity);
        ImageView icon = new ImageView(activity);
        like.addView(icon);
        like.setIconView(icon);
        like.setSelectedResId(android.R.drawable.star_on);
        like.setDefaultResId(android.R.drawable.star_off);
        activity.setContentView(like);

        like.setLikedWithAnimation(true);
        assertEquals(android.R.drawable.star_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0f, icon.getScaleX(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1f, icon.getScaleX(), 0.01f);
        assertEquals(0f, icon.getRotation(), 0.01f);

        like.setLikedWithAnimation(false);
        assertEquals(android.R.drawable.star_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void refreshCircleIsTintedAndReportsItsAnimation() {
        SwipeCircleView circle = new SwipeCircleView(activity, 0xff2196f3);
        ShapeDrawable background = (ShapeDrawable) circle.getBackground();
        assertEquals(0xff2196f3, background.getPaint().getColor());
        circle.setBackgroundColor(0xffff0000);
        assertEquals(0xffff0000, background.getPaint().getColor());

        List<Animation> events = new ArrayList<>();
        circle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                events.add(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                events.add(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        circle.setAnimation(animation);
        // as the view's drawing calls them
        circle.onAnimationStart();
        circle.onAnimationEnd();
        assertEquals(Arrays.asList(animation, animation), events);
    }
}
