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
        bitmap = android.graphics.BitmapFactory.decodeFile(FileLoader.getFilePath(location, true).getPath());
    }

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }
}
