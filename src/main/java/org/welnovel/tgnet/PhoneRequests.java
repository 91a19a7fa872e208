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

    /**
     * A call to the user, as the server announces it: its id and access hash, the caller
     * (admin_id), the user called, and the address of the signalling server whose room is the call's id.
     */
    public static class PhoneCall extends RpcResponse {
        public static final int constructor = 0x3c7b2e19;

        public long id;
        public long access_hash;
        public long admin_id;
        public long participant_id;
        public String connection;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            admin_id = stream.readInt64(exception);
            participant_id = stream.readInt64(exception);
            connection = stream.readString(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
            stream.writeInt64(admin_id);
            stream.writeInt64(participant_id);
            stream.writeString(connection);
        }
    }
}
