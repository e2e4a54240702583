/*
 * Callback pairs for two requests: user info arrives as a UserInfoBean, and the card list as an
 * ArrayList of WoDeYinHangKaBean plus an int type.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.ArrayList;

public interface PersonalCenterCallBack {
    void getinfoSuccess(UserInfoBean  userInfoBean);
    void getinfoFali(String msg);


    void card_listSuccess(ArrayList<WoDeYinHangKaBean> woDeYinHangKaBeans,int type);
    void card_listFail(String str);
}
