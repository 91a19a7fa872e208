package org.welnovel.messenger;

import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;

/**
 * Loads a signed-in account's data: the user's profile as the server has it now.
 */
public class AccountDataLoader {

    private static final AccountDataLoader[] instances = new AccountDataLoader[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;

    public static AccountDataLoader getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new AccountDataLoader(num);
            }
            return instances[num];
        }
    }

    private AccountDataLoader(int account) {
        currentAccount = account;
    }

    public void loadData() {
        NetObjects.GetUserRequest request = new NetObjects.GetUserRequest();
        request.user_id = UserConfig.getInstance(currentAccount).getClientUserId();
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (response instanceof NetObjects.UserProfile) {
                MessagesController.getInstance(currentAccount).putUser((NetObjects.UserProfile) response, false);
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.userInfoChanged);
            } else if (error != null) {
                FileLog.warn("account " + currentAccount + " data not loaded: " + error.text);
            }
        });
    }
}
