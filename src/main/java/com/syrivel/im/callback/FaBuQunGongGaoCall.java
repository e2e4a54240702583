/*
 * Reports posting a group notice, with a message on either outcome.
 */
package com.syrivel.im.callback;

//发布群公告
public interface FaBuQunGongGaoCall {
    void group_placardSuccess(String msg);

    void group_placardFail(String msg);
}
