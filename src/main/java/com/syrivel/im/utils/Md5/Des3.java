/*
 * Encrypts strings with Triple DES in CBC mode using a fixed key and IV, and carries the
 * ciphertext as single-line Base64; decode only reverses what encode produced with the same key
 * and IV.
 */
package com.syrivel.im.utils.Md5;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES(DESede/CBC/PKCS5Padding) 加密解密，密文用Base64编码
 */
public class Des3 {
    // 密钥(24字节)
    private final static String secretKey = "YOUR_DES3_KEY_24_BYTES__";
    // 向量(8字节)
    private final static String iv = "YOUR_IV8";
    private final static String encoding = "utf-8";

    private static Key key() throws Exception {
        // DESedeKeySpec reads the first 24 bytes of the key string in the platform default
        // charset; the key object is rebuilt on each call.
        return SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(secretKey.getBytes()));
    }

    public static String encode(String plainText) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv.getBytes()));
        return Base64.encode(cipher.doFinal(plainText.getBytes(encoding)));
    }

    public static String decode(String encryptText) throws Exception {
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(iv.getBytes()));
        // A wrong key, wrong IV or corrupted text surfaces as an exception from doFinal.
        return new String(cipher.doFinal(Base64.decode(encryptText)), encoding);
    }
}
