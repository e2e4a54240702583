/*
 * Runtime exception for API failures, built either from a ready message or from a numeric result
 * code that is turned into a fixed message.
 */
package com.syrivel.im.net;

public class ApiException extends RuntimeException {

    /**
     * 该用户不存在
     */
    public static final int USER_NOT_EXIST = 100;
    /**
     * 密码错误
     */
    public static final int WRONG_PASSWORD = 101;

    public ApiException(int resultCode) {
        this(getApiExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码转换为提示信息
     */
    private static String getApiExceptionMessage(int code) {
        // Codes other than USER_NOT_EXIST and WRONG_PASSWORD fall to the default branch, so code
        // 102, for example, gives the unknown-error text.
        String message = "";
        switch (code) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;

            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
