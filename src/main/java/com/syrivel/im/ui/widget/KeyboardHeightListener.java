package com.syrivel.im.ui.widget;

/**
 * 键盘高度监听接口
 */
public interface KeyboardHeightListener {
}
