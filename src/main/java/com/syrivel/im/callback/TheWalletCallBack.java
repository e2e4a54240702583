/*
 * Mirrors PersonalCenterCallBack's two pairs, except getinfoSuccess also receives an int type
 * beside the UserInfoBean; failures still pass only a string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.ArrayList;

public interface TheWalletCallBack {
    //getinfo
    void getinfoSuccess(UserInfoBean  userInfoBean,int type);
    void getinfoFali(String msg);


    //card_list
    void card_listSuccess(ArrayList<WoDeYinHangKaBean> woDeYinHangKaBeans,int type);
    void card_listFail(String str);
}
