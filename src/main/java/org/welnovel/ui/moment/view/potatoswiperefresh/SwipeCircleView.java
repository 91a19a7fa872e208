/*
 * Builds a circular, elevated ImageView whose background is an oval ShapeDrawable in the given
 * color, and relays view-animation start and end events to a listener set with
 * setAnimationListener. The constructor turns the dp shadow radius and elevation into pixels. The
 * inner ShadowOval shape can paint a radial shadow ring using that same shared radius field. Color
 * changes go through setBackgroundColor, which repaints only the oval's paint.
 */
package org.welnovel.ui.moment.view.potatoswiperefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * Circular image view that forwards its animation start and end callbacks
 * to an optional listener.
 */
class SwipeCircleView extends ImageView {

    private Animation.AnimationListener animationListener;
    int shadowRadius;

    /**
     * These dp values are multiplied by the display density in the constructor.
     */
    private static final float shadowRadiusDp = 3.5f;
    private static final float shadowOffsetY = 1.75f;
    private static final float shadowOffsetX = 0;
    private static final int shadowElevationDp = 4;
    private static final int shadowColorLight = 0x1E000000;

    private static final int shadowColorDark = 0x3D000000;


    /**
     * ShadowOval draws an oval with a soft dark rim: a full-size circle filled with a radial
     * gradient, then the colored circle inset by the shadow radius.
     */
    private class ShadowOval extends OvalShape {

        private RadialGradient shadowGradient;
        private Paint shadowPaint;

        ShadowOval(int radius) {
            shadowPaint = new Paint();
            // This writes the outer view's shadowRadius field, so the shape and the view share one
            // radius value.
            shadowRadius = radius;
            updateGradient((int) rect().width());
        }

        private void updateGradient(int width) {

            // The gradient fades from shadowColorDark at the center to transparent at
            // shadowRadius, and CLAMP keeps it transparent beyond that radius.
            shadowGradient = new RadialGradient(width / 2, width / 2, shadowRadius, new int[]{
                    shadowColorDark, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
            shadowPaint.setShader(shadowGradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = SwipeCircleView.this.getWidth();
            final int viewHeight = SwipeCircleView.this.getHeight();

            // The shadow circle is drawn first so the smaller colored circle covers its middle and
            // leaves a ring of width shadowRadius.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2, shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - shadowRadius, paint);
        }

        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }
    }

    SwipeCircleView(Context context, int color) {
        super(context);

        final float density = getContext().getResources().getDisplayMetrics().density;
        // At density 2 this gives (int)(2*3.5) = 7 px.
        shadowRadius = (int) (density * shadowRadiusDp);
        final ShapeDrawable circle = new ShapeDrawable(new OvalShape());

            // The elevation is 4 dp in pixels, e.g. 8 px at density 2, so the platform draws the
            // shadow under the oval background.
            ViewCompat.setElevation(this, density
                    * shadowElevationDp);
        circle.getPaint().setColor(color);
        ViewCompat.setBackground(this, circle);
    }

    private boolean canAnimate() {
        return true;
    }

    public void setAnimationListener(Animation.AnimationListener listener)
    {
        animationListener = listener;
    }

    public void setBackgroundColorResource(int resColor)
    {
        // The color resource is resolved to an ARGB value and passed through the override below,
        // so only the oval's paint changes.
        setBackgroundColor(ContextCompat.getColor(getContext(),resColor));
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            // getAnimation returns the view animation started on this view, so the listener
            // receives the same Animation object in both callbacks.
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored, so the oval shape stays in place; any
        // other background is left unchanged, because super is not called.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
