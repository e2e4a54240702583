/*
 * Two pairs: complaintsinfo succeeds with one WoDeFanKuiXiangQingTuPianBean, complaintsrevoke with
 * a message, and both failures pass a message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.WoDeFanKuiXiangQingTuPianBean;

public interface WoDeFanKuiXiangQingCallBack {


    //投诉信息
    void complaintsinfoSuccess(WoDeFanKuiXiangQingTuPianBean woDeFanKuiXiangQingTuPianBean);
    void complaintsinfoFali(String  msg);



    //投诉撤销
    void complaintsrevokeSuccess(String  msg);
    void complaintsrevokeFali(String  msg);


}
