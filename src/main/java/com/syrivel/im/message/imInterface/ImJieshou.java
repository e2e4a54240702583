/*
 * Keeps the latest MessageBean passed to IMMeaage so getMessageBean can return it; before any call
 * it returns null.
 */
package com.syrivel.im.message.imInterface;

import com.syrivel.im.message.bean.MessageBean;

public class ImJieshou  implements IMinterface {

    private MessageBean messageBean;

    public MessageBean getMessageBean() {
        return messageBean;
    }

    @Override
    public void IMMeaage(MessageBean messageBean) {
        this.messageBean = messageBean;
    }
}
