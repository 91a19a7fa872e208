package org.welnovel.messenger.voip;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's device id: a random UUID made once and kept in the preferences.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id == null) {
                        id = UUID.randomUUID().toString();
                        prefs.edit().putString(PREFS_DEVICE_ID, id).commit();
                    }
                    uuid = UUID.fromString(id);
                }
            }
        }
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
