package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.YiJianHuanQunCallBack;

/**
 * 一键换群
 */

public class YiJianHuanQunPrsenter extends BasePresenter<YiJianHuanQunCallBack> {
}
