package org.welnovel.ui.components;

import android.content.Context;

import org.welnovel.messenger.ApplicationLoader;

/**
 * The user's switch for the diagnostic pings ("ping_disabled" in the "ping" preferences; on by default).
 */
public class PingSwitch {

    private static final PingSwitch instance = new PingSwitch();

    public static PingSwitch getInstance() {
        return instance;
    }

    public boolean isPingDisabled() {
        return ApplicationLoader.applicationContext.getSharedPreferences("ping", Context.MODE_PRIVATE)
                .getBoolean("ping_disabled", false);
    }
}
