/*
 * One pay_wallet pair; both outcomes pass a single message string.
 */
package com.syrivel.im.callback;

public interface WalletOpeningShuoMingCallBack {
    void pay_walletSuccess(String msg);
    void pay_walletFail(String  msg);
}
