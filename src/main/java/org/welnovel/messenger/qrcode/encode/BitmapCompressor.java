package org.welnovel.messenger.qrcode.encode;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Compress Bitmaps so that they are below a maximum number of bytes. The image
 * is first rescaled based on its JPEG size at quality 100, then shrunk step by
 * step until the encoded JPEG fits into the maximum number of bytes.
 *
 */
public class BitmapCompressor implements BitmapProcessor {

	/** The maximum number of bytes for the compressed image data. */
	private int maxBytes;

    /** The largest JPEG quality to try. */
    private static final int MAX_IMAGE_QUALITY = 100;

    /** The default max compressed image size. */
    private static final int QUALITY_DEFAULT = 64;

    public BitmapCompressor() {
    	maxBytes = QUALITY_DEFAULT * 1024;
    }

    /**
     * Compresses an image to a maximum number of bytes
     *
     * @return bytes The resulting compressed image JPEG. These bytes can be
     *         directly decoded via
     *         {@link BitmapFactory#decodeByteArray(byte[], int, int)}
     */
    private byte[] compressToLimit(Bitmap imageBitmap) {
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
		imageBitmap.compress(CompressFormat.JPEG, MAX_IMAGE_QUALITY, out);

		byte[] bytes = out.toByteArray();

        // Scale down the image to try to get smaller file size with less quality loss
        float scaleValue = Math.min(1.0f, (float) Math.sqrt((float) maxBytes / bytes.length));

        Matrix matrix = new Matrix();
        matrix.setScale(scaleValue, scaleValue);
        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
        out.reset();
        imageBitmap.compress(CompressFormat.JPEG, MAX_IMAGE_QUALITY, out);

        while (out.toByteArray().length > maxBytes) {
            matrix.setScale(0.9f, 0.9f);
            imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
            out.reset();
            imageBitmap.compress(CompressFormat.JPEG, MAX_IMAGE_QUALITY, out);
        }
		return out.toByteArray();
    }

	@Override
	public Bitmap process(Bitmap imageBitmap) {
		byte[] bytes = compressToLimit(imageBitmap);
		return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes),
				null, null);
	}

	/**
	 * Sets the image quality. The parameter is in kilobytes.
	 *
	 */
	public void setQuality(int quality) {
        this.maxBytes = 1024 * quality;
	}
}
