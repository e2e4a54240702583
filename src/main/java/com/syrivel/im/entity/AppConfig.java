/*
 * A Serializable config holder with a service-time flag, two phone fields and an h5Domain string.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class AppConfig implements Serializable {
    public boolean isServiceTime;
    public String servicePhoneMsg;
    public String servicePhone;
    public String h5Domain;
}
