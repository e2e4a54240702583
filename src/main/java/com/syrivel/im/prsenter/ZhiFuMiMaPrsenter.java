/*
 * Presenter bound to ZhiFuMiMaCallBack that adds nothing to BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.ZhiFuMiMaCallBack;

public class ZhiFuMiMaPrsenter extends BasePresenter<ZhiFuMiMaCallBack> {

}
