package com.syrivel.im.callback;

/**
 * 支付密码
 */
public interface ZhiFuMiMaCallBack {
}
