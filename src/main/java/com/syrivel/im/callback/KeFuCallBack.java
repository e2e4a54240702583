package com.syrivel.im.callback;

//客服界面
public interface KeFuCallBack {}
