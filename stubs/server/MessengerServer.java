/*
 * Stand-in for the messenger server, which can't be had: it listens on a local port, reads each
 * request frame that ConnectionsManager sends ([length][request id][user id][TL object]), computes
 * the answer from its own state (its users, the push channel it assigns, the push tokens devices
 * registered) and writes it back as [length][request id][TL object or RpcError].
 */
package server;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RpcResponse;
import org.welnovel.tgnet.TlOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class MessengerServer implements AutoCloseable {

    /** A push token that a device registered: the user, the channel type and the token. */
    public static final class PushToken {
        public final long userId;
        public final int type;
        public final String token;

        PushToken(long userId, int type, String token) {
            this.userId = userId;
            this.type = type;
            this.token = token;
        }
    }

    /** Computes the answer to one kind of request, for the user who sent it. */
    public interface Handler<T extends RpcResponse> {
        RpcResponse handle(long userId, T request);
    }

    private final ServerSocket serverSocket;
    private final Map<Integer, Supplier<RpcResponse>> requestTypes = new HashMap<>();
    private final Map<Integer, Handler<RpcResponse>> handlers = new HashMap<>();
    private final Map<Long, NetObjects.UserProfile> users = new ConcurrentHashMap<>();
    private final List<PushToken> pushTokens = Collections.synchronizedList(new ArrayList<>());
    private volatile int pushTag = 4;

    public MessengerServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        handle(NetObjects.PushTagRequest.constructor, NetObjects.PushTagRequest::new, (userId, request) -> {
            NetObjects.PushTagResponse response = new NetObjects.PushTagResponse();
            response.push_tag = pushTag;
            return response;
        });
        handle(NetObjects.RegisterPushTokenRequest.constructor, NetObjects.RegisterPushTokenRequest::new, (userId, request) -> {
            if (request.token == null || request.token.isEmpty()) {
                return new NetObjects.RpcError(400, "TOKEN_INVALID");
            }
            pushTokens.add(new PushToken(userId, request.token_type, request.token));
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.value = true;
            return response;
        });
        handle(NetObjects.GetConfigRequest.constructor, NetObjects.GetConfigRequest::new, (userId, request) -> {
            NetObjects.Config config = new NetObjects.Config();
            config.date = (int) (System.currentTimeMillis() / 1000);
            return config;
        });
        handle(NetObjects.GetUserRequest.constructor, NetObjects.GetUserRequest::new, (userId, request) -> {
            NetObjects.UserProfile user = users.get(request.user_id);
            return user != null ? user : new NetObjects.RpcError(400, "USER_ID_INVALID");
        });
        // the other parts of the server
        collectService = new CollectService(this);
        new MomentService(this);
        wallet = new WalletService(this);
        messages = new MessagesService(this);

        loginService = new LoginService(this);
        callService = new CallService(this);
        redPackets = new RedPacketService(this);
        signUp = new SignUpService(this);
        fraudAlerts = new FraudAlertService(this);
        Thread acceptor = new Thread(this::acceptLoop, "messenger-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Adds the handler of one kind of request, read from its constructor number. */
    @SuppressWarnings("unchecked")
    public <T extends RpcResponse> void handle(int constructor, Supplier<T> type, Handler<T> handler) {
        requestTypes.put(constructor, (Supplier<RpcResponse>) type);
        handlers.put(constructor, (Handler<RpcResponse>) handler);
    }

    public NetObjects.UserProfile getUser(long id) {
        return users.get(id);
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** "host:port" as ConnectionsManager's address setting takes it. */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    public void addUser(NetObjects.UserProfile user) {
        users.put(user.id, user);
    }

    /** The push channel that the server assigns to devices from now on. */
    public void setPushTag(int tag) {
        pushTag = tag;
    }

    public List<PushToken> getPushTokens() {
        synchronized (pushTokens) {
            return new ArrayList<>(pushTokens);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread client = new Thread(() -> serve(socket), "messenger-server-client");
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
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                TlOutputStream stream = new TlOutputStream(frame);
                long requestId = stream.readInt64(true);
                long userId = stream.readInt64(true);
                if (userId != 0) {
                    connections.put(userId, out);
                }
                int constructor = stream.readInt32(true);
                RpcResponse answer;
                Supplier<RpcResponse> type = requestTypes.get(constructor);
                if (type == null) {
                    answer = new NetObjects.RpcError(400, "METHOD_UNKNOWN");
                } else {
                    RpcResponse request = type.get();
                    request.readParams(stream, true);
                    answer = handlers.get(constructor).handle(userId, request);
                }
                send(out, requestId, answer);
            }
        } catch (IOException | RuntimeException ignore) {
            // the client went away
        }
    }

    /** One frame to the client: [length][request id][TL object]. */
    private static void send(DataOutputStream out, long requestId, RpcResponse answer) throws IOException {
        TlOutputStream data = new TlOutputStream();
        data.writeInt64(requestId);
        answer.serializeToStream(data);
        byte[] bytes = data.toByteArray();
        synchronized (out) {
            out.writeInt(bytes.length);
            out.write(bytes);
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private final CollectService collectService;

    public CollectService getCollectService() {
        return collectService;
    }

    public java.util.Collection<NetObjects.UserProfile> getUsers() {
        return users.values();
    }

    private final WalletService wallet;

    public WalletService getWallet() {
        return wallet;
    }

    private final MessagesService messages;

    /** The dialogs' messages and read marks (the quick reply's). */
    public MessagesService getMessages() {
        return messages;
    }

    private final LoginService loginService;

    public LoginService loginService() {
        return loginService;
    }

    private final CallService callService;

    public CallService callService() {
        return callService;
    }

    private final RedPacketService redPackets;

    /** The red packets users sent (password packets among them). */
    public RedPacketService redPackets() {
        return redPackets;
    }

    private final SignUpService signUp;

    public SignUpService signUp() {
        return signUp;
    }

    private final FraudAlertService fraudAlerts;

    public FraudAlertService fraudAlerts() {
        return fraudAlerts;
    }

    private final Map<Long, DataOutputStream> connections = new ConcurrentHashMap<>();

    /** Sends an update to the user's connection (request id 0); false when the user is not connected. */
    public boolean push(long userId, RpcResponse update) {
        DataOutputStream out = connections.get(userId);
        if (out == null) {
            return false;
        }
        try {
            send(out, 0, update);
            return true;
        } catch (IOException e) {
            connections.remove(userId, out);
            return false;
        }
    }
}
