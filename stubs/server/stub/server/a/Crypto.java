// Stand-in for gen A's backend: the ciphers and the signature the app uses on the wire.
package stub.server.a;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS#7 padding (the JDK calls it PKCS5Padding; for 16-byte blocks they are the same),
 * key and IV taken as the ASCII bytes of 16-character strings, cipher text in Base64 without line
 * breaks. Two uses:
 * - the host config file (oss.txt): the fixed key/IV of the app's utils.Aes.AES;
 * - request and response data: the key of utils.Aes.AESRandomKey (its built-in key until the app
 *   re-keys with the config's "aesdatakey"), always with AESRandomKey's IV.
 * The signature is MD5 (lower-case hex, UTF-8) of "k1=v1&k2=v2..." as MapProcessingUtils.key_sort
 * builds it from the map the caller passed.
 */
public final class Crypto {

    public static final String CONFIG_KEY = "YOUR_AES_KEY_16B";
    public static final String CONFIG_IV = "YOUR_AES_IV_16BY";
    /** AESRandomKey's built-in key: the one the app holds until a config re-key. */
    public static final String APP_DATA_KEY = "YOUR_AES_KEY_16B";
    public static final String DATA_IV = "YOUR_AES_IV_16BY";

    private Crypto() {
    }

    public static String encrypt(String key, String iv, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null when the text is not Base64 or does not decrypt with this key. */
    public static String decrypt(String key, String iv, String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.US_ASCII)));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static String encryptConfig(String plain) {
        return encrypt(CONFIG_KEY, CONFIG_IV, plain);
    }

    public static String decryptConfig(String base64) {
        return decrypt(CONFIG_KEY, CONFIG_IV, base64);
    }

    public static String encryptData(String key, String plain) {
        return encrypt(key, DATA_IV, plain);
    }

    public static String decryptData(String key, String base64) {
        return decrypt(key, DATA_IV, base64);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** key_sort: "k=v" joined by "&" in the map's own iteration order. */
    public static String keySort(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /** The signature over the fields in sorted key order (the app passes a TreeMap almost everywhere). */
    public static String sign(Map<String, String> fields) {
        return md5(keySort(new TreeMap<>(fields)));
    }

    /**
     * True when the signature matches the fields in sorted order or in the order a HashMap filled
     * one put at a time gives (the few callers that pass a HashMap). Fields the app sent as null
     * are missing from the JSON data, so such a request cannot be re-signed here.
     */
    public static boolean signMatches(Map<String, String> fields, String sign) {
        if (sign == null) {
            return false;
        }
        if (sign.equals(sign(fields))) {
            return true;
        }
        Map<String, String> hashed = new HashMap<>();
        List<String> keys = new ArrayList<>(fields.keySet());
        for (String k : keys) {
            hashed.put(k, fields.get(k));
        }
        return sign.equals(md5(keySort(hashed)));
    }
}
