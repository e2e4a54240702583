package com.syrivel.im.callback;

//购买商品成功
public interface GouMaiShangPingChengGongCallBack {}
