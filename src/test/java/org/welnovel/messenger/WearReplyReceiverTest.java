package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.MessagesService;
import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class WearReplyReceiverTest {

    private static Intent pluginReply(Context context, String text, long dialogId, int maxId) {
        Bundle reply = new Bundle();
        reply.putCharSequence("extra_voice_reply", text);
        reply.putLong("dialog_id", dialogId);
        reply.putInt("max_id", maxId);
        reply.putInt("currentAccount", 0);
        return new Intent("org.welnovel.messenger.ACTION_WEAR_REPLY").setPackage(context.getPackageName())
                .putExtra("from_plugin", true).putExtra("extra_replay_bundle", reply);
    }

    @Test
    public void replySentToTheDialogAndMarkedReadThroughTheServer() throws Exception {
        Context context = AppTest.context();
        try (MessengerServer server = AppTest.startServer()) {
            AppTest.storeSignedInUser(AppTest.user(10, "Me", "Self"));
            MessagesService messages = server.getMessages();

            context.sendBroadcast(pluginReply(context, "On my way", 20, 5));
            AppTest.waitFor(() -> messages.getMessages(20).size() == 1 && messages.getReadMaxId(10, 20) == 5);
            assertEquals("On my way", messages.getMessages(20).get(0).text);
            assertEquals(10, messages.getMessages(20).get(0).from);

            // from a notification: the text is a RemoteInput result, the dialog in the intent
            Intent notification = new Intent("org.welnovel.messenger.ACTION_WEAR_REPLY").setPackage(context.getPackageName())
                    .putExtra("dialog_id", 21L).putExtra("max_id", 3);
            Bundle results = new Bundle();
            results.putCharSequence("extra_voice_reply", "Yes");
            RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("extra_voice_reply").build()}, notification, results);
            context.sendBroadcast(notification);
            AppTest.waitFor(() -> messages.getReadMaxId(10, 21) == 3);
            assertEquals("Yes", messages.getMessages(21).get(0).text);

            // an empty reply, or no max_id, sends nothing
            context.sendBroadcast(pluginReply(context, "", 22, 4));
            context.sendBroadcast(pluginReply(context, "lost", 22, 0));
            Intent empty = new Intent(notification).putExtra("dialog_id", 22L);
            results.putCharSequence("extra_voice_reply", "");
            RemoteInput.addResultsToIntent(new RemoteInput[]{new RemoteInput.Builder("extra_voice_reply").build()}, empty, results);
            context.sendBroadcast(empty);
            context.sendBroadcast(pluginReply(context, "last", 23, 1));
            AppTest.waitFor(() -> messages.getReadMaxId(10, 23) == 1);
            assertTrue(messages.getMessages(22).isEmpty());
            assertEquals(0, messages.getReadMaxId(10, 22));
        }
    }
}
