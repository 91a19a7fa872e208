/*
 * Stand-in for the messenger server's calls part: it announces calls to the users called (a
 * PhoneCall pushed to their connection) and keeps the ratings that users give their calls (1 to 5,
 * with a comment), by call id.
 */
package server;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.PhoneRequests;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallService {

    private final Map<Long, PhoneRequests.SetCallRatingRequest> ratings = new ConcurrentHashMap<>();
    private final MessengerServer server;
    private final java.util.concurrent.atomic.AtomicLong callIds = new java.util.concurrent.atomic.AtomicLong(900);
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    public CallService(MessengerServer server) {
        this.server = server;
        server.handle(PhoneRequests.SetCallRatingRequest.constructor, PhoneRequests.SetCallRatingRequest::new, (userId, request) -> {
            if (request.rating < 1 || request.rating > 5) {
                return new NetObjects.RpcError(400, "RATING_INVALID");
            }
            ratings.put(request.call_id, request);
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.value = true;
            return response;
        });
    }

    /** The rating given to a call, or null. */
    public PhoneRequests.SetCallRatingRequest getRating(long callId) {
        return ratings.get(callId);
    }

    /**
     * A call from one user to another, whose signalling goes through the given server: announced
     * to the user called, or null when that user is not connected.
     */
    public PhoneRequests.PhoneCall requestCall(long callerId, long userId, String signallingUrl) {
        PhoneRequests.PhoneCall call = new PhoneRequests.PhoneCall();
        call.id = callIds.incrementAndGet();
        call.access_hash = random.nextLong();
        call.admin_id = callerId;
        call.participant_id = userId;
        call.connection = signallingUrl;
        return server.push(userId, call) ? call : null;
    }
}
