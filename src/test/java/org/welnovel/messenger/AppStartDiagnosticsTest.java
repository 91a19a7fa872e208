package org.welnovel.messenger;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testutil.AppTest.context;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.plugin.update.PluginUpdateTest;
import org.welnovel.plugin.update.connection.CryptoUtils;
import org.welnovel.plugin.update.connection.SecureConnectionManager;
import org.welnovel.tgnet.ConnectionsManager;
import org.welnovel.ui.LaunchActivity;

import java.net.InetAddress;
import java.security.KeyPair;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import server.LogServer;
import server.PluginUpdateServer;
import testutil.AppTest;

/** The app's start sends its statistics, traces the server address and checks the plug-in version. */
@RunWith(RobolectricTestRunner.class)
public class AppStartDiagnosticsTest {

    @Test
    public void theStartLogsTracesAndChecksThePlugin() throws Exception {
        // a loopback address of its own, so the update server's fixed port is free on it
        String host = "127.0.0." + (2 + new Random().nextInt(250));
        context().getSharedPreferences(ConnectionsManager.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(ConnectionsManager.ADDRESS_KEY, host + ":2443").commit();
        try (LogServer logs = new LogServer()) {
            context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("base_url", logs.getBaseUrl()).commit();
            DiagnosticsConfig.set("{\"tr\":\"all\",\"myip\":\"203.0.113.7\",\"host\":[\"" + host + "\"]}");

            Robolectric.buildActivity(LaunchActivity.class).setup();

            AppTest.waitFor(() -> logs.getRecords().size() == 2 && logs.getFiles().size() == 1);
            assertEquals(List.of("6", "4"), logs.getRecords().stream().map(r -> r.key).collect(Collectors.toList()));
            LogServer.LogFile trace = logs.getFiles().get(0);
            assertTrue(trace.query.startsWith("type=2&"));
            assertTrue(trace.text, trace.text.startsWith("traceroute to " + host + " (" + host + ")\n"));
        }

        // the update server was not up yet: the version check is tried again in 2 s
        AppTest.waitFor(() -> SecureConnectionManager.getInstance().getConnection() == null);
        Thread.sleep(200);
        KeyPair pair = CryptoUtils.generateRsaKeyPair();
        PluginUpdateTest.useServerKey(pair);
        try (PluginUpdateServer updates = new PluginUpdateServer(InetAddress.getByName(host), pair.getPrivate(), "plugin-2.0.zip", new byte[3000], false)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppTest.waitFor(() -> updates.getCompleted() == 1);
        }
    }
}
