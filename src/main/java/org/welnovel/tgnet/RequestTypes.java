package org.welnovel.tgnet;

/**
 * Requests of the client's diagnostics.
 */
public class RequestTypes {

    /** Collected client data (a JSON text: touch points, call stacks, ...); answered with a JsonBody. */
    public static class CollectRequest extends RpcResponse {
        public static final int constructor = 0x2c6b4e19;

        public String data;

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
            data = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeString(data);
        }
    }
}
