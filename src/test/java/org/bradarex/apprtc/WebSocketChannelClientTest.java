package org.bradarex.apprtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import signalling.SignallingServer;
import testutil.AppTest;

@RunWith(RobolectricTestRunner.class)
public class WebSocketChannelClientTest {

    private SignallingServer server;

    private static class Events implements WebSocketChannelClient.SignalingEvents {
        final List<String> messages = new CopyOnWriteArrayList<>();

        @Override
        public void onError(String description) {
        }

        @Override
        public void onChannelClosed() {
        }

        @Override
        public void onMessage(String msg) {
            messages.add(msg);
        }
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop(1000);
        }
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits while the main looper's clock runs on, a second at a time. */
    private static void waitAdvancing(java.util.function.BooleanSupplier condition) throws InterruptedException {
        AppTest.waitFor(() -> {
            idleFor(1);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void joinsRegistersSignalsAnswersPingsReconnectsAndDisconnects() throws Exception {
        server = new SignallingServer();
        Events callee = new Events();
        Events caller = new Events();
        WebSocketChannelClient calleeClient = new WebSocketChannelClient("room1", "u1", "d1", callee);
        WebSocketChannelClient callerClient = new WebSocketChannelClient("room1", "u2", "d2", caller);
        callerClient.setOutgoing(true);
        calleeClient.connect(server.getUrl());
        callerClient.connect(server.getUrl());
        AppTest.waitFor(() -> server.commands("u1", "join").size() == 1 && server.commands("u2", "join").size() == 1);
        JSONObject join = server.commands("u1", "join").get(0);
        assertEquals("android", join.getString("platform"));
        assertEquals("1.1.1", join.getString("version"));
        assertEquals(WebSocketChannelClient.RoomState.JOINED, calleeClient.getSignalingState());

        // an offer before the callee registered is held back; a plain message is not
        callerClient.sendSignal("{\"type\":\"offer\",\"sdp\":\"one\"}");
        callerClient.sendMessage("{\"type\":\"text\"}");
        AppTest.waitFor(() -> callee.messages.size() == 1);
        assertEquals("message", new JSONObject(callee.messages.get(0)).getString("cmd"));

        calleeClient.register2();
        AppTest.waitFor(() -> server.commands("u1", "register").size() == 1);
        callerClient.sendSignal("{\"type\":\"offer\",\"sdp\":\"two\"}");
        AppTest.waitFor(() -> callee.messages.size() == 2);
        assertTrue(callee.messages.get(1).contains("two"));
        // receipts are the server's, never handed on
        assertTrue(caller.messages.isEmpty());

        // a ping is answered with a pong
        server.pingAll();
        AppTest.waitFor(() -> server.pongs.get() >= 2);

        // a dropped connection comes back after 3 s and restores the registered session
        server.drop("u1");
        waitAdvancing(() -> server.commands("u1", "reconnect").size() >= 1);
        assertEquals("registered", server.commands("u1", "reconnect").get(0).getString("state"));
        AppTest.waitFor(() -> server.connectionsOf("u1") == 1);

        // 19 s without a ping: each client reconnects once, on one socket
        int pongs = server.pongs.get();
        server.pingAll();
        AppTest.waitFor(() -> server.pongs.get() >= pongs + 2);
        idleFor(19);
        AppTest.waitFor(() -> server.getConnections().isEmpty());
        Thread.sleep(300);
        waitAdvancing(() -> server.commands("u1", "reconnect").size() >= 2 && server.connectionsOf("u2") >= 1);
        Thread.sleep(300);
        assertEquals(2, server.getConnections().size());

        // after disconnect nothing reconnects
        int reconnects = server.commands("u1", "reconnect").size();
        calleeClient.disconnect();
        AppTest.waitFor(() -> server.connectionsOf("u1") == 0);
        idleFor(5);
        Thread.sleep(300);
        idleFor(5);
        assertEquals(reconnects, server.commands("u1", "reconnect").size());
        callerClient.disconnect();
    }
}
