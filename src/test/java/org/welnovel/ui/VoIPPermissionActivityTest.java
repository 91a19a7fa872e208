package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnovel.messenger.voip.VoIPService;

import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class VoIPPermissionActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Test
    public void grantedAcceptsTheCallAndOpensTheCallScreen() {
        VoIPService call = Robolectric.setupService(VoIPService.class);
        VoIPPermissionActivity gate = Robolectric.buildActivity(VoIPPermissionActivity.class).setup().get();
        assertEquals(101, shadowOf(gate).getLastRequestedPermission().requestCode);

        gate.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(VoIPService.STATE_ESTABLISHED, call.getCallState());
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertEquals(VoIPActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(gate.isFinishing());

        // on the call screen, a quick text ends the call and goes to the caller
        VoIPActivity screen = Robolectric.buildActivity(VoIPActivity.class, next).setup().get();
        new StatusMessageAction(screen, 4, true).onClick();
        assertEquals(VoIPService.STATE_ENDED, call.getCallState());
        assertEquals(AppTest.context().getString(R.string.onTheRoad), call.getSentMessages().get(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aQuickTextOutsideTheListDoesNothing() {
        VoIPService call = Robolectric.setupService(VoIPService.class);
        call.acceptIncomingCall();
        VoIPActivity screen = Robolectric.buildActivity(VoIPActivity.class).setup().get();
        new StatusMessageAction(screen, 0, true).onClick();
        assertEquals(VoIPService.STATE_ESTABLISHED, call.getCallState());
        assertTrue(call.getSentMessages().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void deniedDeclinesTheCallAndExplains() {
        VoIPService call = Robolectric.setupService(VoIPService.class);
        VoIPPermissionActivity gate = Robolectric.buildActivity(VoIPPermissionActivity.class).setup().get();

        gate.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(VoIPService.STATE_DECLINED, call.getCallState());
        Intent next = shadowOf(gate).getNextStartedActivity();
        assertTrue(next.getComponent() == null || !VoIPActivity.class.getName().equals(next.getComponent().getClassName()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(AppTest.context().getString(R.string.VoipNeedMicCameraPermission), shadowOf(dialog).getMessage().toString());
        assertFalse(gate.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gate.isFinishing());
    }
}
