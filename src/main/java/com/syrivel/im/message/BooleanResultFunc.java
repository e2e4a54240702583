/*
 * A stateless Rx function that ignores its input and always returns Boolean.TRUE; reuse the shared
 * INSTANCE.
 */
package com.syrivel.im.message;

import rx.functions.Func1;

public final class BooleanResultFunc implements Func1 {
    public static final BooleanResultFunc INSTANCE = new BooleanResultFunc();

    private BooleanResultFunc() {
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return Boolean.TRUE;
    }
}
