package org.welnovel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.welnovel.messenger.Utilities;
import org.welnovel.messenger.config.GlobalConfig;
import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.TlOutputStream;

import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void aSavedScoreIsSharedWithItsLink() {
        NetObjects.Message message = new NetObjects.Message();
        message.id = 5;
        message.message = "I scored 4200 in Snake";
        TlOutputStream stream = new TlOutputStream();
        message.serializeToStream(stream);
        GlobalConfig.getPreferences().edit().putString("h42_m", Utilities.bytesToHex(stream.toByteArray()))
                .putString("h42_link", "https://example.test/game/snake").commit();

        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("ptb://share_game_score?hash=h42"));
        assertEquals(ShareActivity.class.getName(), AppTest.context().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("I scored 4200 in Snake\nhttps://example.test/game/snake", shadowOf(alert).getMessage().toString());

        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) AppTest.context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.test/game/snake", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the alert closed: so does the screen
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownHashOrAnotherLinkClosesAtOnce() {
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("ptb://share_game_score?hash=nothing"));
        assertTrue(Robolectric.buildActivity(ShareActivity.class, unknown).setup().get().isFinishing());
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("ptb://other?hash=h42"));
        assertTrue(Robolectric.buildActivity(ShareActivity.class, other).setup().get().isFinishing());
    }
}
