package org.welnovel.plugin.update.connection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.Queue;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.TaskQueue;

/**
 * TCP 连接类，支持异步连接、断开、发送、接收。
 */
public class TcpConnection {

    /**
     * Each callback fires on the worker thread that hit the event. onPacket always comes from the
     * receive loop.
     */
    public interface ConnectionListener {
        void onConnected();
        void onPacket(byte[] data);
        void onDisconnected();
        void onError(Exception e);
        void onFailed(Exception e);
    }

    private final String host;
    private final int port;
    private static final int DEFAULT_PORT = 8443;

    private Socket socket;
    private BufferedInputStream  input;
    private BufferedOutputStream output;

    private ConnectionListener listener;

    /** AES 密钥，用于加密通信 */
    private byte[] aesKey;
    /** RSA 公钥，用于加密发送给服务端的数据 */
    private  byte[] rsaPublicKey;

    private volatile boolean   connected = false;
    private volatile boolean connecting    = false;
    /** 标记是否已发送完整协议（RSA+AES会话密钥） */
    private volatile boolean sessionEstablished = false;

    /** 连接建立前缓存待发送数据 */
    private final Queue<byte[]> pendingQueue = new ArrayDeque<>();

    /**
     * 7 s bounds the TCP handshake. After 30 s with no incoming bytes, read throws, which ends the
     * receive loop and disconnects.
     */
    private static final int CONNECT_TIMEOUT_MS = 7_000;
    private static final int READ_TIMEOUT_MS = 30_000;
    /**
     * Size of one read. A read can hold part of a frame or several frames, so the decoder
     * reassembles them.
     */
    private static final int BUFFER_SIZE = 8192;

    /** 发送线程 */
    private TaskQueue sendExecutor;
    /** 接收线程 */
    private TaskQueue receiveExecutor;

    /** 分包解码器 */
    private final PacketCodec.FrameDecoder framer;

    /**
     * Uses port 8443 when none is given.
     */
    public TcpConnection(String host) {
        this(host, DEFAULT_PORT);
    }

    public TcpConnection(String host, int port) {
        this.host = host;
        this.port = port;
        // 初始化任务队列
        sendQueue();
        this.framer = new PacketCodec.FrameDecoder();
        // The server public key is taken at construction. setRsaPublicKey can replace it before
        // the first send.
        this.rsaPublicKey = CryptoUtils.getPublicKey();
        FileLog.info("Connection created for " + host + ":" + port + " " + this);
    }

    /**
     * 在发送线程中执行连接操作：解析主机、创建Socket、缓冲区初始化、状态更新
     */
    private void doConnect() {
        InetAddress[] addresses;
        try {
            // On a resolution failure, connecting is cleared here, because the finally below is
            // never reached.
            addresses = InetAddress.getAllByName(host);
        } catch (UnknownHostException e) {
            FileLog.error( "Unknown host: " + e.getMessage());
            connecting = false;
            if (listener != null) listener.onFailed(e);
            return;
        }

        try {
            FileLog.info("Connecting to " + host + ":" + port);
            socket = new Socket();

            // Only the first resolved address is tried.
            if (addresses.length > 0) {
                InetAddress address = addresses[0];
                FileLog.info("Resolved address: " + address.getHostAddress());
                socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
            }

            // Timeout and no-delay are set after connecting, so they apply to the established
            // stream.
            socket.setSoTimeout(READ_TIMEOUT_MS);
            socket.setTcpNoDelay(true);

            input  = new BufferedInputStream(socket.getInputStream());
            output = new BufferedOutputStream(socket.getOutputStream());

            // 生成AES密钥用于后续通信
            this.aesKey = CryptoUtils.generateAesKey();
            // A new AES key is made for each connection, and it exists before connected is set, so
            // queued sends can encrypt with it.
            connected = true;
            FileLog.info("Connected successfully");

            // Data sent from onConnected is submitted to the send queue before the flushed items
            // below, so it goes out first.
            if (listener != null) listener.onConnected();

            // 发送连接建立前缓存的数据
            flushPendingQueue();

            // 接收线程中启动接收循环，独立线程
            AndroidUtilities.runOnUIThread(this::scheduleReceive);

        } catch (Exception e) {
            FileLog.error("Connection failed: " + e.getMessage(), e);
            connected = false;
            if (listener != null) listener.onFailed(e);
        } finally {
            // Cleared on success and failure alike, so a later connect can try again.
            connecting = false;
        }
    }

    /**
     * 在发送线程中处理连接建立前缓存的数据队列
     */
    private void flushPendingQueue() {
        // send only enqueues tasks, so holding this lock never waits on a socket write.
        synchronized (pendingQueue) {
            if (!pendingQueue.isEmpty()) {
                FileLog.info("Flushing pending send queue: " + pendingQueue.size() + " items");
                while (!pendingQueue.isEmpty()) {
                    byte[] data = pendingQueue.poll();
                    if (data != null) {
                        send(data);
                    }
                }
            }
        }
    }

    /**
     * 在发送线程中执行加密发送
     */
    private void sendEncrypted(byte[] rawData) {
        // Before the connect finishes, data is parked and later resubmitted by flushPendingQueue.
        // disconnect discards anything still parked.
        if (!isConnected()) {
            synchronized (pendingQueue) {
                pendingQueue.add(rawData);
                FileLog.info("Not connected yet, data queued (pending: " + pendingQueue.size() + ")");
            }
            return;
        }

        if (output == null) {
            FileLog.warn( "outputStream is null");
            return;
        }

        try {
            byte[] encryptedData;

            // The first packet of a connection carries the RSA-wrapped session. Every later packet
            // is AES-only until disconnect resets the flag.
            if (sessionEstablished && aesKey != null) {
                // 会话已建立，仅使用 AES 加密
                encryptedData = PacketCodec.encodeSimple(rawData, aesKey);
                FileLog.info("Using simplified mode (AES only)");
            }else {
                if (rsaPublicKey == null) {
                    FileLog.error( "RSA public key not set, cannot send data");
                    return;
                }
                // 首次发送使用完整的加密协议（RSA+AES）
                encryptedData = PacketCodec.encodeFull(rawData, aesKey, rsaPublicKey);
                FileLog.info("Using full mode (RSA + AES)");
                // 标记已发送完整协议
                setSessionSent(true);
            }

            output.write(encryptedData);
            output.flush();
            FileLog.info("Send data: " + rawData.length + " bytes (encrypted bytes: " + encryptedData.length + ")");
        } catch (Exception e) {
            FileLog.error("Failed to send data: " + e.getMessage(), e);
            if (listener != null) listener.onError(e);
        }
    }

    /**
     * 标记是否已发送完整协议
     */
    private void setSessionSent(boolean sent) {
        sessionEstablished = sent;
        if (sent) {
            FileLog.info("Session protocol sent, subsequent data will use simplified encryption mode");
        }
    }

    /**
     * 开始异步接收
     */
    private void scheduleReceive() {
        receiveExecutor.postRunnable(this::receiveLoop);
    }

    /**
     * 接收循环，使用分包解码，每个完整包交给回调。
     */
    private void receiveLoop() {
        byte[] tmp = new byte[BUFFER_SIZE];

        try {
            // The loop stops when connected goes false, or on any IOException, including a read
            // timeout and the end of the stream.
            while (connected) {
                int read = input.read(tmp);
                if (read == -1) {
                    throw new EOFException("Server closed connection");
                }
                if (read <= 0) {
                    FileLog.info("No data read from inputStream");
                    continue;
                }

                // 推入解码器，完整帧交给协议层处理
                byte[] packet = framer.feed(tmp, 0, read);
                // One read may complete several frames. Feeding an empty slice drains the rest
                // until it returns null.
                while (packet != null) {
                    try {
                        FileLog.info("Received packet: " + packet.length + " bytes");
                        if (listener != null) listener.onPacket(packet);
                    } catch (Exception hex) {
                        FileLog.error("Failed to process packet: " + hex.getMessage(), hex);
                        if (listener != null) listener.onError(hex);
                    }
                    // 继续从解码器里拉出粘包中的其他完整帧
                    packet = framer.feed(new byte[0], 0, 0);
                }
            }
        } catch (IOException e) {
            // Exceptions raised after disconnect has cleared connected are ignored, such as a read
            // interrupted by closing the socket.
            if (connected) {
                disconnect();
                FileLog.error("Failed to receive message: " + e.getMessage(), e);
                if (listener != null) listener.onError(e);
            }
        }
    }

    /**
     * 异步连接到服务器，使用发送线程执行。
     */
    public synchronized void connect() {
        // synchronized together with the connecting flag keeps at most one doConnect queued at a
        // time.
        if (isConnected()) {
            FileLog.info("Already connected to " + host + ":" + port);
            return;
        }
        if (connecting) {
            FileLog.info("Already connecting to " + host + ":" + port);
            return;
        }
        connecting = true;
        // 连接操作在发送线程中执行，确保顺序
        sendQueue().postRunnable(this::doConnect);
    }

    /**
     * Returns the send queue, creating both task queues again if disconnect released them.
     */
    private synchronized TaskQueue sendQueue() {
        if (sendExecutor == null) {
            sendExecutor = new TaskQueue("Connection-Send-" + host + ":" + port);
        }
        if (receiveExecutor == null) {
            receiveExecutor = new TaskQueue("Connection-Receive-" + host + ":" + port);
        }
        return sendExecutor;
    }

    /**
     * 关闭所有资源并断开连接。
     */
    public void disconnect() {
        // The flags drop first so the receive loop stops and treats the IOException caused by
        // closing as expected.
        connected = false;
        connecting = false;
        setSessionSent(false);

        // 清空待发送队列
        synchronized (pendingQueue) {
            pendingQueue.clear();
        }

        try {
            if (input != null) { input.close(); input = null; }
        } catch (IOException e) {
            FileLog.error( "Failed to close inputStream", e);
        }
        try {
            OutputStream out = output;
            if (out != null) { out.close(); output = null; }
        } catch (IOException e) {
            FileLog.error( "Failed to close outputStream", e);
        }
        try {
            if (socket != null && !socket.isClosed()) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            FileLog.error( "Failed to close socket", e);
        }
        FileLog.info("Connection closed");
        if (listener != null) listener.onDisconnected();

        // 关闭任务队列
        if (sendExecutor != null) {
            sendExecutor.shutdown();
            sendExecutor = null;
        }
        if (receiveExecutor != null) {
            receiveExecutor.shutdown();
            receiveExecutor = null;
        }

        // 重置解码器，清空缓存
        if (framer != null) {
            // Clears partial frame bytes so they cannot be joined to data on a later stream.
            framer.reset();
        }
    }


    /**
     * 获取 AES 密钥
     */
    public byte[] getAesKey() {
        return aesKey;
    }

    /**
     * 获取 RSA 公钥
     */
    public byte[] getRsaPublicKey() {
        return rsaPublicKey;
    }

    public boolean isConnected() {
        // Requires both the flag and a socket that is connected and not closed.
        return connected && socket != null && socket.isConnected() && !socket.isClosed();
    }

    /**
     * 查询当前是否处于正在连接状态。
     */
    public boolean isConnecting() {
        return connecting;
    }

    /**
     * 查询会话是否已建立（即是否已经发送过完整协议）
     */
    public boolean isSessionEstablished() {
        return sessionEstablished;
    }

    /**
     * 异步发送数据，所有发送逻辑在发送线程中执行，保证顺序
     */
    public void send(final byte[] data) {
        // All sends go through one queue, so they leave in call order behind any queued connect.
        sendQueue().postRunnable(() -> sendEncrypted(data));
    }

    // ==================== Setter 方法 ====================

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }
    public void setRsaPublicKey(byte[] rsaPublicKey) { this.rsaPublicKey = rsaPublicKey; }

}
