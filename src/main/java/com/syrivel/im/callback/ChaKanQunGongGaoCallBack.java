/*
 * Reports loading group information; success gives a GroupBean, failure the whole ResJson rather
 * than a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;
import com.syrivel.im.message.bean.GroupBean;

//查看群公告
public interface ChaKanQunGongGaoCallBack {

    void GroupInformationSuccess(GroupBean groupBean);

    void GroupInformationFali(ResJson msg);

}
