package org.welnovel.logstatistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.stream.Collectors;

import server.LogServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class LogStatisticTest {

    private LogServer server;

    @Before
    public void setUp() throws Exception {
        server = new LogServer();
        setBaseUrl(server.getBaseUrl() + "missing/");
        AppTest.storeSignedInUser(AppTest.user(7, "Ada", "Lovelace"));
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void setBaseUrl(String url) {
        context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("base_url", url).commit();
    }

    private List<String> keys() {
        return server.getRecords().stream().map(r -> r.key).collect(Collectors.toList());
    }

    private static File logDir() {
        return new File(context().getExternalFilesDir(null), "logs_for_statistic");
    }

    @Test
    public void recordsGoToTheDaysFileAndUpOneBatchAFile() throws Exception {
        // the phone rules load on the log queue
        AppTest.waitFor(() -> LogStatistic.INSTANCE.getCountryPhoneInfos().containsKey("86"));
        LogStatistic.logMatchedPhone("86", "138 1234 5678");
        LogStatistic.logMatchedPhone("86", "12812345678");    // no listed prefix
        LogStatistic.logMatchedPhone("86", "1381234567");     // wrong length
        LogStatistic.logMatchedPhone("1", "2025550123");      // any prefix of the right length
        LogStatistic.INSTANCE.dispatchLog(new SignUpSuccessDeviceInfo(3L, 7));

        // the sign-up record reports REGISTERED to the trackers
        assertEquals(List.of(FirebaseAnalytics.Event.SIGN_UP), FirebaseAnalytics.getInstance(context()).getLoggedEvents());

        // an earlier day's file that was not sent yet
        File old = new File(logDir(), "01_01_2020.txt");
        try (FileWriter writer = new FileWriter(old)) {
            writer.write("{\"type\":1}|log_key|0|<br>|");
        }

        // the version record uploads at once; the server refuses this URL, so the files stay
        LogStatistic.logAppVersion();
        AppTest.waitFor(() -> server.getRequests() == 2);
        assertEquals(0, server.getBatches());
        assertEquals(2, logDir().listFiles().length);

        setBaseUrl(server.getBaseUrl());
        LogStatistic.uploadLogs();
        AppTest.waitFor(() -> server.getBatches() == 2);
        List<String> keys = keys();
        assertEquals(5, keys.size());
        assertTrue(keys.containsAll(List.of("0", "4", "13")));
        List<String> phones = server.getRecords().stream().filter(r -> r.key.equals("5"))
                .map(r -> com.google.gson.JsonParser.parseString(r.content).getAsJsonObject().get("phone").getAsString())
                .collect(Collectors.toList());
        assertEquals(2, phones.size());
        // records carry the app's version, as its manifest names it
        String version = server.getRecords().stream().filter(r -> r.key.equals("4")).findFirst().get().content;
        assertEquals("2.47.200116", com.google.gson.JsonParser.parseString(version).getAsJsonObject().get("version").getAsString());
        assertTrue(phones.containsAll(List.of("+8613812345678", "+12025550123")));
        AppTest.waitFor(() -> logDir().listFiles().length == 0);

        // a later record opens the day's file again and goes up in its own batch
        LogStatistic.logAppVersion();
        AppTest.waitFor(() -> server.getBatches() == 3);
        assertEquals("4", server.getRecords().get(5).key);

        // days' files left empty do not end the run before the day's records go up
        for (int day = 2; day <= 6; day++) {
            new File(logDir(), "0" + day + "_01_2020.txt").createNewFile();
        }
        LogStatistic.logAppVersion();
        AppTest.waitFor(() -> server.getBatches() == 4);
    }
}
