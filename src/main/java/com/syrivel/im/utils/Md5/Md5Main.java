/*
 * Static helpers that hash strings with MD5 into lowercase hex and build short random strings from
 * Math.random or SecureRandom.
 */
package com.syrivel.im.utils.Md5;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Md5Main {
    public static String getRandom(){
        double a = Math.random();
        String b = String.valueOf(a);
        // Keeps the last six characters of the double's text, so 0.123456789 gives 456789.
        return b.substring(b.length() - 6);
    }
    public static String getRandomPassword() throws Exception{
        byte[] a = new byte[16];
        new SecureRandom().nextBytes(a);
        String b = bytes2Hex(a);
        // The 16 random bytes become 32 hex characters, whose MD5 hex digest is cut to its first
        // 10 characters.
        b = Md5Main.sign(b).substring(0,10);
        return b;
    }
    /**
     * Hashes with UTF-8 and turns either checked exception into an empty result.
     */
    public synchronized static String sign(String content){
        String signResult = "";
        try {
            signResult = Md5Main.sign(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return signResult;
    }

    public synchronized static String sign(String content, String inputCharset) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        if (content == null) {
            return "";
        }

        // A null content gives an empty string, and a null charset falls back to UTF-8.
        inputCharset = inputCharset == null ? "UTF-8" : inputCharset;

        MessageDigest digest = MessageDigest.getInstance("MD5");

        digest.update(content.getBytes(inputCharset));

        return bytes2Hex(digest.digest());

    }

    private static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xFF maps negative bytes into 0 to 255; single digits get a leading
            // zero, so 0x0A becomes 0a and the output has two characters per byte.
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    public static void main(String[] args) {
        try {
            System.out.println(Md5Main.sign("byt"+"SdqQuery"+"1121211448"+"2012-10-18 17:50:26"+"byt"+"0003"+"7200"+"et"+"123456"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
