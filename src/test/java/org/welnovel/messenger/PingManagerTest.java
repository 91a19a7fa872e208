package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.trace.log.UploadServiceLog;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Random;

import server.LogServer;
import server.PingServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class PingManagerTest {

    @Test
    public void pingsAreTimedWrittenAsLogFilesAndUploaded() throws Exception {
        // the ping port is fixed: the server gets a loopback address of its own
        String host = "127.0.0." + (2 + new Random().nextInt(250));
        File pingDir = new File(context().getExternalFilesDir(null), "generalLog/ping");
        try (PingServer server = new PingServer(InetAddress.getByName(host)); LogServer logs = new LogServer()) {
            context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("base_url", logs.getBaseUrl()).commit();
            DiagnosticsConfig.set("{\"ping\":\"all\"}");
            PingManager.getInstance().pingAsync(host, 3443, "1700000000", false);  // single pings are off
            PingManager.getInstance().pingAsync(host, 3443, "1700000001", true);
            AppTest.waitFor(() -> {
                PingManager.getInstance().flushIfPending();
                return pingDir.list() != null && pingDir.list().length == 1;
            });
            assertEquals(1, server.getAnswered());

            File log = pingDir.listFiles()[0];
            JsonArray records = JsonParser.parseString(new String(Files.readAllBytes(log.toPath()))).getAsJsonArray();
            assertEquals(1, records.size());
            JsonObject record = records.get(0).getAsJsonObject();
            assertEquals(host, record.get("a").getAsString());
            assertEquals(3443, record.get("b").getAsInt());
            assertTrue(record.get("c").getAsLong() >= 0);
            assertTrue(record.get("d").getAsLong() >= 0);    // the pong came back

            // nothing answers on a closed port: the attempt is still recorded, untimed
            DiagnosticsConfig.set("{\"ping\":\"fail\"}");
            PingManager.getInstance().pingAsync("127.0.0.1", 3443, "1700000002", false);
            AppTest.waitFor(() -> {
                PingManager.getInstance().flushIfPending();
                return pingDir.list().length == 2;
            });

            new UploadServiceLog().uploadPingLog(pingDir.getAbsolutePath());
            AppTest.waitFor(() -> logs.getFiles().size() == 2 && pingDir.list().length == 0);
            String texts = logs.getFiles().get(0).text + logs.getFiles().get(1).text;
            assertTrue(texts.contains("\"d\":-1"));
            assertTrue(logs.getFiles().get(0).query.startsWith("type=1&uid="));
        }
    }
}
