/*
 * Callback contract through which one MessageBean is handed to an implementer.
 */
package com.syrivel.im.message.imInterface;

import com.syrivel.im.message.bean.MessageBean;

public interface IMinterface {
     public void IMMeaage(MessageBean messageBean);
}
