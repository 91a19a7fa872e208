package org.welnovel.tgnet;

import android.content.Context;
import android.content.SharedPreferences;

import org.welnovel.messenger.AndroidUtilities;
import org.welnovel.messenger.ApplicationLoader;
import org.welnovel.messenger.FileLog;
import org.welnovel.messenger.TaskQueue;
import org.welnovel.messenger.voip.VoIPService;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * One account's connection to the messenger server, whose address ("host:port") is the "address"
 * setting of the "connection" preferences (default: the server_address resource). Each request
 * goes out as a frame [length][request id][user id][TL object]; each answer comes back as
 * [length][request id][TL object or RpcError] and is handed to its callback on the main thread.
 * A frame with request id 0 is an update the server sends on its own (a call to the user).
 */
public class ConnectionsManager {

    public static final String PREFERENCES = "connection";
    public static final String ADDRESS_KEY = "address";
    public static final int NETWORK_ERROR = -1000;

    private static final ConnectionsManager[] instances = new ConnectionsManager[5];
    private static boolean useJavaByteBuffers;
    private static int connectionMode;

    private final int currentAccount;
    private final TaskQueue queue;
    private final AtomicLong lastRequestId = new AtomicLong();
    private final Map<Long, Pending> pending = new ConcurrentHashMap<>();
    private volatile long userId;
    private volatile int timeDifference;
    private Socket socket;
    private DataOutputStream out;

    private static class Pending {
        final RpcResponse request;
        final RequestCallback callback;

        Pending(RpcResponse request, RequestCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }

    public static ConnectionsManager getInstance(int num) {
        synchronized (instances) {
            if (instances[num] == null) {
                instances[num] = new ConnectionsManager(num);
            }
            return instances[num];
        }
    }

    private ConnectionsManager(int account) {
        currentAccount = account;
        queue = new TaskQueue("connection" + account);
    }

    /** How the transport keeps its buffers; kept from the native library's interface. */
    public static void native_setJava(boolean useJavaBuffers, int mode) {
        useJavaByteBuffers = useJavaBuffers;
        connectionMode = mode;
    }

    public void setUserId(long id) {
        userId = id;
    }

    /** Takes the server's clock (unix time) as this account's. */
    public void setServerTime(int date) {
        timeDifference = date - (int) (System.currentTimeMillis() / 1000);
    }

    /** The server's current time (unix time). */
    public int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000) + timeDifference;
    }

    /** This install's key id, made once and kept in the preferences. */
    public long getKeyId() {
        SharedPreferences preferences = preferences();
        long keyId = preferences.getLong("keyId" + currentAccount, 0);
        if (keyId == 0) {
            keyId = new SecureRandom().nextLong() & Long.MAX_VALUE;
            preferences.edit().putLong("keyId" + currentAccount, keyId).apply();
        }
        return keyId;
    }

    private static SharedPreferences preferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getServerAddress() {
        Context context = ApplicationLoader.applicationContext;
        return preferences().getString(ADDRESS_KEY, context.getString(R.string.server_address));
    }

    /** Connects in the background when not connected. */
    public void checkConnection() {
        queue.postRunnable(() -> {
            try {
                connect();
            } catch (IOException e) {
                FileLog.error("connection " + currentAccount + " failed", e);
            }
        });
    }

    private synchronized void connect() throws IOException {
        if (socket != null && !socket.isClosed()) {
            return;
        }
        String address = getServerAddress();
        int colon = address.lastIndexOf(':');
        if (colon < 0) {
            throw new IOException("server address without port: " + address);
        }
        Socket s = new Socket();
        s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 10000);
        socket = s;
        out = new DataOutputStream(s.getOutputStream());
        Thread reader = new Thread(() -> readAnswers(s), "connection" + currentAccount + "-reader");
        reader.setDaemon(true);
        reader.start();
    }

    private synchronized void closeSocket(Socket s) {
        try {
            s.close();
        } catch (IOException ignore) {
        }
        if (socket == s) {
            socket = null;
            out = null;
        }
    }

    public void sendRequest(RpcResponse request, RequestCallback callback) {
        long requestId = lastRequestId.incrementAndGet();
        TlOutputStream data = new TlOutputStream();
        data.writeInt64(requestId);
        data.writeInt64(userId);
        request.serializeToStream(data);
        byte[] frame = data.toByteArray();
        pending.put(requestId, new Pending(request, callback));
        queue.postRunnable(() -> {
            try {
                connect();
                synchronized (this) {
                    out.writeInt(frame.length);
                    out.write(frame);
                    out.flush();
                }
            } catch (IOException e) {
                FileLog.error("request " + requestId + " not sent", e);
                deliver(requestId, null, new NetObjects.RpcError(NETWORK_ERROR, "NETWORK_ERROR"));
            }
        });
    }

    private void readAnswers(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                TlOutputStream stream = new TlOutputStream(frame);
                long requestId = stream.readInt64(true);
                int constructor = stream.readInt32(true);
                if (requestId == 0 && constructor == PhoneRequests.PhoneCall.constructor) {
                    PhoneRequests.PhoneCall call = new PhoneRequests.PhoneCall();
                    call.readParams(stream, true);
                    AndroidUtilities.runOnUIThread(() -> VoIPService.startIncomingCall(currentAccount, call));
                    continue;
                }
                Pending request = pending.get(requestId);
                if (request == null) {
                    continue;
                }
                if (constructor == NetObjects.RpcError.constructor) {
                    NetObjects.RpcError error = new NetObjects.RpcError();
                    error.readParams(stream, true);
                    deliver(requestId, null, error);
                } else {
                    RpcResponse response = request.request.deserializeResponse(stream, constructor, false);
                    deliver(requestId, response, response == null ? new NetObjects.RpcError(500, "UNKNOWN_ANSWER") : null);
                }
            }
        } catch (IOException | RuntimeException e) {
            closeSocket(s);
            for (Long requestId : pending.keySet()) {
                deliver(requestId, null, new NetObjects.RpcError(NETWORK_ERROR, "NETWORK_ERROR"));
            }
        }
    }

    private void deliver(long requestId, RpcResponse response, NetObjects.RpcError error) {
        Pending request = pending.remove(requestId);
        if (request != null && request.callback != null) {
            AndroidUtilities.runOnUIThread(() -> request.callback.onResponse(response, error));
        }
    }

    /** The host of the server address (without its port). */
    public String getCurrentAddress() {
        String address = getServerAddress();
        int colon = address.lastIndexOf(':');
        return colon < 0 ? address : address.substring(0, colon);
    }
}
