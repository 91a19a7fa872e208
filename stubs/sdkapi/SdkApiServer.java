/*
 * Stand-in for the SDK API (the HTTP server behind MomentManager.getSdkApiUrl()), which can't be
 * had: it keeps the client apps that may ask users to sign in and their open sign-in sessions, and
 * answers get_login_info with the client's name and icon when the session is the client's.
 */
package sdkapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkApiServer implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, String> clientNames = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    public SdkApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/get_login_info", this::loginInfo);
        server.start();
    }

    /** The API's base URL, as the app's sdk_api_url setting takes it. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void addClient(String clientId, String name) {
        clientNames.put(clientId, name);
    }

    public void addSession(String sessionId, String clientId) {
        sessions.put(sessionId, clientId);
    }

    private void loginInfo(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String clientId = query.get("client_id");
        String name = clientId == null ? null : clientNames.get(clientId);
        JSONObject answer = new JSONObject();
        try {
            if (name == null) {
                answer.put("code", 404).put("msg", "client unknown");
            } else if (!clientId.equals(sessions.get(query.get("session_id")))) {
                answer.put("code", 403).put("msg", "session unknown");
            } else {
                answer.put("code", 0).put("data", new JSONObject()
                        .put("client_name", name)
                        .put("client_icon", getUrl() + "icon/" + clientId + ".png"));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
