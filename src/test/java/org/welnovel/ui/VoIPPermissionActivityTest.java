package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnovel.messenger.voip.VoIPService;
import org.welnovel.tgnet.PhoneRequests;

import java.util.concurrent.atomic.AtomicReference;

import server.MessagesService;
import server.MessengerServer;
import signalling.SignallingServer;
import tadb.knyvzmmx.frflxcfwv.R;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class VoIPPermissionActivityTest {

    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    @Test
    public void aCallTheServerAnnouncesRingsIsAcceptedAndAQuickTextReachesTheCaller() throws Exception {
        MessengerServer server = AppTest.startServer();
        SignallingServer signalling = new SignallingServer();
        try {
            AppTest.storeSignedInUser(AppTest.user(1001, "Ada", "Lovelace"));
            Robolectric.buildActivity(LaunchActivity.class).setup();
            Application app = (Application) AppTest.context();

            // the server announces a call from 1002: the service rings and joins the call's room
            AtomicReference<PhoneRequests.PhoneCall> call = new AtomicReference<>();
            AppTest.waitFor(() -> call.get() != null || call.compareAndSet(null, server.callService().requestCall(1002, 1001, signalling.getUrl())) && call.get() != null);
            AtomicReference<Intent> ring = new AtomicReference<>();
            AppTest.waitFor(() -> {
                Intent started = shadowOf(app).getNextStartedService();
                if (started != null && VoIPService.class.getName().equals(started.getComponent().getClassName())) {
                    ring.set(started);
                }
                return ring.get() != null;
            });
            VoIPService service = Robolectric.buildService(VoIPService.class, ring.get()).create().startCommand(0, 1).get();
            assertEquals(VoIPService.STATE_WAITING_INCOMING, service.getCallState());
            AppTest.waitFor(() -> signalling.commands("1001", "join").size() == 1);
            JSONObject join = signalling.commands("1001", "join").get(0);
            assertEquals(String.valueOf(call.get().id), join.getString("roomid"));
            assertFalse(join.getBoolean("initiator"));

            // granted: the call is accepted (registered with the signalling) and the call screen shows
            Intent gateIntent = shadowOf(app).getNextStartedActivity();
            VoIPPermissionActivity gate = Robolectric.buildActivity(VoIPPermissionActivity.class, gateIntent).setup().get();
            assertEquals(101, shadowOf(gate).getLastRequestedPermission().requestCode);
            gate.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertEquals(VoIPService.STATE_ESTABLISHED, service.getCallState());
            AppTest.waitFor(() -> signalling.commands("1001", "register").size() == 1);
            Intent next = shadowOf(gate).getNextStartedActivity();
            assertEquals(VoIPActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(gate.isFinishing());

            // a quick text ends the call and reaches the caller; the rating screen opens for the call
            VoIPActivity screen = Robolectric.buildActivity(VoIPActivity.class, next).setup().get();
            ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3).performClick();
            assertEquals(VoIPService.STATE_ENDED, service.getCallState());
            assertTrue(screen.isFinishing());
            AppTest.waitFor(() -> !server.getMessages().getMessages(1002).isEmpty());
            MessagesService.Message text = server.getMessages().getMessages(1002).get(0);
            assertEquals(1001, text.from);
            assertEquals(AppTest.context().getString(R.string.onTheRoad), text.text);
            Intent feedback = shadowOf(app).getNextStartedActivity();
            assertEquals(VoIPFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
            assertEquals(call.get().id, feedback.getLongExtra("call_id", 0));
            assertEquals(call.get().access_hash, feedback.getLongExtra("call_access_hash", 0));
        } finally {
            signalling.stop(1000);
            server.close();
        }
    }

    @Test
    public void aQuickTextOutsideTheListDoesNothing() {
        VoIPService call = Robolectric.setupService(VoIPService.class);
        call.acceptIncomingCall();
        VoIPActivity screen = Robolectric.buildActivity(VoIPActivity.class).setup().get();
        new StatusMessageAction(screen, 0, true).onClick();
        assertEquals(VoIPService.STATE_ESTABLISHED, call.getCallState());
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
