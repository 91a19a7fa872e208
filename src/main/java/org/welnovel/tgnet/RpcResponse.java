package org.welnovel.tgnet;

/**
 * A TL object: a request sent to the messenger server or an answer from it. Each kind starts its
 * serialized form with its constructor number.
 */
public abstract class RpcResponse {

    public void readParams(TlOutputStream stream, boolean exception) {
    }

    public void serializeToStream(TlOutputStream stream) {
    }

    /** For a request: reads the answer whose constructor number has just been read. */
    public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
        return null;
    }
}
