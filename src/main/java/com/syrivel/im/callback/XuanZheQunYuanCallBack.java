package com.syrivel.im.callback;

/**
 * 选择群源界面
 */
public interface XuanZheQunYuanCallBack {

}
