package org.welnovel.messenger;

import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RpcResponse;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends an account's messages to the server.
 */
public class SendMessagesHelper {

    private static final SendMessagesHelper[] instances = new SendMessagesHelper[UserConfig.MAX_ACCOUNT_COUNT];
    private static final SecureRandom random = new SecureRandom();

    private final int currentAccount;

    public static SendMessagesHelper getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new SendMessagesHelper(num);
            }
            return instances[num];
        }
    }

    private SendMessagesHelper(int account) {
        currentAccount = account;
    }

    /** Sends a text to the dialog peer (a reply, web page, entities, markup and params are not sent). */
    public void sendMessage(String message, long peer, RpcResponse replyToMsg, RpcResponse webPage, boolean searchLinks,
                            ArrayList<RpcResponse> entities, RpcResponse replyMarkup, HashMap<String, String> params) {
        NetObjects.SendMessageRequest request = new NetObjects.SendMessageRequest();
        request.peer = peer;
        request.message = message;
        request.random_id = random.nextLong();
        ConnectionsManager.getInstance(currentAccount).sendRequest(request, (response, error) -> {
            if (error != null) {
                FileLog.error("send message to " + peer + ": " + error.text);
            }
        });
    }
}
