package org.welnovel.tgnet;

/**
 * Requests of the signed-in account that carry a JSON body, and those sent outside the session.
 */
public class LoginRequests {

    /** A wallet request: the header says which wallet call it is, the body holds its JSON. */
    public static class WalletDataRequest extends RpcResponse {
        public static final int constructor = 0x4f1c22a7;

        public int header;
        public NetObjects.JsonBody data;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            if (constructor != NetObjects.JsonBody.constructor) {
                return null;
            }
            NetObjects.JsonBody body = new NetObjects.JsonBody();
            body.readParams(stream, exception);
            return body;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            header = stream.readInt32(exception);
            stream.readInt32(exception);
            data = new NetObjects.JsonBody();
            data.readParams(stream, exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(header);
            data.serializeToStream(stream);
        }
    }

    /** The diagnostic ping: a salt, answered by the server with its pong. */
    public static class TlPingRequest extends RpcResponse {
        public static final int constructor = 0x7abe77ec;

        public String salt;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            salt = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(salt);
        }
    }


    /** A bot button's action: its command, URL and arguments. */
    public static class Action {
        public String cmd;
        public String url;
        public ActionArgs args = new ActionArgs();
    }

    /** An action's arguments: its data, as JSON. */
    public static class ActionArgs {
        public String data;
    }

    /** Agrees to (or refuses) the sign-in of a client app's session; the answer is a BoolResponse. */
    public static class LoginConfirmRequest extends RpcResponse {
        public static final int constructor = 0x5d8c2a14;

        public boolean agree;
        public String client_id;
        public String session_id;
        public String status;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            agree = stream.readBool(exception);
            client_id = stream.readString(exception);
            session_id = stream.readString(exception);
            status = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeBool(agree);
            stream.writeString(client_id);
            stream.writeString(session_id);
            stream.writeString(status);
        }
    }

    /** A FansX post, as the page names it for a share. */
    public static class Post extends NetObjects.FeedItem {
        public long post_id;
    }
}
