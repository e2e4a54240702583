/*
 * Stand-in for Android-PickerView's wheelview module (com.contrarywind:wheelview 4.x): the item
 * source a WheelView draws.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
