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

    public static final android.view.animation.Interpolator interpolator = new android.view.animation.DecelerateInterpolator();
    public static android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
    public static android.graphics.Point displaySize = new android.graphics.Point();

    static {
        displayMetrics.setTo(android.content.res.Resources.getSystem().getDisplayMetrics());
        displaySize.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
