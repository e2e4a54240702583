/*
 * Binds BasePresenter to WoDeShouCahngShangPingCallBack and declares no requests of its own.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.WoDeShouCahngShangPingCallBack;

public class WoDeShouCahngShangPingPrsnter extends BasePresenter<WoDeShouCahngShangPingCallBack> {
}
