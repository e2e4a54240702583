/*
 * Empty interface; implementing it adds no methods to write.
 */
package com.syrivel.im.callback;

public interface TuiQunChengYuanCallBack {
}
