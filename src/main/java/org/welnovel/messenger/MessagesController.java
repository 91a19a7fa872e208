package org.welnovel.messenger;

import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One account's users and session: it starts the account's session with the server.
 */
public class MessagesController {

    private static final MessagesController[] instances = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final int currentAccount;
    private final ConcurrentHashMap<Long, NetObjects.UserProfile> users = new ConcurrentHashMap<>();
    private volatile boolean started;

    public static MessagesController getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new MessagesController(num);
            }
            return instances[num];
        }
    }

    private MessagesController(int account) {
        currentAccount = account;
    }

    public boolean putUser(NetObjects.UserProfile user, boolean fromCache) {
        if (user == null) {
            return false;
        }
        users.put(user.id, user);
        if (!fromCache && user.id == UserConfig.getInstance(currentAccount).getClientUserId()) {
            UserConfig.getInstance(currentAccount).setCurrentUser(user);
            UserConfig.getInstance(currentAccount).saveConfig();
        }
        return true;
    }

    public NetObjects.UserProfile getUser(Long id) {
        return id == null ? null : users.get(id);
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the session: the server's config is fetched and its clock taken as the account's. */
    public void startup(boolean fromApp) {
        started = true;
        ConnectionsManager.getInstance(currentAccount).sendRequest(new NetObjects.GetConfigRequest(), (response, error) -> {
            if (response instanceof NetObjects.Config) {
                ConnectionsManager.getInstance(currentAccount).setServerTime(((NetObjects.Config) response).date);
                NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.updateInterfaces);
            }
        });
    }

    /** Sends this device's push token, for the push channel of the given type, to the server. */
    public static void registerPushToken(String token, int type) {
        NetObjects.RegisterPushTokenRequest request = new NetObjects.RegisterPushTokenRequest();
        request.token = token;
        request.token_type = type;
        ConnectionsManager.getInstance(UserConfig.selectedAccount).sendRequest(request, (response, error) -> {
            if (error != null) {
                FileLog.error("push token not registered: " + error.code + " " + error.text);
            }
        });
    }

    public static MessagesController getInstance() {
        return getInstance(UserConfig.selectedAccount);
    }

    /** Opens the user who has this username: the server resolves the name, and the user's page is presented over fragment. */
    public void openByUserName(String username, org.welnovel.ui.ActionBar.BaseFragment fragment, int type) {
        NetObjects.ResolveUsernameRequest request = new NetObjects.ResolveUsernameRequest();
        request.username = username;
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (response instanceof NetObjects.UserProfile) {
                NetObjects.UserProfile user = (NetObjects.UserProfile) response;
                putUser(user, false);
                android.os.Bundle args = new android.os.Bundle();
                args.putLong("user_id", user.id);
                fragment.presentFragment(new org.welnovel.ui.ProfileActivity(args));
            } else if (error != null) {
                FileLog.error("username not resolved: " + error.code + " " + error.text);
            }
        });
    }

    /** Marks the dialog read on the server up to maxPositiveId (the other values are not sent). */
    public void markDialogAsRead(long dialogId, int maxPositiveId, int maxNegativeId, int maxDate, boolean popup,
                                 boolean countDiff, int threadId, boolean readNow) {
        NetObjects.ReadHistoryRequest request = new NetObjects.ReadHistoryRequest();
        request.peer = dialogId;
        request.max_id = maxPositiveId;
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (error != null) {
                FileLog.error("read history " + dialogId + ": " + error.text);
            }
        });
    }

    public long getClientUserId() {
        return UserConfig.getInstance(currentAccount).getClientUserId();
    }

    public NetObjects.UserProfile getCurrentUser() {
        return UserConfig.getInstance(currentAccount).getCurrentUser();
    }

    /** The users this account knows. */
    public java.util.Collection<NetObjects.UserProfile> getUsers() {
        return users.values();
    }

    /** A peer by dialog id: negative ids are channels. */
    public org.welnovel.tgnet.PTRPC2.InputPeer getInputPeer(long id) {
        org.welnovel.tgnet.PTRPC2.InputPeer peer = new org.welnovel.tgnet.PTRPC2.InputPeer();
        if (id < 0) {
            peer.channel_id = -id;
        } else {
            peer.user_id = id;
        }
        return peer;
    }

    /** Closes a channel's fraud alert; onDone gets the closed alerts the server answers. */
    public void closeFraudAlert(int id, org.welnovel.tgnet.PTRPC2.InputPeer peer, java.util.function.Consumer<Object[]> onDone) {
        org.welnovel.tgnet.PTRPC2.CloseFraudAlertRequest request = new org.welnovel.tgnet.PTRPC2.CloseFraudAlertRequest();
        request.id = id;
        request.peer = peer;
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (response instanceof org.welnovel.tgnet.PTRPC2.FraudAlerts) {
                onDone.accept(((org.welnovel.tgnet.PTRPC2.FraudAlerts) response).alerts.toArray());
            } else if (error != null) {
                FileLog.error("close fraud alert " + id + ": " + error.text);
            }
        });
    }
}
