/*
 * Wraps the BankEntity cards in a single field named list.
 */
package com.syrivel.im.entity;

import java.io.Serializable;
import java.util.List;

public class BankListEntity implements Serializable {
    public List<BankEntity> list;
}
