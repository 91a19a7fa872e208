package org.welnovel.messenger.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void adConfigParsesAndAdBytesDownloadThroughTheAppClient() throws Exception {
        Ads ads = new Gson().fromJson("{\"chat\":[{}],\"timeline_v2\":[[{},{}],[{}]],\"wallet\":[]}", Ads.class);
        assertEquals(1, ads.getChat().size());
        assertEquals(2, ads.getTimeline_v2().size());
        assertEquals(2, ads.getTimeline_v2().get(0).size());
        assertEquals(0, ads.getWallet().size());
        assertNull(ads.getNearby());
        AdMomentImage image = new Gson().fromJson("{\"src\":\"http://127.0.0.1/a.png\",\"w\":320}", AdMomentImage.class);
        assertEquals("http://127.0.0.1/a.png", image.getImageUrl());
        assertEquals(Integer.valueOf(320), image.getWidth());
        assertNull(image.getHeight());

        // the ad's image comes from a server: bytes on 200, null on an error status or no server
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("image of " + exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gone.png") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertArrayEquals("image of /ad1.png".getBytes(StandardCharsets.UTF_8), AdUtils.Companion.downloadUrl(new URL(base + "/ad1.png")));
            assertNull(AdUtils.Companion.downloadUrl(new URL(base + "/gone.png")));
        } finally {
            server.stop(0);
        }
        assertNull(AdUtils.Companion.downloadUrl(new URL(base + "/ad1.png")));
    }
}
