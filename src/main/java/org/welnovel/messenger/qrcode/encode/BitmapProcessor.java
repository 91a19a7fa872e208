package org.welnovel.messenger.qrcode.encode;

import android.graphics.Bitmap;

public interface BitmapProcessor {

    /**
     * Process the bitmap
     *
     * @param bm bitmap
     * @return compressed bitmap
     */
    Bitmap process(Bitmap bm);
}
