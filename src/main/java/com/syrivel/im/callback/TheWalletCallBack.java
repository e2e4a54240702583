package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;

import java.util.ArrayList;

public interface TheWalletCallBack {
    //getinfo
    void getinfoSuccess(UserInfoBean  userInfoBean,int jia);
    void getinfoFali(String msg);


    //card_list
    void card_listSuccess(ArrayList<WoDeYinHangKaBean> wu,int jia);
    void card_listFail(String str);
}
