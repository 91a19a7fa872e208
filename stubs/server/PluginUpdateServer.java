/*
 * Stand-in for the plug-in update server (the server can't be had). It listens on the given
 * address, port 8443, and speaks the app's update link: frames of a 4-byte length and a body; the
 * first body of a connection carries the AES session key wrapped with the server's RSA key (the
 * stand-in holds the private key of the pair a test gives the app), every body is AES-GCM
 * (12-byte IV, then ciphertext and tag). It serves one zip in 1024-byte blocks and records the
 * offsets asked for and whether a client completed.
 */
package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PluginUpdateServer implements AutoCloseable {

    public static final int PORT = 8443;
    private static final int BLOCK = 1024;

    private final ServerSocket serverSocket;
    private final PrivateKey privateKey;
    private final String zipName;
    private final byte[] zip;
    private final boolean force;
    private final List<Long> requestedOffsets = Collections.synchronizedList(new ArrayList<>());
    private volatile int completed;

    public PluginUpdateServer(InetAddress address, PrivateKey privateKey, String zipName, byte[] zip, boolean force) throws IOException {
        this.privateKey = privateKey;
        this.zipName = zipName;
        this.zip = zip;
        this.force = force;
        serverSocket = new ServerSocket(PORT, 50, address);
        Thread acceptor = new Thread(this::acceptLoop, "plugin-update-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread client = new Thread(() -> serve(socket), "plugin-update-client");
                client.setDaemon(true);
                client.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            byte[] aesKey = null;
            while (true) {
                byte[] body = new byte[in.readInt()];
                in.readFully(body);
                ByteBuffer frame = ByteBuffer.wrap(body);
                if (aesKey == null) {
                    byte[] wrapped = new byte[frame.getShort() & 0xffff];
                    frame.get(wrapped);
                    Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    rsa.init(Cipher.DECRYPT_MODE, privateKey);
                    aesKey = rsa.doFinal(wrapped);
                }
                byte[] packet = new byte[frame.remaining()];
                frame.get(packet);
                ByteBuffer request = ByteBuffer.wrap(aes(Cipher.DECRYPT_MODE, aesKey, packet));
                int id = request.getInt();
                if (id == 1) {
                    send(out, aesKey, ByteBuffer.allocate(12).putInt(1).putLong(new SecureRandom().nextLong()).array());
                } else if (id == 2) {
                    byte[] name = zipName.getBytes(StandardCharsets.UTF_8);
                    send(out, aesKey, ByteBuffer.allocate(4 + 1 + 8 + 2 + name.length).putInt(2)
                            .put((byte) (force ? 1 : 0)).putLong(zip.length).putShort((short) name.length).put(name).array());
                } else if (id == 3) {
                    long offset = request.getLong();
                    requestedOffsets.add(offset);
                    for (long at = offset; at < zip.length; at += BLOCK) {
                        int length = (int) Math.min(BLOCK, zip.length - at);
                        send(out, aesKey, ByteBuffer.allocate(16 + length).putInt(3).putLong(at).putInt(length)
                                .put(zip, (int) at, length).array());
                    }
                } else if (id == 4) {
                    send(out, aesKey, ByteBuffer.allocate(36).putInt(4).put(MessageDigest.getInstance("SHA-256").digest(zip)).array());
                } else if (id == 5) {
                    completed++;
                    send(out, aesKey, ByteBuffer.allocate(4).putInt(5).array());
                } else {
                    byte[] message = ("unknown protocol " + id).getBytes(StandardCharsets.UTF_8);
                    send(out, aesKey, ByteBuffer.allocate(10 + message.length).putInt(0).putInt(400)
                            .putShort((short) message.length).put(message).array());
                }
            }
        } catch (Exception ignore) {
            // the client went away, or sent what can't be read: the connection ends
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        if (mode == Cipher.DECRYPT_MODE) {
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        }
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(data);
        return ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array();
    }

    private static void send(DataOutputStream out, byte[] aesKey, byte[] raw) throws Exception {
        byte[] body = aes(Cipher.ENCRYPT_MODE, aesKey, raw);
        out.writeInt(body.length);
        out.write(body);
        out.flush();
    }

    public List<Long> getRequestedOffsets() {
        synchronized (requestedOffsets) {
            return new ArrayList<>(requestedOffsets);
        }
    }

    /** How many clients completed a download. */
    public int getCompleted() {
        return completed;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
