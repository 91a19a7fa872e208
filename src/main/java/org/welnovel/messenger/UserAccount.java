package org.welnovel.messenger;

/**
 * One signed-in account: the URL of its server.
 */
public class UserAccount {

    private final String serverUrl;

    public UserAccount(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
