package app.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.welnovel.plugin.receiver.PluginMaskReceiver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

import kotlin.Pair;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PluginHelpersTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pluginFileHashesAndSharedFileImport() throws Exception {
        Context context = AppTest.context();
        assertNull(PluginFiles.hashPluginZip());
        byte[] content = "plugin body".getBytes(StandardCharsets.UTF_8);
        Files.write(PluginFiles.getPluginZipFile().toPath(), content);
        byte[] sha = MessageDigest.getInstance("SHA-256").digest(content);
        assertArrayEquals(sha, PluginFiles.hashPluginZip());
        assertEquals(64, PluginFiles.toHex(sha).length());
        assertEquals(Base64.encodeToString(sha, Base64.NO_WRAP), PluginFiles.hashFileBase64(PluginFiles.getPluginZipFile()));

        // a shared content Uri is copied into filesDir/shared; its name never leaves that folder
        Uri uri = Uri.parse("content://share.test/doc");
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        String path = PluginFiles.saveSharedFile(context, uri);
        assertEquals(new File(context.getFilesDir(), "shared").getPath(), new File(path).getParent());
        assertArrayEquals(content, Files.readAllBytes(new File(path).toPath()));
        assertNull(PluginFiles.saveSharedFile(context, null));

        Intent share = new Intent().putExtra("is_share_to_moments_key", true);
        assertTrue(ShareToMomentsChecker.Companion.isShareToMoments(share));
        assertFalse(ShareToMomentsChecker.Companion.isShareToMoments(null));

        // a photo's thumbnail: with no image in memory, the attached file gives JPEG bytes
        org.welnovel.tgnet.NetObjects.Photo photo = new org.welnovel.tgnet.NetObjects.Photo();
        photo.id = 31;
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(320, 320, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(org.welnovel.messenger.FileLoader.getPathToAttach(photo, true))) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        byte[] jpeg = PhotoCompressor.Companion.compressPhoto(photo);
        assertTrue(jpeg != null && jpeg.length > 0);

        // the shortcut icon is the bitmap of the app's own drawable (the wallet's quick action)
        androidx.core.graphics.drawable.IconCompat icon = app.shortcut.IconUtils.Companion.getIconFromResource(tadb.knyvzmmx.frflxcfwv.R.drawable.wallet_control);
        assertEquals(androidx.core.graphics.drawable.IconCompat.TYPE_BITMAP, icon.getType());
        assertEquals(0xff3a76f0, icon.getBitmap().getPixel(icon.getBitmap().getWidth() / 2, icon.getBitmap().getHeight() / 2));
    }

    @Test
    public void pluginUpdateBroadcastWaitsForTheHostsMask() {
        Context context = AppTest.context();
        VoipBroadcasts.Companion.notifyPluginsUpdate("127.0.0.1", 9000);
        assertTrue(shadowOf((android.app.Application) context).getBroadcastIntents().isEmpty());

        context.sendBroadcast(new Intent(PluginMaskReceiver.ACTION).setPackage(context.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(PluginMaskReceiver.isReceived());
        VoipBroadcasts.Companion.notifyPluginsUpdate("127.0.0.1", 9000);
        List<Intent> sent = shadowOf((android.app.Application) context).getBroadcastIntents();
        Intent update = sent.get(sent.size() - 1);
        assertEquals("android.intent.action.PLUGIN_UPDATE", update.getAction());
        assertEquals("org.fanx.shadow_lib.receiver.UpdateReceiver", update.getComponent().getClassName());
        assertEquals(9000, update.getIntExtra("plugin_server_port", 0));

        VoipBroadcasts.Companion.sendVoipBroadcast(context, new Pair<>("is_outgoing", true), new Pair<>("user_id", 7),
                new Pair<>("account", 0), new Pair<>("name", "Ann"), null);
        sent = shadowOf((android.app.Application) context).getBroadcastIntents();
        Intent voip = sent.get(sent.size() - 1);
        assertEquals("org.fanx.host.action.VOIP", voip.getAction());
        assertEquals(context.getPackageName(), voip.getPackage());
        assertTrue(voip.getBooleanExtra("is_outgoing", false));
        assertFalse(voip.hasExtra("key_fingerprint"));
    }
}
