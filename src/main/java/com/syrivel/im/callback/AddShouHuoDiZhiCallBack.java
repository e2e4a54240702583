/*
 * Reports the results of updating and of adding an address, each as success or failure with a
 * message.
 */
package com.syrivel.im.callback;

public interface AddShouHuoDiZhiCallBack {
    void updateaddressSuccess(String msg);

    void updateaddressFail(String msg);


    void addaddressSuccess(String msg);

    void addaddressFail(String msg);


}
