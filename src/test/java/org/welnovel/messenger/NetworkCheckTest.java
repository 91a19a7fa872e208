package org.welnovel.messenger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testutil.AppTest.context;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import server.CdnServer;
import server.LogServer;
import server.MessengerServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckTest {

    private final List<Object> posted = new ArrayList<>();

    @Test
    public void theServerAddressIsCheckedAndTheResultPostedAndUploaded() throws Exception {
        NotificationCenter.getInstance().addObserver((id, account, args) -> posted.add(args[0]), NotificationCenter.networkCheckResult);
        try (LogServer logs = new LogServer()) {
            context().getSharedPreferences("moment", Context.MODE_PRIVATE).edit().putString("base_url", logs.getBaseUrl()).commit();
            MessengerServer server = AppTest.startServer();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StartNetworkCheckActionKt.StartNetworkCheckAction(0, c));
            AppTest.waitFor(() -> posted.size() == 1 && logs.getFiles().size() == 1);
            assertEquals(0, posted.get(0));
            assertTrue(logs.getFiles().get(0).query.startsWith("type=3&"));
            assertTrue(logs.getFiles().get(0).text.contains("\"isConnected\":true"));

            // the server is gone: flag 1, with the address as backup info (posted as 2)
            server.close();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> StartNetworkCheckActionKt.StartNetworkCheckAction(0, c));
            AppTest.waitFor(() -> posted.size() == 2 && logs.getFiles().size() == 2);
            assertEquals(2, posted.get(1));
            assertTrue(logs.getFiles().get(1).text.contains("\"isConnected\":false"));
            assertTrue(logs.getFiles().get(1).text.contains("\"backup\":{\"ips\":[{\"flag\":1,"));
        }
    }

    @Test
    public void thePluginCheckWaitsForAUsableMessageAddress() throws Exception {
        NotificationCenter.getInstance().addObserver((id, account, args) -> posted.add(id), NotificationCenter.pluginsVersionCheck);
        ArrayList<ObtainAddress.AddressInfo> none = new ArrayList<>(Arrays.asList(
                new ObtainAddress.AddressInfo((short) 1, "127.0.0.1"), new ObtainAddress.AddressInfo((short) 0, "")));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> NotifyPluginsVersionCheckActionKt.NotifyPluginsVersionCheckAction(none, c));
        none.add(new ObtainAddress.AddressInfo((short) 0, "127.0.0.1"));
        none.add(new ObtainAddress.AddressInfo((short) 0, "127.0.0.2"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> NotifyPluginsVersionCheckActionKt.NotifyPluginsVersionCheckAction(none, c));
        assertEquals(List.of(NotificationCenter.pluginsVersionCheck), posted);
    }

    @Test
    public void aDownloadTaskLoadsItsRangeIntoTheFile() throws Exception {
        byte[] data = new byte[3000];
        new Random(3).nextBytes(data);
        File file = new File(context().getCacheDir(), "part.bin");
        try (CdnServer cdn = new CdnServer(data)) {
            HttpLoadOperation.HttpTask task = new HttpLoadOperation.HttpTask(cdn.getFileUrl(), file);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    new HttpTaskStartCoroutine(task, false, new HttpRanges.Range(1000, 1999)).invoke(scope, c));
            assertEquals(List.of("bytes=1000-1999"), cdn.getRanges());
            byte[] written = Files.readAllBytes(file.toPath());
            assertEquals(2000, written.length);
            assertArrayEquals(Arrays.copyOfRange(data, 1000, 2000), Arrays.copyOfRange(written, 1000, 2000));
        }
    }
}
