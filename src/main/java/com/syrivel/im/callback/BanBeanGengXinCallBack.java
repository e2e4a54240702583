/*
 * Reports a version check: success delivers a list of BanBeanGengXinBean, failure a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;

import java.util.ArrayList;

//版本更新
public interface BanBeanGengXinCallBack {
    void versionSuccess(ArrayList<BanBeanGengXinBean> arrayList);

    void versionFali(String msg);
}
