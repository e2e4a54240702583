/*
 * Delivers an ArrayList of TouSuJuBaoBan on success, or a failure string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.TouSuJuBaoBan;

import java.util.ArrayList;

public interface TouSuJuBaoCallBack {
    void complaints_typeSuccess(ArrayList<TouSuJuBaoBan> list);
    void complaints_typeFail(String str);
}
