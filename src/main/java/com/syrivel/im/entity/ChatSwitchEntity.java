/*
 * Three boolean switches: groupRed, personalRed and personalTransfer.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class ChatSwitchEntity implements Serializable {
    public boolean groupRed;
    public boolean personalRed;
    public boolean personalTransfer;
}
