/*
 * Reports an is_take change for one entry, which returns its position, and a take list load of
 * JinZhiLinHongBaoBean items.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.JinZhiLinHongBaoBean;

import java.util.ArrayList;

public interface JinZhiLinHongBaoCallBack {



    void is_takeSuccess(String msg, int currentposition);

    void is_takeFail(String msg);


    void takeSuccess(ArrayList<JinZhiLinHongBaoBean> arrayList);

    void takeFail(String msg);
}
