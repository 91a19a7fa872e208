package org.welnovel.messenger.qrcode.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

public class QrCodeDisplay implements QrDisplay {
	private final static int NO_ICON = 0;

	private ShadowActivity activity;
	private BitmapCompressor compressor;

	public QrCodeDisplay(ShadowActivity activity){
		setActivity(activity);
		compressor = new BitmapCompressor();
	}


    @Override
    public void displayQr(String content, ImageView imageView, Bitmap iconBitmap) {
        // Delegate to the "with bitmap flag" method, ensuring the icon is shown
        displayQrWithBitmapFlag(content, imageView, iconBitmap, true);
    }

    @Override
    public Bitmap createBitmapFromDrawable(Drawable drawable) {
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();

		Bitmap.Config config = Config.RGB_565;
		if (drawable.getOpacity() != PixelFormat.OPAQUE)
			config = Config.ARGB_8888;

        // Create a new bitmap and draw the drawable on it
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
	}

    @Override
    public Bitmap createQrWithIcon(String qrContent, int desiredSize, Drawable iconDrawable) {
        // Delegate to the "with drawable flag" method, ensuring the icon is included
        return createQrWithDrawableFlag(qrContent, desiredSize, iconDrawable, true);
	}

    @Override
    public void displayQrWithIconRes(String qrContent, ImageView imageView, int iconResId) {
        // Delegate to the "with resource flag" method, ensuring the icon is included
        displayQrWithIconResFlag(qrContent, imageView, iconResId, true);
	}

    @Override
    public Bitmap createQr(String qrContent, int desiredSize) {
        // Delegate to the method for creating a QR code with a resource icon, but pass no icon
        return createQrWithIconRes(qrContent, desiredSize, NO_ICON);
	}

    @Override
    public Bitmap createQrWithBitmap(String qrContent, int desiredSize, Bitmap iconBitmap) {
        // Delegate to the "with bitmap flag" method, ensuring the icon is included
        return createQrWithBitmapFlag(qrContent, desiredSize, iconBitmap, true);
	}

    @Override
    public void displayQrWithDrawable(String qrContent, ImageView imageView, Drawable iconDrawable) {
        // Delegate to the "with drawable flag" method, ensuring the icon is included
        displayQrWithDrawableFlag(qrContent, imageView, iconDrawable, true);
	}

    @Override
    public Bitmap loadIconRes(int iconResId) {
        // Retrieve the context from the ShadowActivity
        Context context = (Context) activity;

        // Decode the icon from the resource ID
        return BitmapFactory.decodeResource(context.getResources(), iconResId);
    }

    @Override
    public Bitmap createQrWithIconRes(String qrContent, int desiredSize, int iconResId) {
        // Delegate to the "with resource flag" method, ensuring the icon is included
        return createQrWithIconResFlag(qrContent, desiredSize, iconResId, true);
	}

    @Override
    public Bitmap overlayIcon(Bitmap iconBitmap, Bitmap qrBitmap) {
        // If the qrBitmap is null, return null
        if (qrBitmap == null) {
            return null;
        }

        // If the iconBitmap is null, return qrBitmap
        if (iconBitmap == null) {
            return qrBitmap;
        }

        // Get the width and height of the QR code bitmap
        int w = qrBitmap.getWidth();
        int h = qrBitmap.getHeight();

        // Get the width and height of the icon bitmap
        int icon_w = iconBitmap.getWidth();
        int icon_h = iconBitmap.getHeight();

        // If the width or height of qrBitmap is 0, return null
        if (w == 0 || h == 0) {
            return null;
        }

        // If the width or height of iconBitmap is 0, return qrBitmap
        if (icon_w == 0 || icon_h == 0) {
            return qrBitmap;
        }

        // Calculate the scale of the icon bitmap relative to the QR code bitmap
        float scaleSize = 1.0f * w / 5 / (icon_w);

        // Create a new bitmap with the same dimensions as the QR code bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);

		try {
			// Create a canvas on the new bitmap
			Canvas canvas = new Canvas(bitmap);

			// Draw the QR code bitmap on the canvas
			canvas.drawBitmap(qrBitmap, 0, 0, null);

			// Scale the canvas
			canvas.scale(scaleSize, scaleSize, w / 2, (h) / 2);

			// Draw the icon bitmap on the canvas
            canvas.drawBitmap(iconBitmap, (w - icon_w) / 2, (h - icon_h) / 2, null);

			// Save the canvas
			canvas.save();
			canvas.restore();

		} catch (Exception e) {
			bitmap = qrBitmap;
			e.printStackTrace();
		}
		// Return the new bitmap
		return bitmap;
	}

    @Override
    public void displayQrWithDrawableFlag(String qrContent, ImageView imageView, Drawable iconDrawable, boolean iconFlag) {
        // Check if the provided drawable is null, and if not, create a bitmap from the drawable
        Bitmap bitmap = (iconDrawable == null) ? null : createBitmapFromDrawable(iconDrawable);

        // Delegate the task to the "displayQrWithBitmapFlag" method with the generated or null bitmap
        displayQrWithBitmapFlag(qrContent, imageView, bitmap, iconFlag);
    }

    @Override
    public Bitmap createQrWithDrawableFlag(String qrContent, int desiredSize, Drawable iconDrawable, boolean iconFlag) {
        // Check if the provided drawable is null, and if not, create a bitmap from the drawable
        Bitmap bitmap = (iconDrawable == null) ? null : createBitmapFromDrawable(iconDrawable);

        // Delegate the task to the "createQrWithBitmapFlag" method with the generated or null bitmap
        return createQrWithBitmapFlag(qrContent, desiredSize, bitmap, iconFlag);
    }

    @Override
    public void displayQrWithIconResFlag(String qrContent, ImageView imageView, int iconResId, boolean iconFlag) {
        // Determine the bitmap to be used, either from the provided resource ID or null
        Bitmap bitmap = (iconResId != NO_ICON) ? loadIconRes(iconResId) : null;

        // Delegate the task to the "displayQrWithBitmapFlag" method with the loaded or null bitmap
        displayQrWithBitmapFlag(qrContent, imageView, bitmap, iconFlag);
    }

    @Override
    public void displayQrWithBitmapFlag(String qrContent, ImageView imageView, Bitmap iconBitmap, boolean iconFlag) {
        // Create a DisplayMetrics object to hold the metrics of the device's display
        DisplayMetrics dm = new DisplayMetrics();

        // Retrieve the default display metrics from the activity's window manager
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Calculate the desired size of the QR code based on the device's screen width
        int desiredSize = dm.widthPixels;

        // Generate the QR code bitmap with the specified content, size, and icon
        Bitmap qrCodeBitmap = createQrWithBitmapFlag(qrContent, desiredSize, iconBitmap, iconFlag);

        // If the QR code bitmap is not null, set it as the image for the provided ImageView
        if (qrCodeBitmap != null) {
            imageView.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public Bitmap createQrWithIconResFlag(String qrContent, int desiredSize, int iconResId, boolean iconFlag) {
        // Determine the bitmap to be used, either from the provided resource ID or null
        Bitmap bitmap = (iconResId != NO_ICON) ? loadIconRes(iconResId) : null;

        // Delegate the task to the "createQrWithBitmapFlag" method with the loaded or null bitmap
        return createQrWithBitmapFlag(qrContent, desiredSize, bitmap, iconFlag);
    }

    @Override
    public Bitmap createQrWithBitmapFlag(String qrContent, int desiredSize, Bitmap bmp, boolean iconFlag) {
        try {
            // Define hints for QR code encoding
            Map<EncodeHintType, Object> hints = new HashMap<>();

            // Set the character encoding for the QR code
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            // Set the error correction level for the QR code
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // Set the margin size for the QR code
            hints.put(EncodeHintType.MARGIN, 2);

            // Encode the QR code
            BitMatrix encode = new QRCodeWriter().encode(qrContent, BarcodeFormat.QR_CODE, desiredSize, desiredSize, hints);
            int width = encode.getWidth();
            int[] pixels = new int[width * encode.getHeight()];

            // Set pixel values for the QR code bitmap
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = encode.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            // Create a new bitmap for the QR code
            Bitmap qrCodeBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, width);

            // If iconFlag is true and bmp is not null, overlay the icon bitmap onto the QR code bitmap
            if (bmp != null && iconFlag) {
                qrCodeBitmap = overlayIcon(bmp, qrCodeBitmap);
            }

            // Compress the result and return the processed bitmap
            return compressor.process(qrCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
		return null;
	}

    @Override
    public void displayPlainQr(String qrContent, ImageView imageView) {
        // Display a plain QR code without an icon by providing a resource ID of NO_ICON
        displayQrWithIconResFlag(qrContent, imageView, NO_ICON, false);
    }

    public void setActivity(ShadowActivity activity) {
        this.activity = activity;
    }
}
