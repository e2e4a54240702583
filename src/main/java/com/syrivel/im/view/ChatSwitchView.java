/*
 * A single callback that receives a ChatSwitchEntity through showChatSwitch.
 */
package com.syrivel.im.view;

import com.syrivel.im.entity.ChatSwitchEntity;

public interface ChatSwitchView {

    void showChatSwitch(ChatSwitchEntity entity);

}
