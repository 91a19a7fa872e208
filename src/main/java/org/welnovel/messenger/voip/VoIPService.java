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
}
