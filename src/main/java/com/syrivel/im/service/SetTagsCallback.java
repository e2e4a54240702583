package com.syrivel.im.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Runs when the tag retry delay ends. It sets the tags from the failed operation again, always
 * with sequence 1.
 */
public final class SetTagsCallback implements rx.functions.Action1 {
    public final Context context;
    public final JPushMessage message;

    @Override
    public final void call(Object obj) {
        Context context = this.context;
        JPushMessage message = this.message;
        // The emitted value must be a Long for this cast; it is not used afterwards.
        Long l = (Long) obj;
        int defaultCode = PushMessageReceiver.defaultCode;
        JPushInterface.setTags(context, 1, message.getTags());
    }

    public SetTagsCallback(Context context, JPushMessage message) {
        this.context = context;
        this.message = message;
    }
}
