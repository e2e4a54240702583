/*
 * Shows a short toast for a group notice. Notice type 8 gives "<session name> has been dissolved
 * by the group owner"; any other type gives "You have been removed from the group chat <session
 * name>".
 */
package com.syrivel.im.message;

import com.blankj.utilcode.util.ToastUtils;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.entity.SessionInfo;

public final class GroupNoticeRunnable implements Runnable {
    public final MessageInfo message;
    public final SessionInfo session;

    public GroupNoticeRunnable(MessageInfo messageInfo, SessionInfo sessionInfo) {
        this.message = messageInfo;
        this.session = sessionInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        String text;
        if (message.notice.noticeType == 8) {
            text = session.name + "已被群主解散";
        } else {
            text = "您已被移出群聊" + session.name;
        }
        ToastUtils.showShort(text);
    }
}
