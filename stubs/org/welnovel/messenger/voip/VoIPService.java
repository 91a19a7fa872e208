/*
 * Stand-in for the VoIP call engine (org.welnovel.messenger.voip.VoIPService), which needs a
 * device's audio: a plain call record that takes the user's answer to the ringing call (accept,
 * decline, hang up) and the quick texts sent to the caller, with no audio.
 */
package org.welnovel.messenger.voip;

import java.util.ArrayList;
import java.util.List;

public class VoIPService {

    public static final int STATE_WAITING_INCOMING = 1;
    public static final int STATE_ESTABLISHED = 2;
    public static final int STATE_DECLINED = 3;
    public static final int STATE_ENDED = 4;

    private static VoIPService sharedInstance;

    private final long callerId;
    private int state = STATE_WAITING_INCOMING;
    private final List<String> sentMessages = new ArrayList<>();

    private VoIPService(long callerId) {
        this.callerId = callerId;
    }

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    /** A call from the given user rings: it becomes the shared call. */
    public static VoIPService startIncomingCall(long callerId) {
        sharedInstance = new VoIPService(callerId);
        return sharedInstance;
    }

    public long getCallerId() {
        return callerId;
    }

    public int getCallState() {
        return state;
    }

    public List<String> getSentMessages() {
        return sentMessages;
    }

    public void acceptIncomingCall() {
        if (state == STATE_WAITING_INCOMING) {
            state = STATE_ESTABLISHED;
        }
    }

    public void declineIncomingCall() {
        if (state == STATE_WAITING_INCOMING) {
            state = STATE_DECLINED;
            sharedInstance = null;
        }
    }

    public void hangUp() {
        state = STATE_ENDED;
        if (sharedInstance == this) {
            sharedInstance = null;
        }
    }

    /** A text to the caller, as the messenger sends it. */
    public void sendMessage(String text) {
        sentMessages.add(text);
    }
}
