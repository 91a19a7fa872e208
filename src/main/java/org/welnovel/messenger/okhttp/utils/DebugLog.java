/*
 * Writes error-level messages to the Android log under the tag "okhttp", and only when BuildVars
 * enables logs.
 */
package org.welnovel.messenger.okhttp.utils;

import android.util.Log;

import org.welnovel.messenger.BuildVars;

/**
 * Debug Log
 *
 */
public class DebugLog {
    public static void logError(String log) {
        if (BuildVars.LOGS_ENABLED) {
            Log.e("okhttp", log);
        }
    }
}
