package org.welnovel.plugin.update;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.plugin.update.connection.CryptoUtils;
import org.welnovel.plugin.update.connection.SecureConnectionManager;
import org.welnovel.plugin.update.connection.TcpConnection;
import org.welnovel.tgnet.ConnectionsManager;

import java.io.DataInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyPair;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import server.PluginUpdateServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PluginUpdateTest {

    /** A loopback address of its own, so the update server's fixed port is free on it. */
    static InetAddress pointAtFreeHost() throws Exception {
        InetAddress host = InetAddress.getByName("127.0.0." + (2 + new Random().nextInt(250)));
        context().getSharedPreferences(ConnectionsManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(ConnectionsManager.ADDRESS_KEY, host.getHostAddress() + ":2443").commit();
        return host;
    }

    /**
     * The update server's public key of the test's pair, taken by every connection made from now on
     * (the app's own key is read once and cached), so no session request goes out under another key.
     */
    public static void useServerKey(KeyPair pair) throws Exception {
        java.lang.reflect.Field key = CryptoUtils.class.getDeclaredField("cachedPublicKey");
        key.setAccessible(true);
        key.set(null, pair.getPublic().getEncoded());
    }

    @Test
    public void aFailedConnectAndAClosedLinkAreRetriedAndTheZipComesInBlocks() throws Exception {
        InetAddress host = pointAtFreeHost();
        KeyPair pair = CryptoUtils.generateRsaKeyPair();
        byte[] zip = new byte[5000];
        new Random(1).nextBytes(zip);
        useServerKey(pair);

        // nothing listens yet: the connect fails and a retry waits 2 s
        PluginUpdateManager.getInstance().init(context());
        AppTest.waitFor(() -> SecureConnectionManager.getInstance().getConnection() == null);
        Thread.sleep(200);
        // a server that closes the link after the first frame: the link is dropped, a retry waits 2 s
        try (ServerSocket closing = new ServerSocket(PluginUpdateServer.PORT, 50, host)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
            try (Socket link = closing.accept()) {
                DataInputStream in = new DataInputStream(link.getInputStream());
                in.readFully(new byte[in.readInt()]);
            }
            AppTest.waitFor(() -> SecureConnectionManager.getInstance().getConnection() == null);
        }
        Thread.sleep(200);
        try (PluginUpdateServer server = new PluginUpdateServer(host, pair.getPrivate(), "plugin-2.0.zip", zip, true)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
            assertNull(SecureConnectionManager.getInstance().getConnection());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
            assertNotNull(SecureConnectionManager.getInstance().getConnection());

            AppTest.waitFor(() -> server.getCompleted() == 1);
            assertEquals(List.of(0L), server.getRequestedOffsets());
            File file = new File(context().getFilesDir(), "plugin/plugin-2.0.zip");
            assertArrayEquals(zip, Files.readAllBytes(file.toPath()));
            UpdatePrefs prefs = UpdatePrefs.getInstance(context());
            assertEquals("plugin-2.0.zip", prefs.getZipName());
            assertEquals(5000, prefs.getTotalSize());
            assertEquals(5000, prefs.getDownloadSize());
            assertTrue(PluginUpdateManager.getInstance().isForceUpdate());
        }
    }

    @Test
    public void aLinkTheServerClosedConnectsAgain() throws Exception {
        InetAddress host = pointAtFreeHost();
        try (ServerSocket server = new ServerSocket(PluginUpdateServer.PORT, 50, host)) {
            TcpConnection connection = new TcpConnection(host.getHostAddress(), PluginUpdateServer.PORT);
            for (int i = 0; i < 2; i++) {
                connection.connect();
                server.accept().close();
                AppTest.waitFor(() -> !connection.isConnected() && !connection.isConnecting());
            }
        }
    }
}
