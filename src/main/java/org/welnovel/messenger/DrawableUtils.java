package org.welnovel.messenger;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public class DrawableUtils {

    /** Draws the drawable into a new bitmap; a width or height of 0 takes the drawable's own. */
    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
        int h = height > 0 ? height : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
