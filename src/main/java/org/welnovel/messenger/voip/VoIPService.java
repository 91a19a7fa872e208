package org.welnovel.messenger.voip;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.bradarex.apprtc.WebSocketChannelClient;
import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.messenger.SendMessagesHelper;
import org.welnovel.messenger.UserConfig;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.tgnet.PhoneRequests;
import org.welnovel.ui.VoIPFeedbackActivity;
import org.welnovel.ui.VoIPPermissionActivity;

/**
 * The call service: the one running while a call lasts (getSharedInstance() is null otherwise).
 * A call the server announces starts it ringing: its signalling joins the call's room and the
 * permission screen opens. The call engine itself (audio, media) needs a device and is not part of
 * this build.
 */
public class VoIPService extends Service implements VoIPCallSession {

    private static VoIPService sharedInstance;

    boolean outgoing;

    public static VoIPService getSharedInstance() {
        return sharedInstance;
    }

    /** Starts the service ringing for a call that the server announced to the account's user. */
    public static void startIncomingCall(int account, PhoneRequests.PhoneCall call) {
        Context context = ApplicationLoader.applicationContext;
        context.startService(new Intent(context, VoIPService.class).putExtra("account", account)
                .putExtra("call_id", call.id).putExtra("call_access_hash", call.access_hash)
                .putExtra("user_id", call.admin_id).putExtra("connection", call.connection));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedInstance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        account = intent.getIntExtra("account", 0);
        callId = intent.getLongExtra("call_id", 0);
        accessHash = intent.getLongExtra("call_access_hash", 0);
        userId = intent.getLongExtra("user_id", 0);
        state = STATE_WAITING_INCOMING;
        channel = new WebSocketChannelClient(String.valueOf(callId), String.valueOf(UserConfig.getInstance(account).getClientUserId()),
                String.valueOf(ConnectionsManager.getInstance(account).getKeyId()), new WebSocketChannelClient.SignalingEvents() {
            // the offers and candidates are the call engine's, which is not part of this build
            @Override
            public void onError(String description) {
            }

            @Override
            public void onChannelClosed() {
            }

            @Override
            public void onMessage(String msg) {
            }
        });
        channel.connect(intent.getStringExtra("connection"));
        startActivity(new Intent(this, VoIPPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (channel != null) {
            channel.disconnect();
        }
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
    private int account;
    private long callId;
    private long accessHash;
    private long userId;
    private WebSocketChannelClient channel;

    public int getCallState() {
        return state;
    }

    /** Accepts the ringing call: its signalling takes the caller's offers from now on. */
    public void acceptIncomingCall() {
        if (state == STATE_WAITING_INCOMING) {
            state = STATE_ESTABLISHED;
            if (channel != null) {
                channel.register2();
            }
        }
    }

    public void declineIncomingCall() {
        if (state == STATE_WAITING_INCOMING) {
            state = STATE_DECLINED;
            stopSelf();
        }
    }

    /** Ends the call; the rating screen opens for it. */
    public void hangUp() {
        state = STATE_ENDED;
        startActivity(new Intent(this, VoIPFeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("account", account).putExtra("call_id", callId).putExtra("call_access_hash", accessHash));
        stopSelf();
    }

    /** A text to the caller, as the messenger sends it. */
    public void sendMessage(String text) {
        SendMessagesHelper.getInstance(account).sendMessage(text, userId, null, null, false, null, null, null);
    }
}
