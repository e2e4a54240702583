/*
 * Loading user info returns a UserInfoBean, and several single-setting requests are then reported
 * back one by one.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.UserInfoBean;

public interface YingSiCallBack {
    void getinfoSuccess(UserInfoBean userInfoBean);
    void getinfoFali(String hint);


    /**
     * Each setting success receives only an int pos, and all of these requests share the one Fail
     * method below.
     */
    void contact_accountSuccess(int pos );
    void contact_mobileSuccess(int pos );
    void group_chatSuccess(int pos );
    void is_cardSuccess(int pos );
    void is_codeSuccess(int pos );
    void user_verifySuccess(int pos );

    void Fail(String hint);
}
