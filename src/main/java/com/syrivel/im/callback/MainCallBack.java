/*
 * Reports a version check, the same pair as BanBeanGengXinCallBack, and a host IP lookup that
 * returns a string result.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.BanBeanGengXinBean;

import java.util.ArrayList;

//主模块回调
public interface MainCallBack {
    void versionSuccess(ArrayList<BanBeanGengXinBean> arrayList);

    void versionFali(String msg);

    void getHostIPSuccess(String result);

    void getHostIPFail(String msg);

}
