/*
 * Asks for microphone and camera access together for an incoming call. When both are granted, it
 * accepts the call on the shared VoIPService, if one exists, and opens VoIPActivity. Otherwise it
 * either declines the call and shows a denial dialog, or simply closes.
 */
package org.welnovel.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.voip.VoIPService;
import org.welnovel.ui.components.voip.VoIPDialogs;

public class VoIPPermissionActivity extends BaseActivity {
    public VoIPPermissionActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request code 101 links this request to the check in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 101) {
            // Both permissions must be granted. The length check covers an empty result array,
            // which Android returns when the request is interrupted.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (VoIPService.getSharedInstance() != null) {
                    VoIPService.getSharedInstance().acceptIncomingCall();
                }
                finish();
                FileLog.log("VoIPPermissionActivity start VoIPActivity");
                // finish only schedules the close, so VoIPActivity still starts afterwards.
                startActivity(new Intent(this, VoIPActivity.class));
            } else {
                // If the rationale check is false for either permission, the call is declined and
                // a denial dialog is shown, and the activity finishes from its callback. If both
                // can still show a rationale, the activity just closes and leaves the call as it
                // is.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) || !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    if (VoIPService.getSharedInstance() != null) {
                        VoIPService.getSharedInstance().declineIncomingCall();
                    }
                    VoIPDialogs.showPermissionDenied(this, new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        }
    }
}
