package com.syrivel.im.callback;

//风险提示封号
public interface FengXianTiShiFengHaoCallBack {}
