package org.welnovel.tgnet;

/**
 * The TL objects of calls.
 */
public class PhoneRequests {

    /** The user's rating (1 to 5) of a call that ended, with an optional comment; the answer is a BoolResponse. */
    public static class SetCallRatingRequest extends RpcResponse {
        public static final int constructor = 0x59ead627;

        public long call_id;
        public long access_hash;
        public int rating;
        public String comment;

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            NetObjects.BoolResponse response = new NetObjects.BoolResponse();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            call_id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            rating = stream.readInt32(exception);
            comment = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(call_id);
            stream.writeInt64(access_hash);
            stream.writeInt32(rating);
            stream.writeString(comment);
        }
    }
}
