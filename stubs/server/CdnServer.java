/*
 * Stand-in for a file CDN (the real one can't be had): a small HTTP server that serves one file
 * at /file, whole (200) or by a "Range: bytes=a-b" header (206), and records the ranges asked for.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CdnServer implements AutoCloseable {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d+)");

    private final HttpServer server;
    private final byte[] file;
    private final List<String> ranges = Collections.synchronizedList(new ArrayList<>());

    public CdnServer(byte[] file) throws IOException {
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/file", exchange -> {
            int start = 0;
            int end = file.length - 1;
            int status = 200;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null) {
                ranges.add(range);
                Matcher m = RANGE.matcher(range);
                if (m.matches() && Integer.parseInt(m.group(1)) <= Integer.parseInt(m.group(2))
                        && Integer.parseInt(m.group(1)) < file.length) {
                    start = Integer.parseInt(m.group(1));
                    end = Math.min(Integer.parseInt(m.group(2)), file.length - 1);
                    status = 206;
                    exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + file.length);
                } else {
                    status = 416;
                }
            }
            boolean head = exchange.getRequestMethod().equals("HEAD");
            int length = status == 416 ? 0 : end - start + 1;
            exchange.sendResponseHeaders(status, head || length == 0 ? -1 : length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!head && length > 0) {
                    out.write(file, start, length);
                }
            }
        });
        server.start();
    }

    public String getFileUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    public List<String> getRanges() {
        synchronized (ranges) {
            return new ArrayList<>(ranges);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
