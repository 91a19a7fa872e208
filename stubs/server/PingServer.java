/*
 * Stand-in for the messenger server's diagnostic ping port (the server can't be had): it reads one
 * TlPingRequest from each connection and answers the pong (a 4-byte number); anything else gets no
 * answer. It counts the pings it answered.
 */
package server;

import org.welnovel.tgnet.LoginRequests;
import org.welnovel.tgnet.TlOutputStream;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class PingServer implements AutoCloseable {

    public static final int PORT = 3443;
    private static final int PONG = 950122606;

    private final ServerSocket serverSocket;
    private volatile int answered;

    public PingServer(InetAddress address) throws IOException {
        serverSocket = new ServerSocket(PORT, 50, address);
        Thread acceptor = new Thread(this::acceptLoop, "ping-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[1024];
                int read = in.read(buffer);
                if (read < 4) {
                    continue;
                }
                byte[] request = new byte[read];
                System.arraycopy(buffer, 0, request, 0, read);
                TlOutputStream stream = new TlOutputStream(request);
                if (stream.readInt32(false) != LoginRequests.TlPingRequest.constructor) {
                    continue;
                }
                LoginRequests.TlPingRequest ping = new LoginRequests.TlPingRequest();
                ping.readParams(stream, false);
                if (ping.salt == null || ping.salt.isEmpty()) {
                    continue;
                }
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeInt(PONG);
                out.flush();
                answered++;
                in.read(buffer);   // until the client closes
            } catch (IOException e) {
                if (serverSocket.isClosed()) {
                    return;
                }
            }
        }
    }

    public int getAnswered() {
        return answered;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
