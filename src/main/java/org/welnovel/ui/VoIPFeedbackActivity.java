/*
 * An invisible activity that shows the call feedback dialog using the account, call id and access
 * hash from its intent extras, each defaulting to 0. It finishes when the dialog's callback runs.
 */
package org.welnovel.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import org.welnovel.ui.components.voip.VoIPDialogs;

public class VoIPFeedbackActivity extends BaseActivity {

    public VoIPFeedbackActivity()
    {
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the exit animation to match the zero transition set on entry.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // The flag is added before super.onCreate so the window can appear over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onCreate(icicle);
        overridePendingTransition(0, 0);
        setContentView(new View(this));
        VoIPDialogs.showFeedback((getIntent().getIntExtra("account", 0)),this, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, getIntent().getLongExtra("call_id", 0), getIntent().getLongExtra("call_access_hash", 0));
    }
}
