/*
 * Wraps Des3 between two Base64 layers: encrypt Base64-encodes the UTF-8 bytes, runs Des3.encode,
 * then Base64-encodes the UTF-8 bytes of that result, and decrypt undoes these steps in reverse
 * order. Any exception is printed; decrypt then returns null, while encrypt returns the value held
 * so far, which starts as an empty string.
 */
package com.syrivel.im.utils.Md5;

public class EncryptUtil {

    /**
     * Des解密base64
     * @param encryptInfo
     * @return
     */

    public static String decrypt(String encryptInfo){
        String value = null;
        try {
            byte[] encode = Base64.decode(encryptInfo);
            String des = Des3.decode(new String(encode, "utf-8"));
            byte[] decode = Base64.decode(des);
            value = new String(decode, "utf-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return value ;
    }

    /**
     * base64转码加密Des
     * @param info
     * @return
     */
    public static String encrypt(String info){
        String value = "";
        try {
            value = Des3.encode(Base64.encode(info.getBytes("UTF-8")));
            value = Base64.encode(value.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

}
