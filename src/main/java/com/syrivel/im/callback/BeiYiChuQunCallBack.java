/*
 * Reports loading an out list: success gives TuiQunChengYuanBean items, failure a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.TuiQunChengYuanBean;

import java.util.ArrayList;

public interface BeiYiChuQunCallBack {
    void out_listSuccess(ArrayList<TuiQunChengYuanBean> arrayList);

    void out_listFali(String msg);
}
