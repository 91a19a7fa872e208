/*
 * Stand-in for the Adjust attribution SDK (com.adjust.sdk), an analytics service that is not
 * rebuilt: it keeps the configuration and the session state and sends nothing.
 */
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
