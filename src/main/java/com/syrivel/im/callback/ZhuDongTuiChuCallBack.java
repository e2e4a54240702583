/*
 * Delivers a list of TuiQunChengYuanBean members, or a hint string when the request fails.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.TuiQunChengYuanBean;

import java.util.ArrayList;

/**
 * 主动退群界面 筛选列表回调
 */
public interface ZhuDongTuiChuCallBack {

    void out_listSuccess(ArrayList<TuiQunChengYuanBean> tuiQunChengYuanBeans);

    void out_listFali(String hint);

}
