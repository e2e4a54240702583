/*
 * InitHelper callback with no behaviour of its own; MApplication passes its single instance to
 * InitHelper.init.
 */
package com.syrivel.im.base;

import com.syrivel.im.util.InitHelper;

public final class DefaultInitCallback implements InitHelper.InitCallback {
    public static final DefaultInitCallback instance = new DefaultInitCallback();

    private DefaultInitCallback() {
    }
}
