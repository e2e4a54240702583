/*
 * Adds no members, only binding BasePresenter to FengXianTiShiFengHaoCallBack.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.FengXianTiShiFengHaoCallBack;

public class FengXianTiShiFengHaoPrsenter extends BasePresenter<FengXianTiShiFengHaoCallBack> {
}
