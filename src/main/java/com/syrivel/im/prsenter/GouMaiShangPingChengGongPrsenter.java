/*
 * Presenter typed to GouMaiShangPingChengGongCallBack, with no members beyond those of
 * BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.GouMaiShangPingChengGongCallBack;

public class GouMaiShangPingChengGongPrsenter extends BasePresenter<GouMaiShangPingChengGongCallBack> {
}
