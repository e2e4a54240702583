/*
 * Lets a picker get each item's display text through one method.
 */
package com.syrivel.im.message;

public interface IPickerViewData {
    String getPickerViewText();
}
