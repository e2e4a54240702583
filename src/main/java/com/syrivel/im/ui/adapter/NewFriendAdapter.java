/*
 * Binds friend-request rows with avatar, nickname, message and a status area, and wires three
 * actions. Tapping the content opens the request screen, the swipe menu's delete button reports
 * the entry to a SwipeMenuClickListener, and the add button goes to the adapter's child-click
 * listener. Both listeners are optional fields read at tap time, so they can be set after binding.
 */
package com.syrivel.im.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.syrivel.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.syrivel.im.entity.NewFriendEntity;
import com.syrivel.im.ui.activity.chat.FriendApplicationActivity;
import com.syrivel.im.ui.activity.chat.NewFriendAdapterListener;
import com.syrivel.im.util.ImageLoader;

import java.util.Objects;

/**
 * 新的朋友 适配器
 */
public class NewFriendAdapter extends BaseQuickAdapter<NewFriendEntity, BaseViewHolder> {

    public interface ItemClickListener {
    }

    public interface SwipeMenuClickListener {
        void onSwipeMenuClick(NewFriendEntity entity);
    }

    private ItemClickListener itemClickListener;
    private SwipeMenuClickListener swipeMenuClickListener;

    public NewFriendAdapter() {
        super(R.layout.item_new_friend, null);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewFriendEntity bean) {

        EasySwipeMenuLayout layout = (EasySwipeMenuLayout) helper.getView(R.id.swipe_menu_layout);

        ImageLoader.loadAvatar(helper.itemView.getContext(), bean.headImg, (ImageView) helper.getView(R.id.header));
        helper.setText(R.id.title, bean.nickName);
        helper.setText(com.belletor.im.R.id.content, bean.content);
        // Status 0 shows the add button. Any other status hides it and shows a label that reads
        // 已添加 for 1 and 已过期 for every other nonzero value.
        helper.setGone(com.belletor.im.R.id.add, bean.status == 0);
        helper.setGone(R.id.add_status, bean.status != 0);
        helper.setText(R.id.add_status, bean.status == 1 ? "已添加" : "已过期");

        helper.getView(R.id.layContent).setOnClickListener(v -> openFriendApplication(bean, v)); // 打开好友申请界面
        helper.getView(R.id.delete).setOnClickListener(v -> {
            // The swipe menu is closed before the callback, so the row is back in its normal state
            // when the entry is handled.
            layout.resetStatus();
            if (swipeMenuClickListener != null) {
                swipeMenuClickListener.onSwipeMenuClick(bean);
            }
        });

        helper.addOnClickListener(com.belletor.im.R.id.add);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnSwipeMenuClickListener(SwipeMenuClickListener swipeMenuClickListener) {
        this.swipeMenuClickListener = swipeMenuClickListener;
    }

    /**
     * 打开好友申请界面
     */
    public void openFriendApplication(NewFriendEntity bean, View v) {
        if (itemClickListener != null) {
            // Only a listener that is a NewFriendAdapterListener works here, since it is cast to
            // read its activity. With no listener set, the tap does nothing.
            Activity context = ((NewFriendAdapterListener) itemClickListener).activity;
            Objects.requireNonNull(context);
            Intent intent = new Intent(context, FriendApplicationActivity.class);
            // The id is passed as a string extra, so id 42 becomes "42".
            intent.putExtra("applyId", bean.id + "");
            context.startActivity(intent);
        }
    }

}
