package com.syrivel.im.presenter;

import rx.functions.FuncN;
import rx.internal.util.ScalarSynchronousObservable;

/**
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
public final class IdentityMapper implements FuncN {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    private IdentityMapper() {
    }

    /**
     * An argument that is not an ScalarSynchronousObservable throws ClassCastException.
     */
    public final Object call(Object obj) {
        return ((ScalarSynchronousObservable) obj).b();
    }
}
