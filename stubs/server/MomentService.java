/*
 * Stand-in for the messenger server's part that the moments use: a username resolves to the user
 * who has it (as the server's users are now).
 */
package server;

import org.welnovel.tgnet.NetObjects;

public class MomentService {

    public MomentService(MessengerServer server) {
        server.handle(NetObjects.ResolveUsernameRequest.constructor, NetObjects.ResolveUsernameRequest::new, (userId, request) -> {
            for (NetObjects.UserProfile user : server.getUsers()) {
                if (user.username != null && user.username.equalsIgnoreCase(request.username)) {
                    return user;
                }
            }
            return new NetObjects.RpcError(400, "USERNAME_NOT_OCCUPIED");
        });
    }
}
