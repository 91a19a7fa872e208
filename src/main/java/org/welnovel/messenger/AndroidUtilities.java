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
        minKeyboardHeight = dp(200);
        minKeyboardHeightLand = dp(120);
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

    /** The device's model name. */
    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /** The whole display's size in pixels, width first. */
    public static android.graphics.Point getRealScreenSize() {
        android.graphics.Point size = new android.graphics.Point();
        android.view.WindowManager manager = (android.view.WindowManager) ApplicationLoader.applicationContext.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getRealSize(size);
        return size;
    }

    private static android.telephony.TelephonyManager telephony() {
        return (android.telephony.TelephonyManager) ApplicationLoader.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The name of the mobile network's operator ("" without one). */
    public static String getNetworkOperatorName() {
        String name = telephony().getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The mobile network's country code (MCC) and network code (MNC), "" when unknown. */
    public static String[] getOperatorCodes() {
        String operator = telephony().getNetworkOperator();
        if (operator == null || operator.length() < 4) {
            return new String[]{"", ""};
        }
        return new String[]{operator.substring(0, 3), operator.substring(3)};
    }

    /** The mobile network's ISO country code ("" when unknown). */
    public static String getIsoCountryCode() {
        String iso = telephony().getNetworkCountryIso();
        return iso == null ? "" : iso;
    }

    /** The device's model and its SIM's operator. */
    public static String[] getDeviceInfo() {
        String sim = telephony().getSimOperatorName();
        return new String[]{getDeviceModel(), sim == null ? "" : sim};
    }

    /** The first IPv4 address of the device that is not the loopback, or null. */
    public static String getIpAddress() {
        try {
            for (java.net.NetworkInterface face : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public static String formatDate(long time, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(new java.util.Date(time));
    }

    /** Writes a diagnostics log file to the app's external files, generalLog/<type>/<fileName>. */
    public static void writeLogFile(String type, String fileName, String content, boolean append) {
        java.io.File root = ApplicationLoader.applicationContext.getExternalFilesDir(null);
        if (root == null) {
            return;
        }
        java.io.File dir = new java.io.File(root, "generalLog/" + type);
        dir.mkdirs();
        try (java.io.FileWriter writer = new java.io.FileWriter(new java.io.File(dir, fileName), append)) {
            writer.write(content == null ? "" : content);
        } catch (java.io.IOException e) {
            FileLog.error("log file " + fileName + " not written", e);
        }
    }

    /** No decoder for the server's encoded answers ships with the app: the bytes come back as they are. */
    public static byte[] decodeBytes(byte[] data) {
        return data;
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

    /** dp to pixels, unrounded. */
    public static float dpf2(int value) {
        return density * value;
    }

    public static final android.view.animation.Interpolator interpolator = new android.view.animation.DecelerateInterpolator();
    public static android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
    public static android.graphics.Point displaySize = new android.graphics.Point();

    static {
        displayMetrics.setTo(android.content.res.Resources.getSystem().getDisplayMetrics());
        displaySize.set(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /** Takes the screen's density and size from the current configuration. */
    public static void checkDisplaySize(Context context, Configuration newConfiguration) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        minKeyboardHeight = dp(200);
        minKeyboardHeightLand = dp(120);
        displayMetrics.setTo(metrics);
        displaySize.set(metrics.widthPixels, metrics.heightPixels);
    }

    /** Shakes the view sideways by x dp, six short moves each the other way, then back in place (num: moves made). */
    public static void shakeView(final android.view.View view, final float x, final int num) {
        if (view == null) {
            return;
        }
        if (num == 6) {
            view.setTranslationX(0);
            return;
        }
        view.animate().translationX(dp(x)).setDuration(50).withEndAction(() -> shakeView(view, num == 5 ? 0 : -x, num + 1)).start();
    }

    // payments
    public static void hideKeyboard(android.view.View view) {
        if (view == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static final java.util.HashSet<Integer> adjustResizeRequests = new java.util.HashSet<>();

    /** A page (by its classGuid) wants the window resized for the keyboard while it shows. */
    public static void requestAdjustResize(Context context, int classGuid) {
        if (!(context instanceof android.app.Activity)) {
            return;
        }
        adjustResizeRequests.add(classGuid);
        ((android.app.Activity) context).getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void removeAdjustResize(Context context, int classGuid) {
        if (!(context instanceof android.app.Activity) || !adjustResizeRequests.remove(classGuid) || !adjustResizeRequests.isEmpty()) {
            return;
        }
        ((android.app.Activity) context).getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void showToast(String text) {
        org.welnovel.ui.components.ToastUtilKt.showToast(text);
    }

    public static void showErrorToast(String text) {
        android.widget.Toast.makeText(org.welnovel.messenger.ApplicationLoader.applicationContext, text, android.widget.Toast.LENGTH_LONG).show();
    }

    private static final java.util.HashMap<String, android.graphics.Typeface> typefaces = new java.util.HashMap<>();

    /** A font from the app's assets; null when the app has none under that path. */
    public static android.graphics.Typeface getTypeface(String assetPath) {
        synchronized (typefaces) {
            if (!typefaces.containsKey(assetPath)) {
                android.graphics.Typeface typeface = null;
                try {
                    typeface = android.graphics.Typeface.createFromAsset(org.welnovel.messenger.ApplicationLoader.applicationContext.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    FileLog.error("no font " + assetPath);
                }
                typefaces.put(assetPath, typeface);
            }
            return typefaces.get(assetPath);
        }
    }

    public static int getColor(int colorRes) {
        return org.welnovel.messenger.ApplicationLoader.applicationContext.getResources().getColor(colorRes);
    }

    /** Shows or hides a view, fading it (and scaling it from scale) when animated. */
    public static void updateViewVisibilityAnimated(android.view.View view, boolean show, float scale, boolean animated) {
        if (view == null || (view.getVisibility() == android.view.View.VISIBLE) == show && view.getAlpha() == (show ? 1f : 0f)) {
            return;
        }
        view.animate().cancel();
        if (!animated) {
            view.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            view.setAlpha(show ? 1f : 0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
            return;
        }
        if (show && view.getVisibility() != android.view.View.VISIBLE) {
            view.setVisibility(android.view.View.VISIBLE);
            view.setAlpha(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        android.view.ViewPropertyAnimator animator = view.animate().alpha(show ? 1f : 0f).scaleX(show ? 1f : scale).scaleY(show ? 1f : scale).setDuration(150);
        if (!show) {
            animator.withEndAction(() -> view.setVisibility(android.view.View.GONE));
        }
        animator.start();
    }

    /** The height of the system's status bar. */
    public static int statusBarHeight = statusBarHeight();

    private static int statusBarHeight() {
        int id = android.content.res.Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? android.content.res.Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    /** dp to pixels, unrounded. */
    public static float dpf(float value) {
        return density * value;
    }
}
