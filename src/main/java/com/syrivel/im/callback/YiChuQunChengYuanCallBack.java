/*
 * Reports loading group members as a list and an abort request. Its success passes back a reply
 * string, and each failure gets a hint.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.YiChuQunChengYuanBean;

import java.util.ArrayList;

/**
 * 移除群成员界面
 *
 */
public interface YiChuQunChengYuanCallBack {
    void group_memberSuccess(ArrayList<YiChuQunChengYuanBean> yiChuQunChengYuanBeans);

    void group_memberFail(String hint);

    void abortSuccess(String data);

    void abortFail(String hint);

}
