/*
 * Reports an is_mute request with a message; unlike JingZhiFaYanCallBack, no position is passed.
 */
package com.syrivel.im.callback;

//禁言人员时间选择
public interface JinYanRenYuanShiJianXuanZheCallBack {
    void is_muteSuccess(String msg);

    void is_muteFali(String msg);
}
