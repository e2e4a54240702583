// Stand-in for the one-click number sign-in SDK (com.mobile.auth, not served): the cache key maker (MD5 hex of
// the given text).
package com.mobile.auth.dispatch;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheKeyGenerator {
    private static final CacheKeyGenerator INSTANCE = new CacheKeyGenerator();

    public static CacheKeyGenerator getInstance() {
        return INSTANCE;
    }

    public String generate(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return text;
        }
    }
}
