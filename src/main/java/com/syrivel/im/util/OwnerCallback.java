package com.syrivel.im.util;

public final class OwnerCallback implements ActivityResultDispatcher.OnActionListener {
    public final SandPayObserver host;

    public OwnerCallback(SandPayObserver host) {
        this.host = host;
    }

    /**
     * Reports a null order to host.controller.callback. Nothing happens when no callback is set.
     */
    @Override // com.syrivel.im.util.ActivityResultDispatcher.OnActionListener
    public final void onAction() {
        SandPayObserver host = this.host;
        if (host.controller.callback != null) {
            host.controller.callback.onSuccess(null);
        }
    }
}
