package org.welnovel.tgnet;

/**
 * The TL objects of signing in elsewhere with this account (QR / SDK login).
 */
public class LoginRequests {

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
}
