/*
 * Draws a like burst: a FrameLayout that centers its ImageView children and paints six short line
 * segments around its center. On setLikedWithAnimation(true), the icon switches to the selected
 * image when one is set. One AnimatorSet then plays the icon's scale-up together with a 0-to-1
 * progress animator, followed by a bouncing rotation. On each progress tick, the inner listener
 * recomputes all line coordinates from the size saved in onLayout and invalidates, so onDraw
 * paints the moved segments. setIconView has to come before the first liked call, because the
 * animators are bound to whatever icon is set at that moment.
 */
package org.welnovel.ui.moment.view.likeView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.welnovel.ui.ActionBar.Theme;

public class ZanAnimationView extends FrameLayout {
    private final static String TAG = "ZanView";

    private Paint paint;

    private int viewWidth;
    private int viewHeight;


    /**
     * π/3 is 60 degrees, so cos is 0.5 and tan is about 1.732; these set how far sideways and how
     * steeply the upper and lower lines leave the center.
     */
    private double baseAngle = Math.PI / 3;
    private double altAngle;


    /**
     * The line coordinates are written only by the update listener and read by onDraw, so until
     * the first progress tick they are all 0.
     */
    int line1StartX;
    int line1StartY;
    int line1EndX;
    int line1EndY;

    int line2StartX;
    int line2StartY;
    int line2EndX;
    int line2EndY;

    int line3StartX;
    int line3StartY;
    int line3EndX;
    int line3EndY;

    int line4StartX;
    int line4StartY;
    int line4EndX;
    int line4EndY;

    int line5StartX;
    int line5StartY;
    int line5EndX;
    int line5EndY;

    int line6StartX;
    int line6StartY;
    int line6EndX;
    int line6EndY;


    private double spareValueA;
    private double spareValueB;
    private double spareValueC;
    private double spareValueD;

    ValueAnimator progressAnimator;

    ImageView iconView;

    ObjectAnimator scaleXAnimator;
    ObjectAnimator scaleYAnimator;
    ObjectAnimator rotationAnimator;

    AnimatorSet animatorSet;

    /**
     * 0 means no selected image, and the liked path then keeps the current image.
     */
    int selectedResId;

    int defaultResId;


    public ZanAnimationView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // A FrameLayout skips onDraw by default, and without this call the burst lines would never
        // be painted.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // drawLine ignores the paint style and strokes with this width, so FILL has no effect on
        // the lines.
        paint.setStrokeWidth(3);
        paint.setColor(Theme.getColor("location_momentLocationCancle"));
    }

    public void setDefaultResId(int defaultResId) {
        this.defaultResId = defaultResId;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setLikedWithAnimation(boolean likedState) {
        if (likedState) {
            if (iconView != null && selectedResId != 0) {
                iconView.setImageResource(selectedResId);
            }
            // The animators are built once, on the first liked call, and target the iconView held
            // at that time; a later setIconView does not retarget them.
            if (animatorSet == null) {
                animatorSet = new AnimatorSet();
                progressAnimator = ObjectAnimator.ofFloat(0, 1);

                progressAnimator.addUpdateListener(new ZanUpdateListener());
                progressAnimator.setDuration(200);

                scaleXAnimator = ObjectAnimator.ofFloat(iconView, "scaleX", 0, 1);
                scaleXAnimator.setDuration(100);

                scaleYAnimator = ObjectAnimator.ofFloat(iconView, "scaleY", 0, 1);
                scaleYAnimator.setDuration(100);

                rotationAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, -40, 20, 0);
                rotationAnimator.setInterpolator(new BounceInterpolator());
                rotationAnimator.setDuration(500);
                // scaleX, progress and scaleY start together (100 ms, 200 ms, 100 ms). The
                // rotation starts when scaleX ends at 100 ms and runs for 500 ms, so the whole set
                // lasts about 600 ms.
                animatorSet.play(scaleXAnimator).with(progressAnimator).with(scaleYAnimator).before(rotationAnimator);
            }

            // Cancelling first makes a repeated like replay from scale 0 and progress 0.
            if (animatorSet.isRunning()) {
                animatorSet.cancel();
            }
            animatorSet.start();
        } else {
            // Unliking plays no animation and only reverts the image when defaultResId is
            // non-zero; the lines keep their last coordinates.
            if (iconView != null && defaultResId != 0) {
                iconView.setImageResource(defaultResId);
            }
        }
    }

    public void setSelectedResId(int selectResId) {
        this.selectedResId = selectResId;
    }

    public void setLikedState(boolean zanState) {
    }

    public void setImageResourceId(int iconResId) {
        iconView.setImageResource(iconResId);
    }

    public void setZanImageState(int zanImageResId) {
        Log.d(TAG, "setZanImageState: " + (iconView == null));
        if (iconView != null) {
            iconView.setImageResource(zanImageResId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d(TAG, "onDraw: ");
        // Each segment uses the coordinates from the latest progress tick.
        canvas.drawLine(line1StartX, line1StartY, line1EndX, line1EndY, paint);
        canvas.drawLine(line2StartX, line2StartY, line2EndX, line2EndY, paint);
        canvas.drawLine(line3StartX, line3StartY, line3EndX, line3EndY, paint);
        canvas.drawLine(line4StartX, line4StartY, line4EndX, line4EndY, paint);
        canvas.drawLine(line5StartX, line5StartY, line5EndX, line5EndY, paint);
        canvas.drawLine(line6StartX, line6StartY, line6EndX, line6EndY, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int count = getChildCount();
        // The listener reads these sizes, so a progress tick before the first layout computes
        // every point from a 0 by 0 size.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Log.d(TAG, "onLayout: " + viewWidth + " " + viewHeight);
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof ImageView) {
                // Each ImageView child is centered with equal margins, e.g. view 100x80 and child
                // 40x30 give l=30, t=25 and bounds (30,25,70,55).
                int l = (viewWidth - v.getMeasuredWidth()) / 2;
                int t = (viewHeight - v.getMeasuredHeight()) / 2;
                v.layout(l, t, viewWidth - l, viewHeight - t);
            }
        }
    }

    // Moves the six burst lines outward from the center as the progress grows.
    private class ZanUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float progress = (float) animation.getAnimatedValue();
            // viewWidth / 2 is integer division, and every result is truncated to int, so points
            // move in whole pixels.
            line1StartX = (int) ((viewWidth / 2) * (1 - Math.cos(baseAngle) * (progress)));
            line1StartY = (int) (viewHeight / 2 - (viewWidth / 2 - line1StartX) * Math.tan(baseAngle));

            line1EndX = (int) ((viewWidth / 2) * (1 - Math.cos(baseAngle) * (0.5 + progress * 0.5)));
            line1EndY = (int) (viewHeight / 2 - (viewWidth / 2 - line1EndX) * Math.tan(baseAngle));

            line2StartX = (int) ((viewWidth / 2) * (1 - Math.cos(altAngle) * (progress)));
            line2StartY = (int) (viewHeight / 2 - (viewWidth / 2 - line1StartX) * Math.tan(altAngle));

            line2EndX = (int) ((viewWidth / 2) * (1 - Math.cos(altAngle) * (0.5 + progress * 0.5)));
            line2EndY = (int) (viewHeight / 2 - (viewWidth / 2 - line1EndX) * Math.tan(altAngle));

            line3StartX = (int) ((viewWidth / 2) * (1 - Math.cos(baseAngle) * (progress)));
            line3StartY = (int) (viewHeight / 2 + (viewWidth / 2 - line1StartX) * Math.tan(baseAngle));

            line3EndX = (int) ((viewWidth / 2) * (1 - Math.cos(baseAngle) * (0.5 + progress * 0.5)));
            line3EndY = (int) (viewHeight / 2 + (viewWidth / 2 - line1EndX) * Math.tan(baseAngle));


            line4StartX = (int) ((viewWidth / 2) * (1 + Math.cos(baseAngle) * (progress)));
            line4StartY = (int) (viewHeight / 2 - (viewWidth / 2 - line1StartX) * Math.tan(baseAngle));

            line4EndX = (int) ((viewWidth / 2) * (1 + Math.cos(baseAngle) * (0.5 + progress * 0.5)));
            line4EndY = (int) (viewHeight / 2 - (viewWidth / 2 - line1EndX) * Math.tan(baseAngle));

            line5StartX = (int) ((viewWidth / 2) * (1 + Math.cos(altAngle) * (progress)));
            line5StartY = (int) (viewHeight / 2 - (viewWidth / 2 - line1StartX) * Math.tan(altAngle));

            line5EndX = (int) ((viewWidth / 2) * (1 + Math.cos(altAngle) * (0.5 + progress * 0.5)));
            line5EndY = (int) (viewHeight / 2 - (viewWidth / 2 - line1EndX) * Math.tan(altAngle));


            line6StartX = (int) ((viewWidth / 2) * (1 + Math.cos(baseAngle) * (progress)));
            line6StartY = (int) (viewHeight / 2 + (viewWidth / 2 - line1StartX) * Math.tan(baseAngle));

            line6EndX = (int) ((viewWidth / 2) * (1 + Math.cos(baseAngle) * (0.5 + progress * 0.5)));
            line6EndY = (int) (viewHeight / 2 + (viewWidth / 2 - line1EndX) * Math.tan(baseAngle));

            // invalidate schedules onDraw, so the canvas shows each new set of coordinates.
            invalidate();
        }
    }
}
