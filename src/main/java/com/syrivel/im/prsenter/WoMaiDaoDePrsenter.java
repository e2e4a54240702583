/*
 * Binds BasePresenter to WoMaiDaoDeCallBack and declares no requests of its own.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.WoMaiDaoDeCallBack;

public class WoMaiDaoDePrsenter extends BasePresenter<WoMaiDaoDeCallBack> {
}
