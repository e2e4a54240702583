/*
 * Callback contract that receives a VerifFriendBean through its single VerifFriend method.
 */
package com.syrivel.im.message;

import com.syrivel.im.message.bean.VerifFriendBean;

public     interface VerifFriend{
    void VerifFriend(VerifFriendBean data);
}
