// Plain stand-in for JPush Android SDK: the result of a tag or alias operation.
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private Set<String> tags;
    private int errorCode;

    public Set<String> getTags() {
        return tags;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{tags=" + tags + ", errorCode=" + errorCode + "}";
    }
}
