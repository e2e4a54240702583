/*
 * Six success/failure pairs, and most of their methods pass an int position or type as well as the
 * result.
 */
package com.syrivel.im.callback;

import com.syrivel.im.base.ResJson;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.VerifFriendBean;

public interface QunLiaoCallBack {


    void addcollectionSuccess(String msg,int position);
    void addcollectionFail(String msg);


    void uploadSuccess(String  msg,String  path,int  position);
    void uploadFail(String  msg,int position);


    void verify_chatSuccess(String  msg);
    /**
     * Failure here carries an extra string besides the message.
     */
    void verify_chatFail(String  msg,String  extra);


    void GroupInformationSuccess(GroupBean groupBean,int type);
    /**
     * Failure gets the full ResJson instead of a message string.
     */
    void GroupInformationFali(ResJson  resJson,int type);


    void verif_friendSuccess(VerifFriendBean verifFriendBean,int   type);
    void verif_friendFail(String  msg,int type);

    /**
     * Both outcomes pass only ints: a code, a position and a type.
     */
    void financeverifyredtSuccess(int code,int position,int type);
    void financeverifyredtFail(int code,int position,int type);
}
