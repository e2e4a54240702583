/*
 * Reports the result of a collect request as a short toast. An error or a null response shows the
 * failure text, a non-zero status shows the server's message, and status 0 shows the success text.
 */
package com.syrivel.im.ui.widget;

import android.widget.Toast;

import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.HttpDataEntity;

import rx.Subscriber;

class CollectSubscriber extends Subscriber {

    CollectSubscriber(PhotoDialog dialog) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(MApplication.appContext, "收藏失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Object o) {
        // Items arrive untyped, so each one is cast; an item of another type throws
        // ClassCastException here.
        HttpDataEntity response = (HttpDataEntity) o;
        if (response == null) {
            Toast.makeText(MApplication.appContext, "收藏失败", Toast.LENGTH_SHORT).show();
        } else {
            if (response.status != 0) {
                Toast.makeText(MApplication.appContext, response.message, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MApplication.appContext, "收藏成功", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
