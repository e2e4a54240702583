package com.syrivel.im.message;

/**
 * Subscriber of one offline-page request. OfflineSubscriber reaches the processor through it.
 */
abstract class OfflineOwner extends rx.Subscriber {
    // Read by BooleanResultFunc.
    static int flag;

    final MessageProcessor2 processor;

    OfflineOwner(MessageProcessor2 processor) {
        this.processor = processor;
    }
}
