package org.welnovel.tgnet;

/**
 * A red-packet call: find a password packet (FETCH, by its password), open a packet (OPEN) or ask
 * what it gave (QUERY, by its id). Answered with a JsonBody.
 */
public class RedPacketRequest extends RpcResponse {
    public static final int constructor = 0x3a9d5c17;

    public static final int FETCH = 1;
    public static final int OPEN = 2;
    public static final int QUERY = 3;

    public int action;
    public long rpm_id;
    public String password;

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
        action = stream.readInt32(exception);
        rpm_id = stream.readInt64(exception);
        password = stream.readString(exception);
    }

    @Override
    public void serializeToStream(TlOutputStream stream) {
        stream.writeInt32(constructor);
        stream.writeInt32(action);
        stream.writeInt64(rpm_id);
        stream.writeString(password);
    }
}
