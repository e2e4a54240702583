/*
 * Reports two red packet requests: allredreceive answers with a message, undonered with a list of
 * ChangShiJianWeiLingQuHongBaoBean; each also has a failure message.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.ChangShiJianWeiLingQuHongBaoBean;

import java.util.ArrayList;

public interface ChangShiJianWeiLinQuDeHongBaoCall {
    void allredreceiveSuccess(String msg);

    void allredreceiveFali(String msg);


    void undoneredSuccess(ArrayList<ChangShiJianWeiLingQuHongBaoBean> arrayList);

    void undoneredFali(String msg);
}
