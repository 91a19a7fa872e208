/*
 * Stand-in for the call signalling WebSocket server (not available): keeps who joined which room,
 * relays each signal to the other members of the sender's room and answers the sender with a
 * receipt for its localId. The WebSocket protocol is Java-WebSocket's.
 */
package signalling;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SignallingServer extends WebSocketServer {

    /** Every command received, in order. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    public final AtomicInteger pongs = new AtomicInteger();
    private final Map<WebSocket, JSONObject> members = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);

    /** Starts on a free port of this machine. */
    public SignallingServer() throws InterruptedException {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    public String getUrl() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        try {
            JSONObject json = new JSONObject(text);
            received.add(json);
            String cmd = json.optString("cmd");
            if ("join".equals(cmd) || "register".equals(cmd) || "reconnect".equals(cmd)) {
                members.put(conn, json);
            } else if ("send".equals(cmd) || "message".equals(cmd)) {
                for (Map.Entry<WebSocket, JSONObject> member : members.entrySet()) {
                    if (member.getKey() != conn && member.getKey().isOpen()
                            && member.getValue().optString("roomid").equals(json.optString("roomid"))) {
                        member.getKey().send(text);
                    }
                }
                conn.send(new JSONObject().put("state", "receipt").put("localId", json.optString("localId"))
                        .put("msg", "").toString());
            }
        } catch (JSONException e) {
            conn.close(1003, "not JSON");
        }
    }

    /** Pings every open connection. */
    public void pingAll() {
        for (WebSocket conn : getConnections()) {
            conn.sendPing();
        }
    }

    /** Drops the connection of a user (as a server restart or a network loss would). */
    public void drop(String userId) {
        for (Map.Entry<WebSocket, JSONObject> member : members.entrySet()) {
            if (member.getValue().optString("userid").equals(userId)) {
                members.remove(member.getKey());
                member.getKey().closeConnection(1006, "dropped");
            }
        }
    }

    /** The open connections of a user. */
    public int connectionsOf(String userId) {
        int count = 0;
        for (Map.Entry<WebSocket, JSONObject> member : members.entrySet()) {
            if (member.getKey().isOpen() && member.getValue().optString("userid").equals(userId)) {
                count++;
            }
        }
        return count;
    }

    /** The commands a user sent with the given cmd. */
    public List<JSONObject> commands(String userId, String cmd) {
        List<JSONObject> result = new CopyOnWriteArrayList<>();
        for (JSONObject json : received) {
            if (json.optString("userid").equals(userId) && json.optString("cmd").equals(cmd)) {
                result.add(json);
            }
        }
        return result;
    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        pongs.incrementAndGet();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        members.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
