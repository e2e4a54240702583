/*
 * Three pairs: group info arrives as a GroupBean, members as an ArrayList of
 * ShangJingGuanLiSheZhiBean, and setrewardKaiGuan succeeds with a message and an int id.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.ShangJingGuanLiSheZhiBean;

import java.util.ArrayList;

public interface ShangJingGuanLiSheZhiCallBack {
    void GroupInformationSuccess(GroupBean groupBean);
    void GroupInformationFali(ResJson resJson);


    void group_memberSuccess(ArrayList<ShangJingGuanLiSheZhiBean> shangJingGuanLiSheZhiBeans);
    void group_memberFali(String  msg);



    void setrewardKaiGuanSuccess(String msg,int id);
    void setrewardKaiGuanFali(String  msg);
}
