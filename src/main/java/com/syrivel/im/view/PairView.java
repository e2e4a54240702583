/*
 * Single callback through which a password change reports success; UpdatePwdView extends it.
 */
package com.syrivel.im.view;

public interface PairView {

    void onPwdChangeSuccess();
}
