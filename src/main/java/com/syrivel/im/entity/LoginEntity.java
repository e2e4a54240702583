/*
 * Pairs a UserEntity with an AppConfig. Either one is null until it is assigned.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class LoginEntity implements Serializable {
    public UserEntity user;
    public AppConfig appConfig;
}
