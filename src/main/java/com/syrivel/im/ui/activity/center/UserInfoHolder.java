package com.syrivel.im.ui.activity.center;

/**
 * Holds a single UserInfoActivity reference, set only at construction and never reassigned.
 */
public final class UserInfoHolder {
    public final UserInfoActivity activity;

    public UserInfoHolder(UserInfoActivity activity) {
        this.activity = activity;
    }
}
