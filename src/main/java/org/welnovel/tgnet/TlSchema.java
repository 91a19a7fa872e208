package org.welnovel.tgnet;

/**
 * TL objects that name a peer.
 */
public class TlSchema {

    /** A peer as a request names it: the user's id. */
    public static class TlInputPeer extends RpcResponse {
        public static final int constructor = 0x17bae2e6;

        public long id;

        public void setId(long id) {
            this.id = id;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
        }
    }
}
