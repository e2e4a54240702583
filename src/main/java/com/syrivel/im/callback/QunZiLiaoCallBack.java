/*
 * Seven success/failure pairs; GroupInformation and verif_friend succeed with beans, the rest with
 * a message string, and every failure passes a message string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.VerifFriendBean;

public interface QunZiLiaoCallBack {
    void GroupInformationSuccess(GroupBean groupBean);
    void GroupInformationFali(String  msg);

    void headSuccess(String  msg);
    void headFail(String  msg);

    void group_nameFail(String  msg);
    void group_nameSuccess(String  msg);

    void disbandSuccess(String  msg);
    void disbandFail(String  msg);


    void group_outSuccess(String  msg);
    void group_outeFail(String  msg);


    /**
     * Unlike QunLiaoCallBack, these pass no int alongside the result.
     */
    void verif_friendSuccess(VerifFriendBean verifFriendBean);
    void verif_friendFail(String  msg);


    void group_nickSuccess(String  msg);
    void group_nickFail(String  msg);

}
