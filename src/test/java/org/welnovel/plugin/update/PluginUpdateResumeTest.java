package org.welnovel.plugin.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testutil.AppTest.context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.plugin.update.connection.CryptoUtils;
import org.welnovel.plugin.update.connection.SecureConnectionManager;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import server.PluginUpdateServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PluginUpdateResumeTest {

    private static void check(KeyPair pair) throws Exception {
        PluginUpdateTest.useServerKey(pair);
        PluginUpdateManager.getInstance().init(context());
    }

    @Test
    public void aStartedDownloadResumesAndABadZipIsDropped() throws Exception {
        InetAddress host = PluginUpdateTest.pointAtFreeHost();
        KeyPair pair = CryptoUtils.generateRsaKeyPair();
        byte[] zip = new byte[5000];
        new Random(2).nextBytes(zip);
        // 2048 bytes of the same zip are here already, but not the server's bytes
        File file = new File(context().getFilesDir(), "plugin/plugin-3.1.zip");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[2048]);
        UpdatePrefs prefs = UpdatePrefs.getInstance(context());
        prefs.setZipName("plugin-3.1.zip");
        prefs.setTotalSize(5000);
        prefs.addDownloadSize(2048);

        try (PluginUpdateServer server = new PluginUpdateServer(host, pair.getPrivate(), "plugin-3.1.zip", zip, false)) {
            check(pair);
            // the download goes on from the stored size; the hash differs, so zip and progress go
            AppTest.waitFor(() -> SecureConnectionManager.getInstance().getConnection() == null && !file.exists());
            assertEquals(List.of(2048L), server.getRequestedOffsets());
            assertEquals(0, server.getCompleted());
            assertEquals("", prefs.getZipName());
            assertEquals(0, prefs.getDownloadSize());

            // the next check downloads the whole zip
            check(pair);
            AppTest.waitFor(() -> server.getCompleted() == 1);
            assertEquals(List.of(2048L, 0L), server.getRequestedOffsets());
            assertArrayEquals(zip, Files.readAllBytes(file.toPath()));
            assertFalse(PluginUpdateManager.getInstance().isForceUpdate());

            // up to date: nothing more is asked
            check(pair);
            AppTest.waitFor(() -> SecureConnectionManager.getInstance().getConnection() == null);
            assertEquals(2, server.getRequestedOffsets().size());
            assertEquals(1, server.getCompleted());
            assertEquals(5000, prefs.getDownloadSize());
        }
    }
}
