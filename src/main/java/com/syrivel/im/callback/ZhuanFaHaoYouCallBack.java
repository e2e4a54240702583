/*
 * Reports loading contacts to forward to and a verify_chat check. A successful check passes back
 * only a reply string.
 */
package com.syrivel.im.callback;

import com.syrivel.im.message.bean.MailListBean;

import java.util.ArrayList;

/**
 * 转发好友界面回调
 */
public interface ZhuanFaHaoYouCallBack {

    void mailListSuccess(ArrayList<MailListBean> mailListBeans);

    void mailListFali(String hint);

    void verify_chatSuccess(String huoquxinxichenggong);

    void verify_chatFail(String hint);

}
