package com.syrivel.im.message;

import j.m.c_2;

/**
 * Stateless singleton that ignores its argument and always returns Boolean.TRUE.
 */
public final class BooleanResultFunc implements c_2 {
    public static final BooleanResultFunc INSTANCE = new BooleanResultFunc();

    private BooleanResultFunc() {
    }

    @Override // j.m.c_2
    public Object call(Object obj) {
        int unused = OfflineOwner.flag;
        return Boolean.TRUE;
    }
}
