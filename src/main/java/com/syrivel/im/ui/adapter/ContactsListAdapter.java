/*
 * Builds the contacts list. Rows with an empty pinyin are fixed entries whose icon is chosen from
 * friendNickName; the rest are contacts grouped under pinyin headers. Position 0 also carries a
 * contact-count label, the 新朋友 row a pending-count badge and the 在线客服 row an extra icon. Taps
 * arrive through the child click registered on rootLayout.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrivel.im.entity.ContactsEntity;
import com.syrivel.im.util.ImageLoader;

public class ContactsListAdapter extends BaseQuickAdapter<ContactsEntity, BaseViewHolder> {

    public ContactsListAdapter() {
        super(R.layout.item_list_contact, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactsEntity item) {
        boolean showTitle;

        ImageView iv = helper.getView(R.id.iv_head);

        if (TextUtils.isEmpty(item.pinyin)) {
            int resId = 0;
            // friendNickName must be non-null on these rows, since a switch on a null String
            // throws; an unmatched name leaves resId at 0.
            switch (item.friendNickName) {
                case "新朋友":
                    resId = R.drawable.ic_add_contact_new_friend;
                    break;
                case "群聊":
                    resId = R.drawable.ic_add_contact_group;
                    break;
                case "在线客服":
                    resId = R.drawable.ic_add_contact_kf;
                    break;
            }
            ImageLoader.loadResource(helper.itemView.getContext(), resId, iv);
            showTitle = false;
        } else {
            // A contact row gets a header at position 0 or where its pinyin differs from the row
            // above.
            showTitle = helper.getAdapterPosition() == 0 || !item.pinyin.equals(getData().get(helper.getAdapterPosition() - 1).pinyin);
            ImageLoader.loadContactHead(helper.itemView.getContext(), item.friendHead, iv);
        }

        helper.setGone(R.id.tv_contacts, helper.getAdapterPosition() == 0);

        // The count subtracts three from the item total; 13 rows give 10位联系人.
        helper.setText(R.id.tv_contacts, (getData().size() - 3) + "位联系人");

        // The badge shows only on the 新朋友 row, and only when num is not "0".
        helper.setGone(R.id.tv_contact_num, TextUtils.equals(item.friendNickName, "新朋友") && !TextUtils.equals(item.num, "0"));

        helper.setGone(R.id.iv_service, TextUtils.equals(item.friendNickName, "在线客服"));

        // Fixed rows never get a header, because showTitle is false for them and their pinyin is
        // empty.
        helper.setVisible(R.id.title, showTitle && !TextUtils.isEmpty(item.pinyin));
        helper.setGone(R.id.tv_friend_nick, !TextUtils.isEmpty(item.friendName));

        helper.setText(R.id.title, item.pinyin);
        helper.setText(R.id.tv_contact_num, item.num);

        if (!TextUtils.isEmpty(item.friendName)) {
            helper.setText(R.id.tv_friend_nick, "昵称：" + item.friendNickName);
            helper.setText(R.id.tv_name, item.friendName);
        } else {
            helper.setText(R.id.tv_name, item.friendNickName);
        }

        helper.addOnClickListener(R.id.rootLayout);
    }
}
