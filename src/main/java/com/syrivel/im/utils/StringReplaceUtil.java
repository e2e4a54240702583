/*
 * Replaces the four characters after the first three with "****", so "12345678901" becomes
 * "123****8901"; null or anything under 7 characters is returned as is.
 */
package com.syrivel.im.utils;

/**
 * 手机号中间四位换成 *
 */
public class StringReplaceUtil {

    public static String userNameReplaceWithStar(String userName) {
        if (userName == null || userName.length() < 7) {
            return userName;
        }
        return userName.substring(0, 3) + "****" + userName.substring(7);
    }
}
