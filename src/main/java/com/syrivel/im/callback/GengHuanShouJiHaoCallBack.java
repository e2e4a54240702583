package com.syrivel.im.callback;

//更换手机号码
public interface GengHuanShouJiHaoCallBack {}
