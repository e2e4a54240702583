package com.syrivel.im.util;

public final class OwnerCallback implements ActivityResultDispatcher.OnActionListener {
    public final ResultDispatcherHost host;

    public OwnerCallback(ResultDispatcherHost host) {
        this.host = host;
    }

    /**
     * Reports a null result to host.owner.listener. Nothing happens when no listener is set.
     */
    @Override // com.syrivel.im.util.ActivityResultDispatcher.OnActionListener
    public final void onAction() {
        ResultDispatcherHost host = this.host;
        if (host.owner.listener != null) {
            host.owner.listener.onResult(null);
        }
    }
}
