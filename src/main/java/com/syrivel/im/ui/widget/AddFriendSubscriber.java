/*
 * Handles the server's reply to a scanned add-friend lookup for a SaveImgPopWindow, whose context
 * starts the next screen. A null reply, a success with no data, or a non-zero status each ends in
 * a toast. A success with data opens one of two activities, depending on whether friendId is
 * filled. Completion and errors are received but do nothing.
 */
package com.syrivel.im.ui.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.AddFriendEntity;
import com.syrivel.im.entity.HttpDataEntity;
import com.syrivel.im.ui.activity.chat.DetailedInfoActivity;
import com.syrivel.im.ui.activity.chat.SearchDetailsActivity;

import rx.Subscriber;

class AddFriendSubscriber extends Subscriber {

    final SaveImgPopWindow popWindow;

    AddFriendSubscriber(SaveImgPopWindow saveImgPopWindow) {
        this.popWindow = saveImgPopWindow;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        // The raw Object is cast without a check, so any other emitted type throws
        // ClassCastException here.
        HttpDataEntity dataEntity = (HttpDataEntity) o;
        if (dataEntity == null) {
            Toast.makeText(MApplication.appContext, "未查询到用户信息或用户无法通过扫码添加", Toast.LENGTH_SHORT).show();
            return;
        }
        if (dataEntity.status == 0) {
            AddFriendEntity addFriendEntity = (AddFriendEntity) dataEntity.data;
            if (addFriendEntity == null) {
                Toast.makeText(MApplication.appContext, "未查询到用户信息或用户无法通过扫码添加", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(addFriendEntity.friendId)) {
                Intent intent = new Intent(popWindow.context, DetailedInfoActivity.class);
                // id must hold a decimal long such as "1024", or parseLong throws
                // NumberFormatException.
                intent.putExtra("firendId", Long.parseLong(addFriendEntity.id));
                popWindow.context.startActivity(intent);
            } else {
                // With friendId null or empty, the whole entity goes to SearchDetailsActivity,
                // tagged as a QR add.
                Intent intent = new Intent(popWindow.context, SearchDetailsActivity.class);
                intent.putExtra("addType", "qr");
                intent.putExtra("userInfo", addFriendEntity);
                popWindow.context.startActivity(intent);
            }
        } else {
            Toast.makeText(MApplication.appContext, dataEntity.message, Toast.LENGTH_SHORT).show();
        }
    }


}
