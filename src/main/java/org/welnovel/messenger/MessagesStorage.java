package org.welnovel.messenger;

/**
 * One account's stored data. This device keeps no user photos, so there are none to clear.
 */
public class MessagesStorage {

    private static final MessagesStorage[] instances = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    public static MessagesStorage getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new MessagesStorage();
            }
            return instances[num];
        }
    }

    public void clearUserPhotos(long userId) {
    }
}
