/*
 * Checks a login password with lookaheads that need at least one digit and one ASCII letter among
 * 6 to 16 such characters: "abc123" passes, "abcdef" and "abc_123" fail.
 */
package com.syrivel.im.utils;

/**
 * 输入校验
 */
public class RegularExpressionUtils {

    /**
     * 登录密码：6-16位，字母和数字都要有
     */
    public static boolean password(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[a-zA-Z])[0-9A-Za-z]{6,16}$");
    }
}
