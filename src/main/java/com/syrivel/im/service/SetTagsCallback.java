/*
 * Resends the tags carried by a failed JPush tag-operation result. PushMessageReceiver subscribes
 * it to a three-second timer after error 6002 or 6014.
 */
package com.syrivel.im.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public final class SetTagsCallback implements rx.functions.Action1 {
    public final Context context;
    public final JPushMessage message;

    @Override
    public final void call(Object obj) {
        Long l = (Long) obj;
        // The timer's emitted value is ignored, and the sequence number is fixed at 1 for every
        // retry.
        JPushInterface.setTags(this.context, 1, this.message.getTags());
    }

    public SetTagsCallback(Context context, JPushMessage message) {
        this.context = context;
        this.message = message;
    }
}
