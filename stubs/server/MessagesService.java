/*
 * The messenger server stand-in's messages part: the text messages each user sent to each dialog
 * and how far each user read each dialog.
 */
package server;

import org.welnovel.tgnet.NetObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MessagesService {

    /** One message as the server keeps it. */
    public static final class Message {
        public final int id;
        public final long from;
        public final long peer;
        public final String text;

        Message(int id, long from, long peer, String text) {
            this.id = id;
            this.from = from;
            this.peer = peer;
            this.text = text;
        }
    }

    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Integer> readMaxIds = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    public MessagesService(MessengerServer server) {
        server.handle(NetObjects.SendMessageRequest.constructor, NetObjects.SendMessageRequest::new, (userId, request) -> {
            if (request.message == null || request.message.isEmpty()) {
                return new NetObjects.RpcError(400, "MESSAGE_EMPTY");
            }
            NetObjects.SentMessage sent = new NetObjects.SentMessage();
            sent.id = lastId.incrementAndGet();
            sent.date = (int) (System.currentTimeMillis() / 1000);
            synchronized (messages) {
                messages.add(new Message(sent.id, userId, request.peer, request.message));
            }
            return sent;
        });
        server.handle(NetObjects.ReadHistoryRequest.constructor, NetObjects.ReadHistoryRequest::new, (userId, request) -> {
            readMaxIds.merge(userId + ":" + request.peer, request.max_id, Math::max);
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.value = true;
            return response;
        });
    }

    /** The messages sent to a dialog, oldest first. */
    public List<Message> getMessages(long peer) {
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message message : messages) {
                if (message.peer == peer) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** How far a user read a dialog (0 when not at all). */
    public int getReadMaxId(long userId, long peer) {
        return readMaxIds.getOrDefault(userId + ":" + peer, 0);
    }
}
