/*
 * A tree node: children holds nested LogisticsEntity nodes, so any walk must stop where children
 * is null or empty.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class LogisticsEntity implements Serializable {
    public String name;
    public String key;
    public List<LogisticsEntity> children;
}
