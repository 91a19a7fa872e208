package org.welnovel.messenger;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Fingerprint pay settings, by user: whether the user's signing key was made (its flag), and the
 * key's alias in the key store.
 */
public class FingerprintPrefs {

    private static volatile FingerprintPrefs instance;

    public static FingerprintPrefs getInstance() {
        if (instance == null) {
            synchronized (FingerprintPrefs.class) {
                if (instance == null) {
                    instance = new FingerprintPrefs();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("fingerprint", Context.MODE_PRIVATE);
    }

    public String getKeyFlag(long userId) {
        return getPreferences().getString("key_flag_" + userId, null);
    }

    public void setKeyFlag(long userId, String flag) {
        getPreferences().edit().putString("key_flag_" + userId, flag).apply();
    }

    public static String getKeyAlias(long userId) {
        return "fingerprint_pay_" + userId;
    }
}
