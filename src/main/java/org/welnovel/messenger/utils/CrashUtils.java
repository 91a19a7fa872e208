package org.welnovel.messenger.utils;

import java.io.File;

import org.welnovel.messenger.FileLog;

/**
 * Crash reports: init() makes the folder that crash dumps go to.
 */
public class CrashUtils {

    public static void init() {
        String dir = FileLog.getInstance().getCrashDumpDir();
        if (dir != null) {
            new File(dir).mkdirs();
        }
    }
}
