package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.WoDeDingDanCallBack;

/**
 * 我的订单
 */

public class WoDeDingDanPrsenter extends BasePresenter<WoDeDingDanCallBack> {

}
