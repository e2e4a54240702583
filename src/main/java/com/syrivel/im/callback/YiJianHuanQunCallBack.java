package com.syrivel.im.callback;

/**
 * 一键换群用接口
 */
public interface YiJianHuanQunCallBack {
}
