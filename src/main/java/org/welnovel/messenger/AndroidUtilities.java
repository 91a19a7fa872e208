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

    /** Sends the user to sign in again (the session is no longer valid). */
    public static void presentLogin(org.welnovel.ui.ActionBar.BaseFragment fragment, Runnable onDone) {
        Context context = fragment.getParentActivity() != null ? fragment.getParentActivity() : ApplicationLoader.applicationContext;
        android.content.Intent intent = new android.content.Intent(context, org.welnovel.ui.IntroActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** This device's id (Android's id of the app on this device). */
    public static String getDeviceId() {
        String id = android.provider.Settings.Secure.getString(ApplicationLoader.applicationContext.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** Tells the user to sign in first, and offers to. */
    public static void showLoginAlert(org.welnovel.ui.ActionBar.BaseFragment fragment, Runnable onDone) {
        if (fragment.getParentActivity() == null) {
            return;
        }
        new android.app.AlertDialog.Builder(fragment.getParentActivity())
                .setMessage(LocaleController.getString("LoginFirst", tadb.knyvzmmx.frflxcfwv.R.string.wallet_login_first))
                .setPositiveButton(LocaleController.getString("Login", tadb.knyvzmmx.frflxcfwv.R.string.wallet_login), (d, w) -> presentLogin(fragment, onDone))
                .setNegativeButton(LocaleController.getString("Cancel", tadb.knyvzmmx.frflxcfwv.R.string.wallet_cancel), null)
                .show();
    }
}
