package org.welnovel.tgnet;

/**
 * TL objects that name a peer.
 */
public class TlSchema {

    /** A peer as a request names it: the user's id. */
    public static class TlInputPeer extends RpcResponse {
        public long id;

        public void setId(long id) {
            this.id = id;
        }
    }
}
