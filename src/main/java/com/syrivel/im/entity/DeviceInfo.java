/*
 * Holds token, deviceId and version as strings, with no behavior.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class DeviceInfo implements Serializable {
    public String token;
    public String deviceId;
    public String version;
}
