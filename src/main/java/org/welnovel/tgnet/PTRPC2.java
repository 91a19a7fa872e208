package org.welnovel.tgnet;

/**
 * TL objects of the FansX media a message can carry.
 */
public class PTRPC2 {

    /** A FansX user's space. */
    public static class PT_messageMediaFansUser extends RpcResponse {
        public long fans_id;
    }

    /** A FansX post. */
    public static class PT_messageMediaFansPost extends RpcResponse {
        public long post_id;
    }
}
