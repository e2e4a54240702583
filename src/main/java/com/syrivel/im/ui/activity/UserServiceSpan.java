/*
 * A clickable text span that opens the user service agreement in WebViewActivity, with the page
 * address and title passed as intent extras.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 用户服务协议
 */
class UserServiceSpan extends ClickableSpan {
    final LoginActivity loginActivity;

    UserServiceSpan(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        // The address here is fixed; AboutActivity builds the same page path from the configured
        // h5Domain instead.
        Intent intent = new Intent(loginActivity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.H5URL, "http://h5.chatservice.example/#/app/news?type=userService");
        intent.putExtra(WebViewActivity.TITLE, "服务协议");
        loginActivity.startActivity(intent);
    }
}
