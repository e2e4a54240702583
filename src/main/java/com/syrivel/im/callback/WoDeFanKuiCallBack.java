/*
 * Delivers an ArrayList of WoDeFanKuiBean on success, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeFanKuiBean;

import java.util.ArrayList;

public interface WoDeFanKuiCallBack {
    void complaintslistSuccess(ArrayList<WoDeFanKuiBean> list);
    void  complaintslistFali(String str);
}
