package org.welnovel.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.welnovel.messenger.trace.log.TraceRouteLog;

import java.io.File;

import server.LogServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class TraceRouteTest {

    @Test
    public void aTraceIsLoggedAndUploadedOncePerAddressADay() throws Exception {
        File traceDir = new File(context().getExternalFilesDir(null), "generalLog/trace");
        try (LogServer logs = new LogServer()) {
            context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("base_url", logs.getBaseUrl()).commit();
            DiagnosticsConfig.set("{\"tr\":\"all\",\"myip\":\"203.0.113.7\",\"host\":[\"127.0.0.1\"]}");

            new TraceRouteLog("127.0.0.1").startTraceRoute();
            AppTest.waitFor(() -> logs.getFiles().size() == 1);
            LogServer.LogFile file = logs.getFiles().get(0);
            assertTrue(file.query.startsWith("type=2&"));
            assertTrue(file.text, file.text.startsWith("traceroute to 127.0.0.1 (127.0.0.1)\n 1  127.0.0.1  "));
            assertTrue(context().getSharedPreferences(TraceRouteService.TRACE_PREFS_NAME, Context.MODE_PRIVATE)
                    .getString("traceRecord", "").contains("203.0.113.7"));
            AppTest.waitFor(() -> traceDir.list().length == 0);

            // the same public address again within a day: no trace
            new TraceRouteService().traceRoute("127.0.0.1");
            assertEquals(0, traceDir.list().length);
            assertEquals(1, logs.getFiles().size());
        }
    }
}
