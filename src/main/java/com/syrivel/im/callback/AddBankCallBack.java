/*
 * Covers four steps of binding a bank card: a code request, the supported bank list, the card
 * submission and the final confirmation, each with a success and a failure method.
 */
package com.syrivel.im.callback;

import com.syrivel.im.personalcenter.bean.BangKaHuoQuYanZhengMaBean;
import com.syrivel.im.personalcenter.bean.XuanzeyinhangdialogBean;

import java.util.ArrayList;

//绑定银行卡校验验证码
public interface AddBankCallBack {
    void getCodeSuccesss(String msg);

    void getCodeFail(String msg);

    //获取支持银行卡
    void getbankSuccesss(ArrayList<XuanzeyinhangdialogBean> msg);

    void getbankFail(String msg);

    //提交银行卡验证
    void tiedcardSuccesss(BangKaHuoQuYanZhengMaBean data, String msg);

    /**
     * The submission success also hands over a BangKaHuoQuYanZhengMaBean, while its failure gets
     * only a message.
     */
    void tiedcardFail(String msg);


    //完成绑定银行卡
    void tiedcardokSuccesss(String msg);

    void tiedcardokFail(String msg);

}
