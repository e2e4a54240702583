/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV fixed
 * in class constants, so the same plaintext always gives the same ciphertext. Ciphertext is
 * carried as Base64 without line breaks, and UTF-8 is used for the text. Any failure is logged and
 * returns null rather than throwing.
 */
package com.syrivel.im.utils.Aes;

import com.syrivel.im.net.L;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 配置文件(服务器地址)用的AES/CBC解密: AESRandomKey 的算法与默认密钥, 不随 setsKey 改变; 密文用Base64编码
 */
public class AES {

    private static AES instance = null;

    private static final String ivParameter = "YOUR_AES_IV_16BY";

    private static final String sKey = "YOUR_AES_KEY_16B";

    private static final String CIPHERMODEPADDING = "AES/CBC/PKCS5Padding";

    /**
     * Created lazily once; the object holds no state of its own, since the key and IV are static.
     */
    public static AES getInstance() {
        if (instance == null) {
            synchronized (AES.class) {
                if (instance == null) {
                    instance = new AES();
                }
            }
        }
        return instance;
    }

    public String encrypt(String string) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
            // The key bytes are read as ASCII and the IV bytes in the platform charset. The key
            // has to come to 16, 24 or 32 bytes and the IV to 16, or init throws and null is
            // returned.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes("ASCII"), "AES"), new IvParameterSpec(ivParameter.getBytes()));
            return Base64Encoder.encode(cipher.doFinal(string.getBytes("utf-8")));
        } catch (Exception e) {
            L.i("Exception错误===" + e);
            return null;
        }
    }

    public String decrypt(String encryptData) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHERMODEPADDING);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey.getBytes("ASCII"), "AES"), new IvParameterSpec(ivParameter.getBytes()));
            // A wrong key or altered ciphertext usually fails the padding check and so returns
            // null.
            return new String(cipher.doFinal(Base64Decoder.decodeToBytes(encryptData)), "utf-8");
        } catch (Exception e) {
            L.i("Exception错误===" + e);
            return null;
        }
    }
}
