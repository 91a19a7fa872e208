/*
 * Stand-in for the web sites the browser reaches (downloads, pages and their icons): an HTTP
 * server on a free port of this machine. Tests put files at paths (content, type and an optional
 * Content-Disposition); GET answers them from that state, 404 for an unknown path, and a path set
 * to fail answers that status for its next requests. Each request's headers are kept.
 */
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebSiteServer {
    private static final class Entry {
        final byte[] content;
        final String contentType;
        final String disposition;

        Entry(byte[] content, String contentType, String disposition) {
            this.content = content;
            this.contentType = contentType;
            this.disposition = disposition;
        }
    }

    private final HttpServer server;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();
    private final Map<String, int[]> failures = new ConcurrentHashMap<>();
    private final List<Headers> requests = new CopyOnWriteArrayList<>();

    public WebSiteServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The site's address, e.g. http://127.0.0.1:PORT */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void put(String path, byte[] content, String contentType, String disposition) {
        entries.put(path, new Entry(content, contentType, disposition));
    }

    /** The next `times` requests for the path are answered with the status. */
    public void fail(String path, int status, int times) {
        failures.put(path, new int[] {status, times});
    }

    public List<Headers> getRequests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestHeaders());
        String path = exchange.getRequestURI().getPath();
        int[] failure = failures.get(path);
        Entry entry = entries.get(path);
        if (failure != null && failure[1] > 0) {
            failure[1]--;
            exchange.sendResponseHeaders(failure[0], -1);
        } else if (entry == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().add("Content-Type", entry.contentType);
            if (entry.disposition != null) {
                exchange.getResponseHeaders().add("Content-Disposition", entry.disposition);
            }
            exchange.sendResponseHeaders(200, entry.content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(entry.content);
            }
        }
        exchange.close();
    }
}
