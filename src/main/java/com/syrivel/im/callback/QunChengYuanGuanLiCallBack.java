package com.syrivel.im.callback;

//群成员管理
public interface QunChengYuanGuanLiCallBack {
}
