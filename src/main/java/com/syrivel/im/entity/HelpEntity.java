/*
 * Serializable title and content pair with an isClick flag kept on each item.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class HelpEntity implements Serializable {
    public boolean isClick;
    public String title;
    public String content;
}
