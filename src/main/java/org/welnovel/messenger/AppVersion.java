package org.welnovel.messenger;

import android.content.Context;

/**
 * The app's version name, as its package declares it.
 */
public class AppVersion {

    public static String getVersionName() {
        try {
            Context context = ApplicationLoader.applicationContext;
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
