/*
 * Stand-in for the call screen (org.welnovel.ui.VoIPActivity), whose engine needs a device's
 * audio and camera: a blank screen over the running call (VoIPService) that ends it and sends
 * texts to the caller.
 */
package org.welnovel.ui;

import android.os.Bundle;
import android.view.View;

import org.welnovel.messenger.voip.VoIPService;

public class VoIPActivity extends BaseActivity {

    private VoIPService call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
        call = VoIPService.getSharedInstance();
    }

    /** Ends the call (audio or video) and closes the screen. */
    public void endCall(boolean isAudio) {
        if (call != null) {
            call.hangUp();
        }
        finish();
    }

    public void sendMessage(String text) {
        if (call != null) {
            call.sendMessage(text);
        }
    }
}
