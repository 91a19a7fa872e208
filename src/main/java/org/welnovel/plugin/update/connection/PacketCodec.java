package org.welnovel.plugin.update.connection;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Framing and encryption of the update link.
 * <p>
 * A frame is a 4-byte big-endian body length followed by the body. The first body a connection
 * sends ("full") is a 2-byte length, the AES session key wrapped with the server's RSA key, then
 * the AES-GCM packet; every later body ("simple", both ways) is the AES-GCM packet alone.
 * </p>
 */
public class PacketCodec {

    public static byte[] encodeFull(byte[] raw, byte[] aesKey, byte[] rsaPublicKey) throws Exception {
        byte[] wrappedKey = CryptoUtils.rsaEncrypt(aesKey, rsaPublicKey);
        byte[] packet = CryptoUtils.aesEncrypt(raw, aesKey);
        ByteBuffer body = ByteBuffer.allocate(2 + wrappedKey.length + packet.length);
        body.putShort((short) wrappedKey.length).put(wrappedKey).put(packet);
        return frame(body.array());
    }

    public static byte[] encodeSimple(byte[] raw, byte[] aesKey) throws Exception {
        return frame(CryptoUtils.aesEncrypt(raw, aesKey));
    }

    /** Decrypts the body of one frame that the decoder gave. */
    public static byte[] decodeSimple(byte[] packet, byte[] aesKey) throws Exception {
        return CryptoUtils.aesDecrypt(packet, aesKey);
    }

    private static byte[] frame(byte[] body) {
        return ByteBuffer.allocate(4 + body.length).putInt(body.length).put(body).array();
    }

    /** Reassembles frames from the bytes as they arrive. */
    public static class FrameDecoder {
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        /** Adds the bytes and returns the body of the next whole frame, or null until one is whole. */
        public synchronized byte[] feed(byte[] data, int off, int len) {
            buffer.write(data, off, len);
            byte[] bytes = buffer.toByteArray();
            if (bytes.length < 4) {
                return null;
            }
            int length = ByteBuffer.wrap(bytes).getInt();
            if (length < 0) {
                throw new IllegalStateException("bad frame length " + length);
            }
            if (bytes.length < 4 + length) {
                return null;
            }
            byte[] body = new byte[length];
            System.arraycopy(bytes, 4, body, 0, length);
            buffer.reset();
            buffer.write(bytes, 4 + length, bytes.length - 4 - length);
            return body;
        }

        public synchronized void reset() {
            buffer.reset();
        }
    }
}
