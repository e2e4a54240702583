/*
 * Reports loading released items as a list of ChuShouZhongBean and a goods status change, whose
 * success also carries an int; both have failure messages.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;

import java.util.ArrayList;

//我的模块
public interface ChuShouZhongCallBack {
    void myreleaseSuccess(ArrayList<ChuShouZhongBean> arrayList);

    void myreleaseFali(String msg);


    void goodstatusSuccess(String msg, int id);

    void goodstatusFali(String msg);
}
