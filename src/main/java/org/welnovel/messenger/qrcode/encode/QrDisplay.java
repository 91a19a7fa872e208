/*
 * Declares how QR code bitmaps are built and shown in an ImageView, with an optional centre icon
 * given as a Bitmap, a Drawable or a resource id. The implementation turns each icon form into a
 * Bitmap and routes every build and display call into createQrWithBitmapFlag, whose boolean
 * decides whether the icon is drawn.
 */
package org.welnovel.messenger.qrcode.encode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

interface QrDisplay {

    void displayQr(String content, ImageView imageView, Bitmap iconBitmap);

    Bitmap createBitmapFromDrawable(Drawable iconDrawable);

    Bitmap createQrWithIcon(String content, int desiredSize, Drawable iconDrawable);

    void displayQrWithIconRes(String content, ImageView imageView, int iconRes);

    Bitmap createQr(String content, int desiredSize);

    Bitmap createQrWithBitmap(String content, int desiredSize, Bitmap iconBitmap);

    void displayQrWithDrawable(String content, ImageView imageView, Drawable iconDrawable);

    Bitmap loadIconRes(int iconRes);

    Bitmap createQrWithIconRes(String content, int desiredSize, int iconRes);

    /**
     * In the implementation, the icon is scaled to one fifth of the QR width and centred. A null
     * or zero-size QR yields null, and a missing icon returns the QR unchanged.
     */
    Bitmap overlayIcon(Bitmap iconBitmap, Bitmap qrBitmap);

    void displayQrWithDrawableFlag(String content, ImageView imageView, Drawable iconDrawable, boolean iconVisibility);

    Bitmap createQrWithDrawableFlag(String content, int desiredSize, Drawable iconDrawable, boolean iconVisibility);

    void displayQrWithIconResFlag(String content, ImageView imageView, int iconRes, boolean iconVisibility);

    void displayQrWithBitmapFlag(String content, ImageView imageView, Bitmap iconBitmap, boolean iconVisibility);

    Bitmap createQrWithIconResFlag(String content, int desiredSize, int iconRes, boolean iconVisibility);

    Bitmap createQrWithBitmapFlag(String content, int desiredSize, Bitmap bmp, boolean iconVisibility);

    void displayPlainQr(String content, ImageView imageView);
}
