/*
 * Reports an order delivery request, with a message on either outcome.
 */
package com.syrivel.im.callback;

public interface FaHuoCallBack {
    void orderdeliverySuccess(String msg);

    void orderdeliveryFail(String msg);
}
