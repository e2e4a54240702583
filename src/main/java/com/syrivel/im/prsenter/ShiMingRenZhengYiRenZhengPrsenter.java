/*
 * Binds BasePresenter to ShiMingRenZhengYiRenZhengCallBack and adds no requests of its own.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.ShiMingRenZhengYiRenZhengCallBack;

public class ShiMingRenZhengYiRenZhengPrsenter extends BasePresenter<ShiMingRenZhengYiRenZhengCallBack> {
}
