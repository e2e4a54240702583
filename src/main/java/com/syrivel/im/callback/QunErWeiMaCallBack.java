/*
 * Delivers a GroupBean on success, or a message string on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GroupBean;

public interface QunErWeiMaCallBack {
    void GroupInformationSuccess(GroupBean groupBean);
    void GroupInformationFali(String  msg);
}
