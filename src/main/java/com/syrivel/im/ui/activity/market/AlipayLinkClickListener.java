/*
 * Dialog click handler that, whichever button it is attached to, opens a fixed https address
 * through an ACTION_VIEW intent started from the owning PayWebViewClient's activity.
 */
package com.syrivel.im.ui.activity.market;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AlipayLinkClickListener implements DialogInterface.OnClickListener {
    public final BankPayActivity.PayWebViewClient owner;

    public AlipayLinkClickListener(BankPayActivity.PayWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BankPayActivity.PayWebViewClient client = this.owner;
        Uri uri = Uri.parse("https://d.alipay.com");
        // startActivity throws ActivityNotFoundException if nothing on the device can view the
        // address.
        client.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}
