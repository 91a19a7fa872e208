package org.welnovel.messenger;

import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * Tells observers of app events, by id: one center per account, and a global one. Notifications
 * are delivered on the main thread.
 */
public class NotificationCenter {

    private static int totalEvents = 1;

    public static final int updateInterfaces = totalEvents++;
    public static final int userInfoChanged = totalEvents++;
    public static final int networkCheckResult = totalEvents++;
    public static final int pluginsVersionCheck = totalEvents++;
    public static final int knockMediaUploaded = totalEvents++;
    public static final int knockMessageReceived = totalEvents++;
    public static final int walletAssetsLoaded = totalEvents++;
    public static final int walletInfoChanged = totalEvents++;
    public static final int walletCoinFocusChanged = totalEvents++;
    public static final int closeMiniProgram = totalEvents++;

    public static final int qrLoginOpened = totalEvents++;
    public static final int payConfigLoaded = totalEvents++;
    public static final int walletPayResult = totalEvents++;
    public static final int walletRequestFailed = totalEvents++;

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, int account, Object... args);
    }

    private static final int GLOBAL = -1;
    private static final NotificationCenter[] instances = new NotificationCenter[5];
    private static volatile NotificationCenter globalInstance;

    private final int currentAccount;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    private NotificationCenter(int account) {
        currentAccount = account;
    }

    public static NotificationCenter getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new NotificationCenter(num);
            }
            return instances[num];
        }
    }

    public static NotificationCenter getInstance() {
        if (globalInstance == null) {
            synchronized (NotificationCenter.class) {
                if (globalInstance == null) {
                    globalInstance = new NotificationCenter(GLOBAL);
                }
            }
        }
        return globalInstance;
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        synchronized (observers) {
            ArrayList<NotificationCenterDelegate> list = observers.get(id);
            if (list == null) {
                observers.put(id, list = new ArrayList<>());
            }
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    public void removeObserver(NotificationCenterDelegate observer, int id) {
        synchronized (observers) {
            ArrayList<NotificationCenterDelegate> list = observers.get(id);
            if (list != null) {
                list.remove(observer);
            }
        }
    }

    public void postNotificationName(final int id, final Object... args) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AndroidUtilities.runOnUIThread(() -> postNotificationName(id, args));
            return;
        }
        ArrayList<NotificationCenterDelegate> list;
        synchronized (observers) {
            ArrayList<NotificationCenterDelegate> current = observers.get(id);
            list = current == null ? new ArrayList<>() : new ArrayList<>(current);
        }
        for (NotificationCenterDelegate observer : list) {
            observer.didReceivedNotification(id, currentAccount, args);
        }
    }
}
