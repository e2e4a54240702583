/*
 * Reports a group join application; success carries no data, failure a message.
 */
package com.syrivel.im.callback;

//申请入群
public interface AddGroupCallBack {
    void group_applySuccess();

    void group_applyFail(String msg);
}
