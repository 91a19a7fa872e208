package org.welnovel.messenger.voip;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The call service: the one running while a call lasts (getSharedInstance() is null otherwise).
 * The call engine itself (audio, media) needs a device and is not part of this build.
 */
public class VoIPService extends Service implements VoIPCallSession {

    private static VoIPService sharedInstance;

    boolean outgoing;

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
    }

    @Override
    public void onDestroy() {
        sharedInstance = null;
        super.onDestroy();
    }

    @Override
    public boolean isOutgoing() {
        return outgoing;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // the user's answer to the ringing call and the texts sent to the caller (no audio here)
    public static final int STATE_WAITING_INCOMING = 1;
    public static final int STATE_ESTABLISHED = 2;
    public static final int STATE_DECLINED = 3;
    public static final int STATE_ENDED = 4;

    private int state = STATE_WAITING_INCOMING;
    private final java.util.List<String> sentMessages = new java.util.ArrayList<>();

    public int getCallState() {
        return state;
    }

    public java.util.List<String> getSentMessages() {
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
            stopSelf();
        }
    }

    public void hangUp() {
        state = STATE_ENDED;
        stopSelf();
    }

    /** A text to the caller, as the messenger sends it. */
    public void sendMessage(String text) {
        sentMessages.add(text);
    }
}
