/*
 * Stand-in for the messenger server's collect part (the server can't be had): keeps the client
 * data that CollectRequests carry and answers with how many it holds.
 */
package server;

import org.welnovel.tgnet.NetObjects;
import org.welnovel.tgnet.RequestTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CollectService {

    private final List<String> collected = Collections.synchronizedList(new ArrayList<>());

    public CollectService(MessengerServer server) {
        server.handle(RequestTypes.CollectRequest.constructor, RequestTypes.CollectRequest::new, (userId, request) -> {
            if (request.data == null || request.data.isEmpty()) {
                return new NetObjects.RpcError(400, "DATA_EMPTY");
            }
            collected.add(request.data);
            NetObjects.JsonBody body = new NetObjects.JsonBody();
            body.data = "{\"count\":" + collected.size() + "}";
            return body;
        });
    }

    /** The data texts received so far, in order. */
    public List<String> getCollected() {
        synchronized (collected) {
            return new ArrayList<>(collected);
        }
    }
}
