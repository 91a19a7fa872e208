/*
 * Stand-in for the messenger server's part that confirms sign-ins elsewhere (QR / SDK login):
 * client apps' sessions wait for the signed-in user's answer (LoginConfirmRequest), which the
 * server keeps per session.
 */
package server;

import org.welnovel.tgnet.LoginRequests;
import org.welnovel.tgnet.NetObjects;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoginService {

    /** A user's answer to a session: who answered and whether they agreed. */
    public static final class Answer {
        public final long userId;
        public final boolean agree;

        Answer(long userId, boolean agree) {
            this.userId = userId;
            this.agree = agree;
        }
    }

    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();

    public LoginService(MessengerServer server) {
        server.handle(LoginRequests.LoginConfirmRequest.constructor, LoginRequests.LoginConfirmRequest::new, (userId, request) -> {
            if (userId == 0) {
                return new NetObjects.RpcError(401, "AUTH_KEY_UNREGISTERED");
            }
            if (!request.client_id.equals(sessions.get(request.session_id))) {
                return new NetObjects.RpcError(400, "SESSION_INVALID");
            }
            if (answers.putIfAbsent(request.session_id, new Answer(userId, request.agree)) != null) {
                return new NetObjects.RpcError(400, "SESSION_ANSWERED");
            }
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.value = request.agree;
            return response;
        });
    }

    /** A client app's session that waits for a user's answer. */
    public void addSession(String sessionId, String clientId) {
        sessions.put(sessionId, clientId);
    }

    public Answer getAnswer(String sessionId) {
        return answers.get(sessionId);
    }
}
