/*
 * Presenter typed to GengHuanShouJiHaoCallBack that adds nothing to BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.GengHuanShouJiHaoCallBack;

public class GengHuanShouJiHaoPrsenter extends BasePresenter<GengHuanShouJiHaoCallBack> {
}
