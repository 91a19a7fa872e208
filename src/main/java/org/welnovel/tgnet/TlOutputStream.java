package org.welnovel.tgnet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The serialized form of TL objects: built with the write methods (new TlOutputStream()), or read
 * back from bytes (new TlOutputStream(bytes)). Numbers are big-endian; strings and byte arrays
 * carry their length first.
 */
public class TlOutputStream {

    private ByteArrayOutputStream bytes;
    private DataOutputStream out;
    private DataInputStream in;

    public TlOutputStream() {
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
    }

    public TlOutputStream(byte[] data) {
        in = new DataInputStream(new ByteArrayInputStream(data));
    }

    private static void fail(String what, Exception e, boolean exception) {
        if (exception) {
            throw new RuntimeException("can't " + what, e);
        }
    }

    public void writeInt32(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            fail("write int32", e, true);
        }
    }

    public void writeInt64(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            fail("write int64", e, true);
        }
    }

    public void writeBool(boolean value) {
        writeInt32(value ? 1 : 0);
    }

    public void writeDouble(double value) {
        writeInt64(Double.doubleToLongBits(value));
    }

    public void writeByteArray(byte[] value) {
        writeInt32(value.length);
        try {
            out.write(value);
        } catch (IOException e) {
            fail("write bytes", e, true);
        }
    }

    public void writeString(String value) {
        writeByteArray((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
    }

    public int readInt32(boolean exception) {
        try {
            return in.readInt();
        } catch (IOException e) {
            fail("read int32", e, exception);
            return 0;
        }
    }

    public long readInt64(boolean exception) {
        try {
            return in.readLong();
        } catch (IOException e) {
            fail("read int64", e, exception);
            return 0;
        }
    }

    public boolean readBool(boolean exception) {
        return readInt32(exception) != 0;
    }

    public double readDouble(boolean exception) {
        return Double.longBitsToDouble(readInt64(exception));
    }

    public byte[] readByteArray(boolean exception) {
        try {
            byte[] value = new byte[in.readInt()];
            in.readFully(value);
            return value;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            fail("read bytes", new IOException(e), exception);
            return new byte[0];
        }
    }

    public String readString(boolean exception) {
        return new String(readByteArray(exception), StandardCharsets.UTF_8);
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public void cleanup() {
        bytes = null;
        out = null;
        in = null;
    }
}
