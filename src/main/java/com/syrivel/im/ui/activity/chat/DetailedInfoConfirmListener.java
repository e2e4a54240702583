/*
 * Confirm action of a tip dialog on DetailedInfoActivity that asks the presenter to delete the
 * shown contact, passing its userId as a string.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.ui.widget.TipDialog;

public final class DetailedInfoConfirmListener implements TipDialog.SureClickListener {

    public final DetailedInfoActivity.DetailedInfoHolder holder;

    public DetailedInfoConfirmListener(DetailedInfoActivity.DetailedInfoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSure() {
        holder.activity.getPresenter().deleteContact(holder.activity.contact.userId + "");
    }
}
