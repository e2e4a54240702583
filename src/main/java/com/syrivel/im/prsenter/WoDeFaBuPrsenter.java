/*
 * Binds BasePresenter to WoDeFaBuCallBack and declares no requests of its own.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.WoDeFaBuCallBack;

public class WoDeFaBuPrsenter extends BasePresenter<WoDeFaBuCallBack> {
}
