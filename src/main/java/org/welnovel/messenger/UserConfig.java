package org.welnovel.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.TlOutputStream;

/**
 * One account slot's stored config: the signed-in user, kept in the "userconfig<slot>"
 * preferences in its serialized form.
 */
public class UserConfig {

    public static final int MAX_ACCOUNT_COUNT = 5;

    public static int selectedAccount;

    private static final UserConfig[] instances = new UserConfig[MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private NetObjects.UserProfile currentUser;
    private long clientUserId;
    private boolean configLoaded;

    public static UserConfig getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new UserConfig(num);
            }
            return instances[num];
        }
    }

    private UserConfig(int account) {
        currentAccount = account;
    }

    private SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("userconfig" + currentAccount, Context.MODE_PRIVATE);
    }

    public synchronized void loadConfig() {
        if (configLoaded) {
            return;
        }
        String user = getPreferences().getString("user", null);
        if (user != null) {
            TlOutputStream stream = new TlOutputStream(Utilities.decodeHex(user));
            currentUser = NetObjects.UserProfile.deserialize(stream, stream.readInt32(false), false);
            if (currentUser != null) {
                clientUserId = currentUser.id;
            }
        }
        configLoaded = true;
    }

    public synchronized void saveConfig() {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (currentUser != null) {
            TlOutputStream stream = new TlOutputStream();
            currentUser.serializeToStream(stream);
            editor.putString("user", Utilities.bytesToHex(stream.toByteArray()));
        } else {
            editor.remove("user");
        }
        editor.apply();
    }

    public synchronized void setCurrentUser(NetObjects.UserProfile user) {
        currentUser = user;
        clientUserId = user == null ? 0 : user.id;
    }

    public synchronized NetObjects.UserProfile getCurrentUser() {
        return currentUser;
    }

    public long getClientUserId() {
        return clientUserId;
    }

    public boolean isClientActivated() {
        return currentUser != null;
    }

    /** Saves the config (withFile: the whole stored config, as saveConfig does). */
    public void saveConfig(boolean withFile) {
        saveConfig();
    }

    /** Whether the signed-in user has premium (as the server says of the user). */
    public boolean isPremium() {
        NetObjects.UserProfile user = getCurrentUser();
        return user != null && user.premium;
    }
}
