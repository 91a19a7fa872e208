package org.welnovel.messenger;

import java.io.File;

/**
 * The app's media: init() makes the media cache folder.
 */
public class MediaController {

    private static volatile File mediaDir;

    public static void init() {
        if (mediaDir == null) {
            File dir = new File(ApplicationLoader.applicationContext.getCacheDir(), "media");
            dir.mkdirs();
            mediaDir = dir;
        }
    }
}
