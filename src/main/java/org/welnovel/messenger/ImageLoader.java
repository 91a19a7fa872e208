package org.welnovel.messenger;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import org.welnovel.tgnet.NetObjects;

/**
 * The images decoded in memory, by photo and filter ("50_50" is a 50dp square).
 */
public class ImageLoader {

    private static final ImageLoader instance = new ImageLoader();

    private final LruCache<String, Bitmap> memCache = new LruCache<>(64);

    public static ImageLoader getInstance() {
        return instance;
    }

    /** The image in memory for the photo and filter; its bitmap is null when it is not there. */
    public BitmapDrawable loadImage(NetObjects.Photo photo, Object thumb, String filter) {
        return new BitmapDrawable(ApplicationLoader.applicationContext.getResources(), memCache.get(photo.id + "@" + filter));
    }
}
