/*
 * Two callback pairs: activeSuccess delivers an ArrayList of QiTianBuhuoYueBean, while
 * abortSuccess gets a message plus an int index.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.QiTianBuhuoYueBean;

import java.util.ArrayList;

public interface QiTianBuhuoYueCallBack {
    void activeSuccess(ArrayList<QiTianBuhuoYueBean>  arrayList);
    void activeFial(String  str);



    void abortSuccess(String  msg,int index);
    void abortFail(String  msg);
}
