/*
 * Reports a search result as a message string, with searchFriendFail as its failure path.
 */
package com.syrivel.im.callback;

public interface MessageCallBack {
    void searchSuccess(String msg);

    void searchFriendFail(String msg);
}
