package org.welnovel.messenger;

import org.welnovel.tgnet.NetObjects;

import java.io.File;

/**
 * Where the account's downloaded files are kept.
 */
public class FileLoader {

    /** The local file of a location ("volume_local.jpg"), in the cache folder when cache is set. */
    public static File getFilePath(NetObjects.FileLocation location, boolean cache) {
        File dir = cache ? ApplicationLoader.applicationContext.getCacheDir() : ApplicationLoader.applicationContext.getFilesDir();
        return new File(dir, location.volume_id + "_" + location.local_id + ".jpg");
    }

    /** The local file of a chat photo ("photo_id.jpg"), in the cache folder when cache is set. */
    public static File getPathToAttach(NetObjects.Photo photo, boolean cache) {
        File dir = cache ? ApplicationLoader.applicationContext.getCacheDir() : ApplicationLoader.applicationContext.getFilesDir();
        return new File(dir, "photo_" + photo.id + ".jpg");
    }
}
