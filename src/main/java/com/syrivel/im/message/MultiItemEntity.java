/*
 * Lets a list item report an integer type through one method.
 */
package com.syrivel.im.message;

public interface MultiItemEntity {
    int getItemType();
}
