package com.syrivel.im.message;

import rx.Subscriber;

/**
 * The subscriber in MessageProcessor2 that receives a page of offline messages. It keeps the
 * processor, so that OfflineSubscriber can count each message and hand it on.
 */
public abstract class OfflineOwner extends Subscriber<Object> {
    static int flag;

    final MessageProcessor2 processor;

    OfflineOwner(MessageProcessor2 processor) {
        this.processor = processor;
    }
}
