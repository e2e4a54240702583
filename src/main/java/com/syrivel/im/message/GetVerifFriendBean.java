/*
 * Implements VerifFriend with a callback that ignores every bean passed in.
 */
package com.syrivel.im.message;

import com.syrivel.im.message.bean.VerifFriendBean;

public class GetVerifFriendBean implements VerifFriend{
    @Override
    public void VerifFriend(VerifFriendBean data) {
    }
}
