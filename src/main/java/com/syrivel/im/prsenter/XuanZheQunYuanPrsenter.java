/*
 * Presenter bound to XuanZheQunYuanCallBack that adds no request methods of its own.
 */
package com.syrivel.im.prsenter;

import com.syrivel.im.base.BasePresenter;
import com.syrivel.im.callback.XuanZheQunYuanCallBack;

public class XuanZheQunYuanPrsenter extends BasePresenter<XuanZheQunYuanCallBack> {
}
