/*
 * Adds no members, only binding BasePresenter to FenLiYongHuCallBack.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.FenLiYongHuCallBack;

public class FenLiYongHuPrsenter extends BasePresenter<FenLiYongHuCallBack> {
}
