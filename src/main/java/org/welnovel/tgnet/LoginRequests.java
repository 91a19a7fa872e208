package org.welnovel.tgnet;

/**
 * Requests sent outside the signed-in session.
 */
public class LoginRequests {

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
}
