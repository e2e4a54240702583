/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, with the ciphertext
 * carried as Base64 text. One lazily created instance is shared through getInstance. On every
 * call, both public methods rebuild the key spec from sKey and the IV from the iv bytes, store
 * them in the skforAES and IV fields, and pass them to the private Cipher helpers. Because of
 * this, a setsKey call takes effect from the next encrypt or decrypt. The private Cipher helpers
 * log any exception and return null.
 */
package com.syrivel.im.utils.Aes;

import com.syrivel.im.net.L;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS7Padding 加密解密，密文用Base64编码
 */
public class AESRandomKey {

    private static AESRandomKey instance = null;

    /**
     * The bytes of this string, copied into iv for each instance, become the CBC IV, which must be
     * 16 bytes long or Cipher.init throws.
     */
    private static String ivParameter = "YOUR_AES_IV_16BY";                                                                //密钥偏移量

    /**
     * AES/CBC/PKCS7Padding 填充方式，CBC方式需要IV
     */
    private final String CIPHERMODEPADDING = "AES/CBC/PKCS7Padding";

    private SecretKeySpec skforAES = null;

    private IvParameterSpec IV = null;                                                                              //加密偏移量

    private byte[] iv = ivParameter.getBytes();

    //AES密钥，可通过setsKey修改
    private String sKey = "YOUR_AES_KEY_16B";

    public String getsKey() {
        return sKey;
    }

    /**
     * The new key is read on the next encrypt or decrypt call; its ASCII bytes must number 16, 24
     * or 32 for AES, otherwise Cipher.init fails and the helpers return null.
     */
    public void setsKey(String sKey) {
        this.sKey = sKey;
    }

    /**
     * The null check is repeated inside the class lock so that two threads that both saw null
     * create only one instance.
     */
    public static AESRandomKey getInstance() {

        if (instance == null) {

            synchronized (AESRandomKey.class) {

                if (instance == null) {

                    instance = new AESRandomKey();

                }

            }

        }

        return instance;

    }

    /**
     * 加密
     *
     * @param string
     * @return
     */
    public String encrypt(String string) {

        try {
            //使用sKey生成AES密钥
            byte[] data1 = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(data1, "AES");

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        }

        //偏移量
        IV = new IvParameterSpec(iv);

        // The plaintext bytes come from the platform default charset.
        byte[] data = string.getBytes();

        byte[] encryData = encrypt(CIPHERMODEPADDING, skforAES, IV, data);

        // 密文用Base64编码
        String str = Base64Encoder.encode(encryData);

        return str;
    }

    /**
     * 解密
     *
     * @param encryptData
     * @return
     */
    public String decrypt(String encryptData) {

        //使用sKey生成AES密钥
        try {
            byte[] data1 = sKey.getBytes("ASCII");
            skforAES = new SecretKeySpec(data1, "AES");

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        }

        //偏移量
        IV = new IvParameterSpec(iv);

        // 先用base64解密
        byte[] encryptbyte = Base64Decoder.decodeToBytes(encryptData);

        // A null result means the Cipher step failed, for example on a wrong key, IV or padding;
        // it is passed on as a null return.
        byte[] decryptData = decrypt(CIPHERMODEPADDING, skforAES, IV, encryptbyte);

        String decryptResult = null;
        if (decryptData == null) {
            return decryptResult;
        }
        try {
            decryptResult = new String(decryptData, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return decryptResult;
    }

    /**
     * aes cipherMode 加密
     *
     * @param key
     * @param iv
     * @param decryptBytes
     * @return
     */
    private byte[] encrypt(String cipherMode, SecretKey key, IvParameterSpec iv, byte[] decryptBytes) {
        try {
            // 创建密码器
            Cipher cipher = Cipher.getInstance(cipherMode);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return cipher.doFinal(decryptBytes);


        } catch (Exception e) {

            L.i("Exception错误===" + e);

            return null;

        }

    }

    /**
     * aes cipherMode 解密
     *
     * @param key
     * @param iv
     * @param encryptBytes
     * @return
     */
    private byte[] decrypt(String cipherMode, SecretKey key, IvParameterSpec iv, byte[] encryptBytes) {
        try {
            // 创建密码器
            Cipher cipher = Cipher.getInstance(cipherMode);

            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, key, iv);

            return cipher.doFinal(encryptBytes);

        } catch (Exception e) {

            L.i("Exception错误===" + e);

            return null;

        }

    }
}
