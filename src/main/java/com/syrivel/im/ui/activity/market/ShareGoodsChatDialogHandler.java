package com.syrivel.im.ui.activity.market;

import android.content.Intent;

import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.SessionInfo;
import com.syrivel.im.ui.activity.chat.ChatActivity;
import com.syrivel.im.ui.widget.ShareGoodsDialog;

/**
 * 打开所选会话的聊天页面
 */
public final class ShareGoodsChatDialogHandler implements ShareGoodsDialog.OnDialogClickListener {
    /**
     * Activity that opens the chat and later runs shareGoods.
     */
    public final ShareGoodsActivity activity;
    public final SessionInfo sessionInfo;

    public ShareGoodsChatDialogHandler(ShareGoodsActivity activity, SessionInfo sessionInfo) {
        this.activity = activity;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void onDialogConfirm() {
        // Runs before startActivity, so any open chat page is finished before the one for this
        // session starts.
        MApplication.finishActivity(ChatActivity.class);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("sessionInfo", sessionInfo);
        activity.startActivity(intent);
        // shareGoods is posted on the search view to run 500 ms later, after the chat page has
        // started opening.
        activity.search.postDelayed(() -> ShareGoodsActivity.shareGoods(activity), 500L);
    }
}
