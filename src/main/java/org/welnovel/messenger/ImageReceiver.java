package org.welnovel.messenger;

import java.io.File;

/**
 * Receives an account's images: prepare() makes the account's image cache folder.
 */
public class ImageReceiver {

    private static final ImageReceiver[] instances = new ImageReceiver[UserConfig.MAX_ACCOUNT_COUNT];

    private int currentAccount;
    private File cacheDir;

    public static ImageReceiver getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new ImageReceiver();
                instances[num].currentAccount = num;
            }
            return instances[num];
        }
    }

    public void prepare() {
        cacheDir = new File(ApplicationLoader.applicationContext.getCacheDir(), "images" + currentAccount);
        cacheDir.mkdirs();
    }

    private android.graphics.Bitmap bitmap;

    /** Loads the image of a file location from the local cache (null while it is not there). */
    public void setImage(org.welnovel.tgnet.NetObjects.FileLocation location, String filter,
                         android.graphics.drawable.Drawable thumb, String ext, int cacheType) {
        setImage(FileLoader.getFilePath(location, true).getPath(), 1);
    }

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }

    private android.graphics.BitmapShader shader;
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private final android.graphics.RectF drawRegion = new android.graphics.RectF();
    private final android.graphics.Matrix matrix = new android.graphics.Matrix();
    private int width;
    private int height;
    private int roundRadius;
    private boolean animating;

    /** Loads the image file, scaled by scale (1 keeps its size); a file that can't be read gives no image. */
    public void setImage(String fileName, float scale) {
        android.graphics.Bitmap decoded = null;
        try {
            byte[] data = java.nio.file.Files.readAllBytes(new File(fileName).toPath());
            decoded = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (java.io.IOException ignore) {
        }
        if (decoded != null && scale != 1) {
            decoded = android.graphics.Bitmap.createScaledBitmap(decoded, Math.max(1, (int) (decoded.getWidth() * scale)), Math.max(1, (int) (decoded.getHeight() * scale)), true);
        }
        bitmap = decoded;
        shader = decoded == null ? null : new android.graphics.BitmapShader(decoded, android.graphics.Shader.TileMode.CLAMP, android.graphics.Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    public boolean hasImage() {
        return bitmap != null;
    }

    public void setAnimating(boolean value) {
        animating = value;
    }

    public void setWidth(int value) {
        width = value;
    }

    public void setHeight(int value) {
        height = value;
    }

    public void setRoundRadius(int value) {
        roundRadius = value;
    }

    public void setImageCoords(int x, int y, int w, int h) {
        drawRegion.set(x, y, x + w, y + h);
    }

    /** Draws the image over its coords, scaled to fill them, with the round radius. */
    public void draw(android.graphics.Canvas canvas) {
        if (bitmap == null || drawRegion.isEmpty()) {
            return;
        }
        float s = Math.max(drawRegion.width() / bitmap.getWidth(), drawRegion.height() / bitmap.getHeight());
        matrix.setScale(s, s);
        matrix.postTranslate(drawRegion.left + (drawRegion.width() - bitmap.getWidth() * s) / 2, drawRegion.top + (drawRegion.height() - bitmap.getHeight() * s) / 2);
        shader.setLocalMatrix(matrix);
        canvas.drawRoundRect(drawRegion, roundRadius, roundRadius, paint);
    }
}
