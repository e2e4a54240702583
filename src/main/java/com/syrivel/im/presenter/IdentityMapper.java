package com.syrivel.im.presenter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
public final class IdentityMapper implements Func1 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    private IdentityMapper() {
    }

    /**
     * An argument that is not an Observable throws ClassCastException.
     */
    public final Object call(Object obj) {
        return ((Observable) obj);
    }
}
