/*
 * On confirm, calls the presenter's setReleaseTop with the goods id and list position captured
 * when this listener was built. Declining the dialog sends nothing.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.ui.widget.TipDialog;

public final class MyReleaseDeleteAction implements TipDialog.SureClickListener {
    public final MyReleaseActivity activity;
    public final GoodsEntity goods;
    public final int position;

    public MyReleaseDeleteAction(MyReleaseActivity activity, GoodsEntity goods, int position) {
        this.activity = activity;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public final void onSure() {
        this.activity.getPresenter().setReleaseTop(this.goods.id, this.position);
    }
}
