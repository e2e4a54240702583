/*
 * Declares a presenter for its callback type with no requests or members beyond those of
 * BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.ChaZhaoLiaoTianJiLuCallBack;

public class ChaZhaoLiaoTianJiLuPrsenter extends BasePresenter<ChaZhaoLiaoTianJiLuCallBack> {
}
