/*
 * Five success/failure pairs; group_privacy and group_verify succeed with a string,
 * GroupInformation with a GroupBean, and setnraq and is_mute with a message plus an int.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GroupBean;

//群管理
public interface QunGuanLiCallBack {



    //高级权限
    void group_privacySuccess(String group_privacy);
    void group_privacyFail(String  msg);


    //群验证
    void group_verifySuccess(String group_verify);
    void group_verifyFail(String  msg);


    void GroupInformationSuccess(GroupBean groupBean);
    void GroupInformationFali(String  msg);


    void setnraqSuccess(String  msg,int is_nraq);
    void setnraqFali(String  msg);




    void is_muteSuccess(String  msg,int is_mute);
    void is_muteFali(String  msg);
}
