/*
 * Carries a single context string, which is null until it is set.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class JoinGroupEntity implements Serializable {
    public String context;
}
