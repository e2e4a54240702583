/*
 * A Serializable address record. It holds the province, city and area names and ids as strings,
 * plus the isDefault flag.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class AddressEntity implements Serializable {
    public String provinceName;
    public String cityName;
    public String areaName;
    public String name;
    public String mobile;
    public String address;
    public String provinceId;
    public String cityId;
    public String areaId;
    public boolean isDefault;
    public String id;
}
