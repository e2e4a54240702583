package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class LoginEntity implements Serializable {
    public String user;
    public String appConfig;
}
