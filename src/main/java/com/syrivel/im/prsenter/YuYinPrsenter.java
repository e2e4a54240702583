/*
 * Presenter bound to YuYinCallBack that adds nothing to BasePresenter.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.YuYinCallBack;

public class YuYinPrsenter extends BasePresenter<YuYinCallBack> {

}
