/*
 * Binds TiXianMingXiXiangQingACaLLBack as the view type and declares no requests of its own.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.TiXianMingXiXiangQingACaLLBack;

public class TiXianMingXiXiangQingPrsenter extends BasePresenter<TiXianMingXiXiangQingACaLLBack> {
}
