package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class DisturbInfo implements Serializable {
    public boolean undisturb;
    public boolean undisturbRemind;
    public int sessionType;
    public long toId;
    public String userId;
    public long id;
}
