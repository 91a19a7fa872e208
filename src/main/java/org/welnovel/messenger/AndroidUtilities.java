package org.welnovel.messenger;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

/**
 * Screen, thread and device helpers.
 */
public class AndroidUtilities {

    public static float density = 1;
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0 && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        uiHandler.removeCallbacks(runnable);
    }

    public static int dp(float value) {
        return value == 0 ? 0 : (int) Math.ceil(density * value);
    }

    /** Keeps the screen density of the current configuration. */
    public static void updateDisplayConfig(Context context, Configuration newConfiguration) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Whether the app has not been disabled on this device. */
    public static boolean checkAppEnabled(Context context) {
        int state = context.getPackageManager().getApplicationEnabledSetting(context.getPackageName());
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
    }

    /** Whether Google Play services are installed. */
    public static boolean hasGooglePlayServices() {
        try {
            ApplicationLoader.applicationContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The least keyboard heights (px) that the settings keep, portrait and landscape. */
    public static int minKeyboardHeight = dp(200);
    public static int minKeyboardHeightLand = dp(120);

    /** Whether the screen is a tablet's (smallest width 600dp or more). */
    public static boolean isTablet() {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** dp to pixels, unrounded. */
    public static float dpf2(int value) {
        return density * value;
    }
}
