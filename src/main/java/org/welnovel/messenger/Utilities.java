package org.welnovel.messenger;

/**
 * The app's shared task queues and byte helpers.
 */
public class Utilities {

    public static final TaskQueue globalQueue = new TaskQueue("globalQueue");
    public static final TaskQueue stageQueue = new TaskQueue("stageQueue");

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] & 0xff) >>> 4];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    public static byte[] decodeHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** The SHA-256 of a text, in hex. */
    public static String hashString(String text) {
        try {
            return bytesToHex(java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text the bytes encode (UTF-8). */
    public static String bytesToString(byte[] bytes) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The form in which a secret key joins a signature: its UTF-8 bytes in hex. */
    public static String encodeSecret(String secret) {
        return bytesToHex(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** AES/CBC with PKCS#5 padding; key and iv are 16-byte texts. */
    public static byte[] encrypt(byte[] data, String key, String iv) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key.getBytes(), "AES"),
                    new javax.crypto.spec.IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Decrypts a Base64 RSA (PKCS#1) text with the private key; null when it can't be decrypted. */
    public static byte[] rsaDecrypt(java.security.PrivateKey key, String base64) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(android.util.Base64.decode(base64, android.util.Base64.NO_WRAP));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
