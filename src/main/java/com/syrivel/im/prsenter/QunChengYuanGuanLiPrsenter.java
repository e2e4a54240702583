package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.QunChengYuanGuanLiCallBack;

/**
 * 群成员管理
 */
public class QunChengYuanGuanLiPrsenter extends BasePresenter<QunChengYuanGuanLiCallBack> {

}
