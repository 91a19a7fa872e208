/*
 * Draws a collage of bitmaps straight onto its own canvas rather than through child views.
 * setBitmaps stores the array and requests a redraw; onDraw picks a layout from the bitmap count:
 * one fills the view, two split it into halves, three put one on the left and two stacked on the
 * right, four form a two by two grid, and five or more go into a three-column grid. Cells are
 * separated by 4 pixel gaps, and each bitmap is rescaled to its cell on every draw. onMeasure
 * sizes the view from the specs alone.
 */
package org.welnovel.ui.moment.componets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class NineGridImageView extends View {

    /**
     * Reused by every draw; srcRect always covers the whole scaled bitmap and dstRect the cell it
     * goes into.
     */
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();

    private Paint bitmapPaint = new Paint();
    /**
     * Its color is set, to white, only in the two- and three-bitmap branches, and because this one
     * paint object is kept, that color carries over into later draws.
     */
    private Paint linePaint = new Paint();

    /**
     * Held by reference from setBitmaps; null until a non-empty array is given.
     */
    private Bitmap[] bitmaps;

    public NineGridImageView(Context context) {
        super(context);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static Bitmap scaleBitmap(Bitmap src, int reqWidth, int reqHeight) {
        return Bitmap.createScaledBitmap(src, reqWidth, reqHeight, false);
    }

    private Bitmap resizeBitmap(Bitmap src, int reqWidth, int reqHeight) {
        return Bitmap.createScaledBitmap(src, reqWidth, reqHeight, false);
    }

    /**
     * Per axis: EXACTLY 300 gives 300, AT_MOST 500 gives 200, AT_MOST 150 gives 150, and
     * UNSPECIFIED gives 200. The 200 is raw pixels, not converted from dp.
     */
    private static int measureSize(int measureSpec) {
        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // Use the specSize
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(200, specSize);
        } else {
            // Use the default
            result = 200;
        }

        return result;
    }

    public void setBitmaps(Bitmap[] bitmapsit) {
        // A null or empty array is ignored, and any earlier bitmaps stay in place.
        if (bitmapsit==null || bitmapsit.length==0) {
            return;
        }

        bitmaps = bitmapsit;

        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing to draw yet, so only the default drawing runs.
        if(bitmaps==null || bitmaps.length == 0){
            super.onDraw(canvas);
            return;
        }

        int childCount = bitmaps.length;
        int selfWidth = getMeasuredWidth();
        int selfHeight = getMeasuredHeight();
        if (childCount == 1) {
            // Scaling to the exact view size without filtering makes the source and target
            // rectangles equal, so drawBitmap copies pixels without a second resize.
            Bitmap bitmap0 = Bitmap.createScaledBitmap(bitmaps[0], selfWidth, selfHeight, false);
            if (bitmap0 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap0.getWidth(), bitmap0.getHeight());
                // 设置目标矩形的大小
                dstRect.set(0, 0, selfWidth, selfHeight);
                canvas.drawBitmap(bitmap0, srcRect, dstRect, bitmapPaint);
            }
        } else if (childCount == 2) {
            // 一个图形占比为 (1-分割间距)/2
            int halfWidth = (selfWidth - 4) / 2;
            // Example: width 200 gives halfWidth 98, so the left image covers 0 to 98, the gap 98
            // to 102 and the right image 102 to 200.
            Bitmap bitmap0 = Bitmap.createScaledBitmap(bitmaps[0], halfWidth, selfHeight, false);
            if (bitmap0 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap0.getWidth(), bitmap0.getHeight());
                // 设置目标矩形的大小
                dstRect.set(0, 0, halfWidth, selfHeight);
                canvas.drawBitmap(bitmap0, srcRect, dstRect, bitmapPaint);
            }

            linePaint.setColor(Color.WHITE);
            canvas.drawLine(halfWidth, 0, halfWidth + 4, getMeasuredHeight(), linePaint);

            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmaps[1], halfWidth, getMeasuredHeight(), false);
            if (bitmap1 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
                // 设置目标矩形的大小
                dstRect.set(halfWidth + 4, 0, getMeasuredWidth(), getMeasuredHeight());
                canvas.drawBitmap(bitmap1, srcRect, dstRect, bitmapPaint);
            }
        } else if (childCount == 3) {
            // 一个图形占比为 (1-分割间距)/2
            int halfWidth = (getMeasuredWidth() - 4) / 2;
            Bitmap bitmap0 = Bitmap.createScaledBitmap(bitmaps[0], halfWidth, getMeasuredHeight(), false);
            if (bitmap0 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap0.getWidth(), bitmap0.getHeight());
                // 设置目标矩形的大小
                dstRect.set(0, 0, halfWidth, getMeasuredHeight());
                canvas.drawBitmap(bitmap0, srcRect, dstRect, bitmapPaint);
            }

            linePaint.setColor(Color.WHITE);
            canvas.drawLine(halfWidth, 0, halfWidth + 4, getMeasuredHeight(), linePaint);

            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmaps[1], halfWidth, (getMeasuredHeight()) / 2, false);
            if (bitmap1 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
                // 设置目标矩形的大小
                dstRect.set(halfWidth + 4, 0, getMeasuredWidth(), (getMeasuredHeight() - 4) / 2);
                // The top right cell runs from 0 to (height - 4) / 2; with height 200 that is 0 to
                // 98, and the bottom right cell starts at 102.
                canvas.drawBitmap(bitmap1, srcRect, dstRect, bitmapPaint);
            }

            // Horizontal line across the right half at half the height, between the two stacked
            // cells.
            canvas.drawLine(selfWidth / 2, selfHeight / 2, selfWidth, selfHeight / 2, linePaint);

            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmaps[2], halfWidth, getMeasuredHeight(), false);
            if (bitmap2 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                // 设置目标矩形的大小
                dstRect.set(halfWidth + 4, (selfHeight - 4) / 2 + 4, selfWidth, getMeasuredHeight());
                canvas.drawBitmap(bitmap2, srcRect, dstRect, bitmapPaint);
            }
        } else if (childCount == 4) {
            // 一个图形占比为 (1-分割间距)/2 -4是间隙
            int halfWidth = (selfWidth - 4) / 2;
            // With a 200 by 200 view both halves are 98, giving cells from 0 to 98 and from 102 to
            // 200 on each axis.
            int halfHeight = (selfHeight - 4) / 2;
            Bitmap bitmap0 = Bitmap.createScaledBitmap(bitmaps[0], halfWidth, halfHeight, false);
            if (bitmap0 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap0.getWidth(), bitmap0.getHeight());
                // 设置目标矩形的大小
                dstRect.set(0, 0, halfWidth, halfHeight);
                canvas.drawBitmap(bitmap0, srcRect, dstRect, bitmapPaint);
            }

            Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmaps[1], halfWidth, halfHeight, false);
            if (bitmap1 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
                // 设置目标矩形的大小
                dstRect.set(halfWidth + 4, 0, selfWidth, halfHeight);
                canvas.drawBitmap(bitmap1, srcRect, dstRect, bitmapPaint);
            }

            Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmaps[2], halfWidth, halfHeight, false);
            if (bitmap2 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
                // 设置目标矩形的大小
                dstRect.set(0, halfHeight + 4, halfWidth, selfHeight);
                canvas.drawBitmap(bitmap2, srcRect, dstRect, bitmapPaint);
            }

            Bitmap bitmap3 = Bitmap.createScaledBitmap(bitmaps[3], halfWidth, halfHeight, false);
            if (bitmap3 != null) {
                // 设置原图大小，Rect(left,top,right,bottom)
                srcRect.set(0, 0, bitmap3.getWidth(), bitmap3.getHeight());
                // 设置目标矩形的大小
                dstRect.set(halfWidth + 4, halfHeight + 4, selfWidth, selfHeight);
                canvas.drawBitmap(bitmap3, srcRect, dstRect, bitmapPaint);
            }

            // Divider lines lie on the left and top edges of the 4 pixel gaps, at halfWidth and
            // halfHeight.
            canvas.drawLine(halfWidth, 0, halfWidth, selfHeight, linePaint);
            canvas.drawLine(0, halfHeight, selfWidth, halfHeight, linePaint);
        } else{
            // 一个图形占比为 (1-分割间距)/3
            int cellWidth = (selfWidth-8)/3;
            // Subtracts 8 for two gaps; a 200 pixel side gives 64 pixel cells starting at 0, 68
            // and 136, the last ending at 200.
            int cellHeight = (selfHeight-8)/3;

           for(int i = 0;i<bitmaps.length;i++){
               // i % 3 is the column and i / 3 the row, each stepping by the cell size plus 4; in
               // a 200 pixel view, i = 4 lands at 68 to 132 on both axes, and a fourth row would
               // start at 204.
               Bitmap bitmap = Bitmap.createScaledBitmap(bitmaps[i], cellWidth, cellHeight, false);
               if (bitmap != null) {
                   // 设置原图大小，Rect(left,top,right,bottom)
                   srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                   // 设置目标矩形的大小
                   dstRect.set(((i%3)*(cellWidth+4)), (i/3)*(cellHeight+4), ((i%3)*(cellWidth+4)+cellWidth), (i/3)*(cellHeight+4)+cellHeight);
                   canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
               }
           }
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bitmaps' own sizes play no part; each axis is sized from its spec alone by
        // measureSize.
        setMeasuredDimension(
                measureSize(widthMeasureSpec),
                measureSize(heightMeasureSpec)
        );
    }
}
