/*
 * Stand-in for the knock message server (pelrovik.KnockMessageService, not available): passes
 * each message to the sender's matched peer (sessions from the KnockSessionServer stand-in), keeps
 * every session's messages for its receive streams, and relays contact requests (code 99) and
 * their acceptance (code 88).
 */
package server;

import io.grpc.Status;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pelrovik.KnockMessageServiceGrpc;
import pelrovik.MessageTypes.*;

public class KnockMessageServer extends KnockMessageServiceGrpc.KnockMessageServiceImplBase {

    private final KnockSessionServer sessions;
    private final Map<String, List<Notification2>> inboxes = new HashMap<>();
    private final Map<String, List<StreamObserver<Notification2>>> receivers = new HashMap<>();
    private final Set<String> requests = new HashSet<>();
    private final Set<String> contacts = new HashSet<>();
    private long nextMsgId;

    public KnockMessageServer(KnockSessionServer sessions) {
        this.sessions = sessions;
    }

    public synchronized boolean areContacts(int uid, int other) {
        return contacts.contains(uid + ">" + other);
    }

    @Override
    public synchronized void messageSend(ChatMessage request, StreamObserver<StatusResponse> answer) {
        String peer = sessions.peerOf(request.getSessionId());
        if (peer == null) {
            answer.onError(Status.FAILED_PRECONDITION.withDescription("no peer in " + request.getSessionId()).asRuntimeException());
            return;
        }
        long id = deliver(peer, 0, request.getText(), request.getType());
        KnockSessionServer.reply(answer, StatusResponse.newBuilder().setMsgId(id).build());
    }

    @Override
    public synchronized void messageRecv(Session request, StreamObserver<Notification2> answer) {
        for (Notification2 n : inboxes.getOrDefault(request.getSessionId(), new ArrayList<>())) {
            if (n.getTimestamp3() > request.getLastMsgId()) {
                answer.onNext(n);
            }
        }
        List<StreamObserver<Notification2>> list = receivers.computeIfAbsent(request.getSessionId(), k -> new ArrayList<>());
        list.add(answer);
        ((ServerCallStreamObserver<Notification2>) answer).setOnCancelHandler(() -> {
            synchronized (KnockMessageServer.this) {
                list.remove(answer);
            }
        });
    }

    @Override
    public synchronized void joinContact(SessionRequest request, StreamObserver<ErrorResponse> answer) {
        String peer = sessions.peerOf(request.getSessionId());
        if (peer == null || sessions.uidOf(peer) != request.getContactUid()) {
            KnockSessionServer.reply(answer, ErrorResponse.newBuilder().setCode(403).build());
            return;
        }
        int uid = sessions.uidOf(request.getSessionId());
        requests.add(uid + ">" + request.getContactUid());
        deliver(peer, 99, "contact request from " + uid, 0);
        KnockSessionServer.reply(answer, ErrorResponse.getDefaultInstance());
    }

    @Override
    public synchronized void allowContact(Account request, StreamObserver<AckResponse> answer) {
        if (!requests.remove(request.getContactUid() + ">" + request.getUid())) {
            KnockSessionServer.reply(answer, AckResponse.newBuilder().setCode(404).build());
            return;
        }
        contacts.add(request.getUid() + ">" + request.getContactUid());
        contacts.add(request.getContactUid() + ">" + request.getUid());
        String requester = sessions.sessionOf(request.getContactUid());
        if (requester != null) {
            deliver(requester, 88, "contact allowed by " + request.getUid(), 0);
        }
        KnockSessionServer.reply(answer, AckResponse.getDefaultInstance());
    }

    private long deliver(String sessionId, int code, String text, int type) {
        Notification2 n = Notification2.newBuilder().setCode(code).setTimestamp3(++nextMsgId).setText(text).setType(type).build();
        inboxes.computeIfAbsent(sessionId, k -> new ArrayList<>()).add(n);
        for (StreamObserver<Notification2> receiver : receivers.getOrDefault(sessionId, new ArrayList<>())) {
            receiver.onNext(n);
        }
        return n.getTimestamp3();
    }
}
