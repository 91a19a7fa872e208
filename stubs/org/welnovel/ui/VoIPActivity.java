/*
 * Stand-in for the call screen (org.welnovel.ui.VoIPActivity), whose engine needs a device's
 * audio and camera: a screen over the running call (VoIPService) that offers the quick texts
 * (StatusMessageAction 1 to 4): each ends the call and goes to the caller.
 */
package org.welnovel.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.voip.VoIPService;

import tadb.knyvzmmx.frflxcfwv.R;

public class VoIPActivity extends BaseActivity {

    private VoIPService call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout texts = new LinearLayout(this);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setBackgroundColor(0xff1b2a38);
        int[] quickTexts = {R.string.inconvenientToAnswerPhone, R.string.replyYourPhoneMoment, R.string.arriveMoment, R.string.onTheRoad};
        for (int a = 0; a < quickTexts.length; a++) {
            TextView row = new TextView(this);
            row.setText(quickTexts[a]);
            row.setTextColor(0xffffffff);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(14), AndroidUtilities.dp(16), AndroidUtilities.dp(14));
            StatusMessageAction action = new StatusMessageAction(this, a + 1, true);
            row.setOnClickListener(v -> action.onClick());
            texts.addView(row);
        }
        setContentView(texts);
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
