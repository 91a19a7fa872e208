package org.welnovel.messenger;

import org.welnovel.tgnet.ConnectionsManager;

/**
 * The signed-in accounts: the selected one with the server it talks to.
 */
public class AccountManager {

    public static final AccountManager instance = new AccountManager();

    /** The selected account, or null when no user is signed in. */
    public UserAccount getCurrentAccount() {
        UserConfig config = UserConfig.getInstance(UserConfig.selectedAccount);
        config.loadConfig();
        if (!config.isClientActivated()) {
            return null;
        }
        return new UserAccount("http://" + ConnectionsManager.getServerAddress());
    }
}
