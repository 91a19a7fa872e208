package org.bradarex.apprtc;

import org.welnovel.messenger.FileLog;

/**
 * The call signalling's log: a tag and a message into the app's log.
 */
public class AppRtcLog {

    public static void log(String tag, String message) {
        FileLog.debug(tag + message);
    }
}
