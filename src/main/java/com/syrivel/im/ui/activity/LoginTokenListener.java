/*
 * Turns the gateway SDK's token callbacks into LoginActivity actions. Both callbacks parse the raw
 * string into a TokenRet with fastjson, leaving it null if parsing fails. A failure posts
 * LoginFailureRunnable to the activity's UI thread. A usable success closes the SDK login page and
 * then logs in with the token.
 */
package com.syrivel.im.ui.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

class LoginTokenListener implements TokenResultListener {
    final LoginActivity loginActivity;

    LoginTokenListener(LoginActivity loginActivity){
        this.loginActivity =loginActivity;
    }

    @Override
    public void onTokenFailed(String s) {
        Log.e("authSDK", "onTokenFailed:" + s);
        // The runnable is posted even when parsing fails, so LoginFailureRunnable can receive a
        // null TokenRet.
        TokenRet tokenRet = null;
        try {
            tokenRet = JSON.parseObject(s, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginActivity.runOnUiThread(new LoginFailureRunnable(this, tokenRet));
    }

    @Override
    public void onTokenSuccess(String s) {
        TokenRet tokenRet = null;
        try {
            tokenRet = JSON.parseObject(s, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 返回码 600001 时不做处理
        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
            // The SDK page is closed before the presenter login starts; an unparseable success
            // string does neither.
            loginActivity.authHelper.quitLoginPage();
            loginActivity.getPresenter().loginByToken(tokenRet.getToken());
        }
    }

}
