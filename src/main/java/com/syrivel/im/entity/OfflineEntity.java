/*
 * Holds a batch of string items plus a delKey string and an isNextPage flag.
 */
package com.syrivel.im.entity;

import java.util.List;

public class OfflineEntity {
    public List<String> list;
    public String delKey;
    public boolean isNextPage;
}
