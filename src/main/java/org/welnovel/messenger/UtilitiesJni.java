/*
 * Declares native helpers whose bodies live in native code: symlink reads by path or descriptor,
 * bitmap pinning and blurring, AES IGE and CTR transforms over buffers, video frame conversion,
 * and WebP decoding into a bitmap. Callers pass sizes, offsets and strides explicitly because the
 * native side works on raw buffers.
 */
package org.welnovel.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

public class UtilitiesJni {

	public static native String readlink(String path);

	public static native String readlinkFd(int fd);

	public static native int pinBitmap(Bitmap bitmap);

	public static native void unpinBitmap(Bitmap bitmap);

	public static native void blurBitmap(Object bitmap, int radius, int flags,
			int width, int height, int stride);

	public static native void calcCDT(ByteBuffer source, int width, int height,
			ByteBuffer output, ByteBuffer work);

	/**
	 * encrypt picks the direction; offset and length choose the range of buffer.
	 */
	public static native void aesIgeEncryption(ByteBuffer buffer, byte[] key,
			byte[] iv, boolean encrypt, int offset, int length);

	public static native void aesCtrDecryption(ByteBuffer buffer, byte[] key,
			byte[] iv, int offset, int length);

	/**
	 * Byte-array form of aesCtrDecryption, with an extra fileOffset argument.
	 */
	public static native void aesCtrDecryptionByteArray(byte[] data, byte[] key, byte[] iv, int offset, int length, int fileOffset);

	public static native int convertVideoFrame(ByteBuffer source, ByteBuffer destination, int format, int width, int aspectRatio, int height, int padding);

	public static native boolean loadWebpImage(Bitmap bitmap, ByteBuffer buffer, int length, BitmapFactory.Options options, boolean unpin);
}
