/*
 * Binds ContactsEntity search results into the add-contact row layout and chooses which of the two
 * names becomes the main title.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.R;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.util.ImageLoader;

public class ChatSearchUserAdapter extends BaseQuickAdapter<ContactsEntity, BaseViewHolder> {

    public ChatSearchUserAdapter() {
        super(R.layout.item_list_add_contact, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactsEntity item) {
        ImageLoader.loadHead(helper.itemView.getContext(), item.friendHead, helper.getView(R.id.iv_head));
        // The nickname line is shown only when friendName is set; setGone shows the view for true
        // and removes it from layout for false.
        helper.setGone(R.id.tv_friend_nick, !TextUtils.isEmpty(item.friendName));

        // With a friendName, it becomes the title and the nickname moves to the 昵称： line; without
        // one, the nickname itself is the title.
        if (!TextUtils.isEmpty(item.friendName)) {
            helper.setText(R.id.tv_friend_nick, "昵称：" + item.friendNickName);
            helper.setText(R.id.tv_name, item.friendName);
        } else {
            helper.setText(R.id.tv_name, item.friendNickName);
        }
    }
}
