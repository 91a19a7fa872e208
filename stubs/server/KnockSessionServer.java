/*
 * Stand-in for the knock session server (cyrivo.KnockSessionService, not available): builds
 * sessions for users whose token it knows, matches waiting sessions in pairs, keeps heartbeats and
 * states, and ends sessions, all from its own state.
 */
package server;

import cyrivo.KnockSessionProto.*;
import cyrivo.KnockSessionServiceGrpc;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.HashMap;
import java.util.Map;

public class KnockSessionServer extends KnockSessionServiceGrpc.KnockSessionServiceImplBase {

    /** One user's session: its peer (a session id or null), last heartbeat and state. */
    public static final class Session {
        final int uid;
        String peer;
        int heartbeatId;
        public String status = "";

        Session(int uid) {
            this.uid = uid;
        }
    }

    private final Map<Integer, String> tokens = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private int nextId;
    private int buildCalls;

    /** The token the server accepts from this user. */
    public synchronized void setToken(int uid, String token) {
        tokens.put(uid, token);
    }

    public synchronized int buildCalls() {
        return buildCalls;
    }

    public synchronized Session session(String id) {
        return sessions.get(id);
    }

    @Override
    public synchronized void buildSession(PeerInfo request, StreamObserver<ResultInfo> answer) {
        buildCalls++;
        if (!request.getToken().equals(tokens.get(request.getUid()))) {
            answer.onError(Status.UNAUTHENTICATED.withDescription("Token invalid for " + request.getUid()).asRuntimeException());
            return;
        }
        String id = "s" + (++nextId);
        sessions.put(id, new Session(request.getUid()));
        reply(answer, ResultInfo.newBuilder().setSessionId(id).build());
    }

    @Override
    public synchronized void getMatchInfo(AccountInfo request, StreamObserver<ConnectRequest> answer) {
        String id = sessionOf(request.getUid());
        if (id != null) {
            reply(answer, ConnectRequest.newBuilder().setSessionId(id).setPeerUid(peerUid(sessions.get(id))).build());
            return;
        }
        answer.onError(Status.NOT_FOUND.withDescription("no session of " + request.getUid()).asRuntimeException());
    }

    @Override
    public synchronized void sessionMatch(MatchList request, StreamObserver<MatchResult> answer) {
        Session s = sessions.get(request.getSessionId());
        if (s == null) {
            answer.onError(Status.NOT_FOUND.withDescription("no session " + request.getSessionId()).asRuntimeException());
            return;
        }
        if (s.peer == null) {
            for (Map.Entry<String, Session> e : sessions.entrySet()) {
                Session other = e.getValue();
                if (other != s && other.peer == null && other.uid != s.uid) {
                    other.peer = request.getSessionId();
                    s.peer = e.getKey();
                    break;
                }
            }
        }
        // code 1: nobody to match with yet
        reply(answer, MatchResult.newBuilder().setCode(s.peer == null ? 1 : 0).setPeerUid(peerUid(s)).build());
    }

    @Override
    public synchronized void sessionKeepAlive(UserInfo request, StreamObserver<StatusReply> answer) {
        Session s = sessions.get(request.getSessionId());
        if (s == null) {
            reply(answer, StatusReply.newBuilder().setCode(404).build());
            return;
        }
        s.heartbeatId = request.getHeartbeatId();
        reply(answer, StatusReply.newBuilder().setHeartbeatId(s.heartbeatId).build());
    }

    @Override
    public synchronized void sessionUpdate(SessionInfo request, StreamObserver<ErrorReply> answer) {
        Session s = sessions.get(request.getSessionId());
        if (s != null) {
            s.status = request.getStatus();
        }
        reply(answer, ErrorReply.newBuilder().setCode(s == null ? 404 : 0).build());
    }

    @Override
    public synchronized void leaveChatting(ChannelInfo request, StreamObserver<PingReply> answer) {
        Session s = sessions.get(request.getSessionId());
        if (s != null) {
            unpair(s);
        }
        reply(answer, PingReply.newBuilder().setCode(s == null ? 404 : 0).build());
    }

    @Override
    public synchronized void sessionDestroy(CredentialInfo request, StreamObserver<AckReply> answer) {
        Session s = sessions.remove(request.getSessionId());
        if (s != null) {
            unpair(s);
        }
        reply(answer, AckReply.newBuilder().setCode(s == null ? 404 : 0).build());
    }

    /** The session id of the peer of the given session, or null. */
    synchronized String peerOf(String sessionId) {
        Session s = sessions.get(sessionId);
        return s == null ? null : s.peer;
    }

    /** The id of a session of the user, or null. */
    synchronized String sessionOf(int uid) {
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (e.getValue().uid == uid) {
                return e.getKey();
            }
        }
        return null;
    }

    synchronized int uidOf(String sessionId) {
        Session s = sessions.get(sessionId);
        return s == null ? 0 : s.uid;
    }

    private int peerUid(Session s) {
        Session peer = s.peer == null ? null : sessions.get(s.peer);
        return peer == null ? 0 : peer.uid;
    }

    private void unpair(Session s) {
        Session peer = s.peer == null ? null : sessions.get(s.peer);
        if (peer != null) {
            peer.peer = null;
        }
        s.peer = null;
    }

    static <T> void reply(StreamObserver<T> answer, T value) {
        answer.onNext(value);
        answer.onCompleted();
    }
}
