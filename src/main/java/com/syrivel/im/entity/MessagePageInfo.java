/*
 * Bundles a list of messages with an integer total.
 */
package com.syrivel.im.entity;

import java.util.List;

public class MessagePageInfo {

    public int total;
    public List<MessageInfo> messageInfos;


}
