/*
 * Reports three requests on released goods: loading them, changing a good's status, and deleting
 * one. The status and delete successes return a message plus an int, and each failure takes a
 * hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.ChuShouZhongBean;

import java.util.ArrayList;

/**
 * 商品已下架界面
 */
public interface YiXiaJiaCallBack {

    //收到我的发布
    void myreleaseSuccess(ArrayList<ChuShouZhongBean> chuShouZhongBeans);
    void myreleaseFali(String hint);

    //收到修改商品状态结果
    void goodstatusSuccess(String msg,int num);
    void goodstatusFali(String hint);

    //删除商品
    void goodsdelSuccess(String msg,int num);
    void goodsdelFali(String hint);
}
