/*
 * Stand-in for the moments server's log endpoints (the server can't be had): a small HTTP server.
 * POST / takes a statistics batch {"data":[{"content":..,"key":..}]} and keeps its records;
 * POST /log/upload?type=&uid=&name= takes one log file and keeps it. A body it can't read gets 400.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogServer implements AutoCloseable {

    /** One statistics record: its log key and its JSON content. */
    public static final class Record {
        public final String key;
        public final String content;

        Record(String key, String content) {
            this.key = key;
            this.content = content;
        }
    }

    /** One uploaded log file. */
    public static final class LogFile {
        public final String query;
        public final String text;

        LogFile(String query, String text) {
            this.query = query;
            this.text = text;
        }
    }

    private final HttpServer server;
    private final List<Record> records = Collections.synchronizedList(new ArrayList<>());
    private final List<LogFile> files = Collections.synchronizedList(new ArrayList<>());
    private volatile int batches;
    private volatile int requests;

    public LogServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the moments setting takes (ends with "/"). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        requests++;
        int status = 404;
        if (path.equals("/")) {
            status = 400;
            try {
                JsonArray data = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("data");
                for (JsonElement item : data) {
                    records.add(new Record(item.getAsJsonObject().get("key").getAsString(),
                            item.getAsJsonObject().get("content").getAsString()));
                }
                batches++;
                status = 200;
            } catch (RuntimeException ignore) {
            }
        } else if (path.equals("/log/upload")) {
            files.add(new LogFile(exchange.getRequestURI().getQuery(), body));
            status = 200;
        }
        byte[] answer = ("{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public List<Record> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    /** How many requests came, answered or refused. */
    public int getRequests() {
        return requests;
    }

    public int getBatches() {
        return batches;
    }

    public List<LogFile> getFiles() {
        synchronized (files) {
            return new ArrayList<>(files);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
