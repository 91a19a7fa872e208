/*
 * Stand-in for the messenger server's calls part: it keeps the ratings that users give their
 * calls (1 to 5, with a comment), by call id.
 */
package server;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.PhoneRequests;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallService {

    private final Map<Long, PhoneRequests.SetCallRatingRequest> ratings = new ConcurrentHashMap<>();

    public CallService(MessengerServer server) {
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
}
