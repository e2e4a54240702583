/*
 * Presenter typed to YanZhengShouShiMiMaCallBack with no methods beyond those BasePresenter
 * supplies.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.YanZhengShouShiMiMaCallBack;

public class YanZhengShouShiMiMaPrsenter extends BasePresenter<YanZhengShouShiMiMaCallBack> {
}
