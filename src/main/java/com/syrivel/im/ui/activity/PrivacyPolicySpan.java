/*
 * A clickable text span that opens the privacy policy page in WebViewActivity, with the page
 * address and title passed as intent extras.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 隐私政策
 */
class PrivacyPolicySpan extends ClickableSpan {
    final LoginActivity loginActivity;

    PrivacyPolicySpan(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        // Launching through loginActivity means the web page opens from LoginActivity's task,
        // whatever view was clicked.
        Intent intent = new Intent(loginActivity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.H5URL, "http://h5.chatservice.example/#/app/news?type=privacyPolicy");
        intent.putExtra(WebViewActivity.TITLE, "隐私政策");
        loginActivity.startActivity(intent);
    }
}
