/*
 * Runnable that clears the login screen's busy state after a token request fails, and shows the
 * failure message when one came back.
 */
package com.syrivel.im.ui.activity;

import com.mobile.auth.gatewayauth.model.TokenRet;

public final class LoginFailureRunnable implements Runnable {
    public final LoginTokenListener owner;
    public final TokenRet tokenRet;

    @Override
    public final void run() {
        LoginTokenListener owner = this.owner;
        TokenRet tokenRet = this.tokenRet;
        // A null result skips the toast, but the loading and progress indicators below are still
        // cleared.
        if (tokenRet != null) {
            owner.loginActivity.toast(tokenRet.getMsg());
        }
        owner.loginActivity.authHelper.hideLoginLoading();
        owner.loginActivity.dismissProgress();
    }

    public LoginFailureRunnable(LoginTokenListener owner, TokenRet tokenRet) {
        this.owner = owner;
        this.tokenRet = tokenRet;
    }
}
