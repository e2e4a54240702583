package com.syrivel.im.presenter;

import j.m.d_2;
import j.n.d.h_2;

/**
 * Stateless singleton; the private constructor keeps INSTANCE the only instance.
 */
public final class IdentityMapper implements d_2 {
    public static final IdentityMapper INSTANCE = new IdentityMapper();

    private IdentityMapper() {
    }

    /**
     * An argument that is not an h_2 throws ClassCastException.
     */
    public final Object call(Object obj) {
        return ((h_2) obj).b();
    }
}
