/*
 * Gathers results for a one-to-one chat: friend check, collection, upload, red packet verify and
 * chat verify.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.VerifFriendBean;

//单聊
public interface DanLiaoCallBack {
    /**
     * currentTag is passed through the friend check, collection, upload and red packet verify
     * results, but not through verify_chat.
     */
    void verif_friendSuccess(VerifFriendBean verifFriendBean, int currentTag);

    void verif_friendFail(String msg);


    void addcollectionSuccess(String msg, int currentTag);

    void addcollectionFail(String msg);


    void uploadSuccess(String pic,String thumb, int currentTag);

    void uploadFail(String msg, int currentTag);


    /**
     * Both red packet verify outcomes carry an int code instead of a message.
     */
    void financeverifyredtSuccess(int code, int currentTag);

    void financeverifyredtFail(int code, int currentTag);


    void verify_chatSuccess(String msg);
    /**
     * Failure here also carries resdPacketId beside the message.
     */
    void verify_chatFail(String msg,String resdPacketId);
}
