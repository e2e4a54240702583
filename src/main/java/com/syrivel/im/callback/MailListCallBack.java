/*
 * Reports a contact list load: MailListBean items on success, a message on failure.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.MailListBean;

import java.util.ArrayList;

public interface MailListCallBack {
    void mailListSuccess(ArrayList<MailListBean> arrayList);

    void mailListFali(String msg);


}
