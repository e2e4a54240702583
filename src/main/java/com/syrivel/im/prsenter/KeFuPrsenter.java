/*
 * Declares no members. It only binds BasePresenter to the KeFuCallBack view type.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.KeFuCallBack;

public class KeFuPrsenter extends BasePresenter<KeFuCallBack> {
}
