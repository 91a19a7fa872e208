package org.welnovel.messenger;

import org.welnovel.tgnet.NetObjects;

import java.util.HashMap;

/**
 * One account's reactions: the reactions users can give, by their emoji.
 */
public class ReactionsController {

    private static final ReactionsController[] instances = new ReactionsController[UserConfig.MAX_ACCOUNT_COUNT];

    private final HashMap<String, NetObjects.ReactionInfo> reactionsMap = new HashMap<>();

    public static ReactionsController getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new ReactionsController();
            }
            return instances[num];
        }
    }

    public HashMap<String, NetObjects.ReactionInfo> getReactionsMap() {
        return reactionsMap;
    }
}
