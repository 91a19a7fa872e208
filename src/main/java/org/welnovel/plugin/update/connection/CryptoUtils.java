package org.welnovel.plugin.update.connection;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密/解密工具类，支持 Base64 编码/解码、AES-GCM、RSA。
 * <p>
 * 提供完整的加密功能，包括：
 * <ul>
 *   <li>AES-256-GCM 加密/解密</li>
 *   <li>RSA-2048 加密/解密</li>
 *   <li>安全密钥和 IV 生成</li>
 *   <li>Base64 编码/解码</li>
 * </ul>
 * </p>
 */
public class CryptoUtils {

    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int    RSA_KEY_BITS       = 2048;
    private static final int    AES_KEY_BITS       = 256;
    /**
     * A 12-byte IV plus a 128-bit tag makes the output 28 bytes longer than the plaintext. For
     * example, 100 bytes in gives 128 out.
     */
    private static final int    GCM_IV_LENGTH      = 12;
    private static final int    GCM_TAG_BITS       = 128;

    // 服务器 RSA 公钥（Base64 编码）
    private static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA23pYxVSuib029dzF89GCfJWe1P" +
            "xpVCmxUAt0VmMm1m9RLyoGpaHZ4UZ95AUS19FzYTl5Hp11U7frIR3ED44/Vku+bdQ0Kbg/a" +
            "3vvfTGWhK0QNcwjRkCs6Li9ShPFKeApESkAjCx6Sym9QnD+53uIzJYF1sI9wEioj2e3gw5B" +
            "kdYaKgQ2e9oDj81dmeVV3yM6lbZUUTmlNMnyiZuMOSNSs4270CNHMQkMHH8sEvGMZC2g7mL" +
            "+nf3CqZOUUOgP3beIolADJHoX+64Zffwm+0Qyt8X22UldIwl/4g/TeyzaQaim0ppmuWfZNF" +
            "OBB75i2npIoXGhQKQUUiZH6Czx6gpMGQIDAQAB";

    /** 缓存公钥字节数组，避免重复解码 */
    private static byte[] cachedPublicKey;



    // ==================== Base64 相关方法 ====================

    /**
     * 对字节数组进行 Base64 解码。
     *
     * @param src 要解码的 Base64 字符串
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(String src) {
        return Base64.decode(src, Base64.NO_WRAP);
    }

    /**
     * 对字节数组进行 Base64 编码。
     *
     * @param data 要编码的字节数组
     * @return Base64 编码后的字符串
     */
    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    // ==================== AES-GCM 相关方法 ====================

    /**
     * 使用 AES-GCM 解密数据。
     * <p>
     * 从加密数据中提取 IV（前 12 字节），然后使用提供的密钥进行解密。
     * </p>
     *
     * @param encryptedData 加密数据（IV + 密文）
     * @param aesKey AES 密钥
     * @return 解密后的原始数据
     * @throws Exception 解密失败时抛出异常
     */
    public static byte[] aesDecrypt(byte[] encryptedData, byte[] aesKey) throws Exception {

        // Only the IV length is checked here. Input shorter than the IV plus the 16-byte tag fails
        // later in doFinal.
        if (encryptedData.length < GCM_IV_LENGTH) {
            throw new IllegalArgumentException("Encrypted data too short");
        }

        // 提取IV
        byte[] iv = new byte[GCM_IV_LENGTH];
        System.arraycopy(encryptedData, 0, iv, 0, GCM_IV_LENGTH);

        // 提取密文
        byte[] ciphertext = new byte[encryptedData.length - GCM_IV_LENGTH];
        System.arraycopy(encryptedData, GCM_IV_LENGTH, ciphertext, 0, ciphertext.length);

        // 创建AES密钥
        SecretKeySpec key = new SecretKeySpec(aesKey, "AES");

        // 创建Cipher并解密
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        GCMParameterSpec spec = new GCMParameterSpec(GCM_TAG_BITS, iv);
        cipher.init(Cipher.DECRYPT_MODE, key, spec);

        // doFinal verifies the GCM tag and throws if the data or the key does not match.
        return cipher.doFinal(ciphertext);
    }

    // ==================== RSA 相关方法 ====================

    /**
     * 使用 RSA（PKCS1）解密数据。
     *
     * @param encryptedData 加密数据
     * @param rsaPublicKey RSA 公钥（X509 编码）
     * @return 解密后的原始数据
     * @throws Exception 解密失败时抛出异常
     */
    public static byte[] rsaDecrypt(byte[] encryptedData, byte[] rsaPublicKey) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(rsaPublicKey);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(spec);

        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        return cipher.doFinal(encryptedData);
    }

    /**
     * 使用 AES-GCM 加密数据。
     * <p>
     * 生成随机 IV，使用提供的 AES 密钥进行加密。
     * 返回的数据格式为：IV + 密文。
     * </p>
     *
     * @param data 要加密的原始数据
     * @param aesKey AES 密钥
     * @return 加密后的数据（IV + 密文）
     * @throws Exception 加密失败时抛出异常
     */
    public static byte[] aesEncrypt(byte[] data, byte[] aesKey) throws Exception {

        // 生成IV
        byte[] iv = generateIv();

        // 创建AES密钥
        SecretKeySpec key = new SecretKeySpec(aesKey, "AES");

        // 创建Cipher并加密
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        // A fresh random IV is used on every call, because reusing an IV with the same key breaks
        // GCM.
        GCMParameterSpec spec = new GCMParameterSpec(GCM_TAG_BITS, iv);
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);

        // The cipher output already ends with the 16-byte tag, so the result is laid out as IV,
        // then ciphertext, then tag.
        byte[] ciphertext = cipher.doFinal(data);

        // 组合IV + Ciphertext + Tag
        byte[] result = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);

        return result;
    }

    /**
     * 使用 RSA（PKCS1）加密数据。
     *
     * @param plainData 要加密的原始数据
     * @param rsaPublicKey RSA 公钥（X509 编码）
     * @return 加密后的数据
     * @throws Exception 加密失败时抛出异常
     */
    public static byte[] rsaEncrypt(byte[] plainData, byte[] rsaPublicKey) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(rsaPublicKey);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(spec);

        Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // With a 2048-bit key, PKCS#1 padding limits the plaintext to 245 bytes (256 - 11). Larger
        // input throws.
        return cipher.doFinal(plainData);
    }

    // ==================== 密钥生成方法 ====================

    /**
     * 生成 AES-256 密钥。
     *
     * @return 生成的 AES 密钥字节数组
     * @throws Exception 密钥生成失败时抛出异常
     */
    public static byte[] generateAesKey() throws Exception {
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(AES_KEY_BITS, new SecureRandom());
        // Returns the raw 32-byte key.
        return keyGen.generateKey().getEncoded();
    }

    /**
     * 生成 AES-GCM 的初始化向量（IV）。
     *
     * @return 12 字节的随机 IV
     */
    public static byte[] generateIv() {
        byte[] iv = new byte[GCM_IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

    /**
     * 生成 RSA-2048 密钥对。
     *
     * @return 生成的 RSA 密钥对
     * @throws Exception 密钥生成失败时抛出异常
     */
    public static KeyPair generateRsaKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(RSA_KEY_BITS, new SecureRandom());
        return generator.generateKeyPair();
    }

    /**
     * 获取解码后的公钥字节数组，带缓存优化。
     * <p>
     * 避免重复进行 Base64 解码操作，提高性能。
     * </p>
     *
     * @return 解码后的公钥字节数组
     */
    public static byte[] getPublicKey() {
        // Callers share the returned array, so it must not be modified. Concurrent first calls may
        // each decode, and both get the same bytes.
        if (cachedPublicKey == null) {
            cachedPublicKey = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
        }
        return cachedPublicKey;
    }

}
