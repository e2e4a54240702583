package com.syrivel.im.callback;

//解锁界面
public interface JieSuoJieMianCallBack {}
