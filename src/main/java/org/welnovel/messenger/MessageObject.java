package org.welnovel.messenger;

import org.welnovel.tgnet.NetObjects;

import java.util.AbstractMap;

/**
 * A message as the screens show it: the message itself (messageOwner) in an account.
 */
public class MessageObject {

    public final int currentAccount;
    public NetObjects.Message messageOwner;

    public MessageObject(int account, NetObjects.Message message, AbstractMap<Long, NetObjects.UserProfile> users, boolean generateLayout) {
        currentAccount = account;
        messageOwner = message;
    }
}
