/*
 * Click handler on the home page that opens the privacy policy page in WebViewActivity. It passes
 * the page address and a fixed title through the intent extras that WebViewActivity reads in
 * initWidget.
 */
package com.syrivel.im.ui.activity;

import android.content.Intent;
import android.view.View;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final HomePageActivity activity;

    @Override
    public final void onClick(View view) {
        HomePageActivity activity = this.activity;
        Intent intent = new Intent(activity.getContext(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.H5URL, "http://portal.example/#/app/news?type=privacyPolicy");
        intent.putExtra(WebViewActivity.TITLE, "隐私政策");
        // setFlags replaces any earlier flags. CLEAR_TOP closes whatever sits above an existing
        // WebViewActivity in the task before that activity is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public PrivacyPolicyClickListener(HomePageActivity activity) {
        this.activity = activity;
    }
}
