/*
 * Stand-in for the web sites the browser reaches (downloads, pages and their icons): an HTTP/1.1
 * server on a free port of this machine, one request a connection. Tests put files at paths
 * (content, type and an optional Content-Disposition); GET answers them from that state, 404 for
 * an unknown path, and a path set to fail answers that status for its next requests. The header
 * lines of each request are kept.
 */
package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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

    private final ServerSocket socket;
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();
    private final Map<String, int[]> failures = new ConcurrentHashMap<>();
    private final List<List<String>> requests = new CopyOnWriteArrayList<>();

    public WebSiteServer() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accepting = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> answer(client)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        });
        accepting.setDaemon(true);
        accepting.start();
    }

    /** The site's address, e.g. http://127.0.0.1:PORT */
    public String getAddress() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    public void put(String path, byte[] content, String contentType, String disposition) {
        entries.put(path, new Entry(content, contentType, disposition));
    }

    /** The next `times` requests for the path are answered with the status. */
    public void fail(String path, int status, int times) {
        failures.put(path, new int[] {status, times});
    }

    /** The value of a request header (name in any case) of the request with that index. */
    public String header(int request, String name) {
        for (String line : requests.get(request)) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void answer(Socket client) {
        try (Socket connection = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            if (requestLine == null) {
                return;
            }
            List<String> headers = new ArrayList<>();
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                headers.add(line);
            }
            requests.add(headers);
            String path = requestLine.split(" ")[1].replaceAll("\\?.*", "");
            int[] failure = failures.get(path);
            Entry entry = entries.get(path);
            StringBuilder head = new StringBuilder();
            byte[] body = new byte[0];
            if (failure != null && failure[1] > 0) {
                failure[1]--;
                head.append("HTTP/1.1 ").append(failure[0]).append(" Failed\r\n");
            } else if (entry == null) {
                head.append("HTTP/1.1 404 Not Found\r\n");
            } else {
                head.append("HTTP/1.1 200 OK\r\nContent-Type: ").append(entry.contentType).append("\r\n");
                if (entry.disposition != null) {
                    head.append("Content-Disposition: ").append(entry.disposition).append("\r\n");
                }
                body = entry.content;
            }
            head.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = connection.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException ignored) {
            // the client went away
        }
    }
}
