package org.welnovel.messenger;

import org.welnovel.tgnet.NetObjects;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One account's stored data: the photos kept for each user.
 */
public class MessagesStorage {

    private static final MessagesStorage[] instances = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    private final ConcurrentHashMap<Long, ArrayList<NetObjects.Photo>> userPhotos = new ConcurrentHashMap<>();

    public static MessagesStorage getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new MessagesStorage();
            }
            return instances[num];
        }
    }

    public void clearUserPhotos(long userId) {
        userPhotos.remove(userId);
    }
}
