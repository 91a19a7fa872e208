/*
 * Stand-in for the mini-program HTTP server behind MomentManager's base URL: the presence
 * heartbeat (POST /api/auth/heartbeat). A request signed with the server's key marks the user
 * online or offline and is answered {"code":0}; any other is refused with 401.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MiniProgramHttpServer implements AutoCloseable {

    private final HttpServer server;
    private final String secretKey;
    private final Map<Integer, Boolean> online = new ConcurrentHashMap<>();
    private volatile int refused;

    /** Listens on a free port of this machine; secretKey is the key it checks signatures with. */
    public MiniProgramHttpServer(String secretKey) throws IOException {
        this.secretKey = secretKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/auth/heartbeat", this::heartbeat);
        server.start();
    }

    private void heartbeat(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String sign = exchange.getRequestHeaders().getFirst("OK-ACCESS-SIGN");
        boolean valid = "POST".equals(exchange.getRequestMethod())
                && "smallapp".equals(exchange.getRequestHeaders().getFirst("X-Requested-With"))
                && exchange.getRequestHeaders().getFirst("OK-ACCESS-HEARTBEAT") != null
                && sign(body).equals(sign);
        if (!valid) {
            refused++;
            answer(exchange, 401, "{\"code\":401,\"message\":\"invalid sign\"}");
            return;
        }
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        online.put(json.get("uid").getAsInt(), "online".equals(json.get("type").getAsString()));
        answer(exchange, 200, "{\"code\":0,\"message\":\"ok\"}");
    }

    /** Base64 of MD5(body + the key in hex), as the server checks it. */
    private String sign(String body) {
        StringBuilder hex = new StringBuilder();
        for (byte b : secretKey.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02X", b));
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((body + hex).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The user's presence as the last valid heartbeat set it; null if none came. */
    public Boolean isOnline(int uid) {
        return online.get(uid);
    }

    public int getRefused() {
        return refused;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
