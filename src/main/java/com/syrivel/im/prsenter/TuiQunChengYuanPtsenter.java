/*
 * Binds TuiQunChengYuanCallBack as the view type and adds no requests.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.TuiQunChengYuanCallBack;

public class TuiQunChengYuanPtsenter extends BasePresenter<TuiQunChengYuanCallBack> {

}
