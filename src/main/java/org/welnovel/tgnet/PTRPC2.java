package org.welnovel.tgnet;

import java.util.ArrayList;

/**
 * TL objects of the FansX media a message can carry, and of fraud alerts on channels.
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

    /** Whom a request is about: a user (user_id) or a channel (channel_id). */
    public static class InputPeer extends RpcResponse {
        public long user_id;
        public long channel_id;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            user_id = stream.readInt64(exception);
            channel_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt64(user_id);
            stream.writeInt64(channel_id);
        }
    }

    /** A chat a fraud alert stands in. */
    public static class Peer extends RpcResponse {
        public long channel_id;
    }

    /** A warning the server shows in a channel that may be a fraud; closed once the user closes it. */
    public static class FraudAlert extends RpcResponse {
        public int id;
        public Peer peer = new Peer();
        public String message;
        public boolean closed;

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt32(exception);
            peer.channel_id = stream.readInt64(exception);
            message = stream.readString(exception);
            closed = stream.readBool(exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(id);
            stream.writeInt64(peer.channel_id);
            stream.writeString(message);
            stream.writeBool(closed);
        }
    }

    /** The fraud alerts of an answer. */
    public static class FraudAlerts extends RpcResponse {
        public static final int constructor = 0x6d0e3b21;

        public ArrayList<FraudAlert> alerts = new ArrayList<>();

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            int count = stream.readInt32(exception);
            for (int a = 0; a < count; a++) {
                FraudAlert alert = new FraudAlert();
                alert.readParams(stream, exception);
                alerts.add(alert);
            }
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(alerts.size());
            for (FraudAlert alert : alerts) {
                alert.serializeToStream(stream);
            }
        }
    }

    /** Closes a fraud alert of a channel for the user; answers the closed alert in a FraudAlerts list. */
    public static class CloseFraudAlertRequest extends RpcResponse {
        public static final int constructor = 0x1f93c7a4;

        public int id;
        public InputPeer peer = new InputPeer();

        @Override
        public RpcResponse deserializeResponse(TlOutputStream stream, int constructor, boolean exception) {
            FraudAlerts response = new FraudAlerts();
            response.readParams(stream, exception);
            return response;
        }

        @Override
        public void readParams(TlOutputStream stream, boolean exception) {
            id = stream.readInt32(exception);
            peer.readParams(stream, exception);
        }

        @Override
        public void serializeToStream(TlOutputStream stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
            peer.serializeToStream(stream);
        }
    }
}
