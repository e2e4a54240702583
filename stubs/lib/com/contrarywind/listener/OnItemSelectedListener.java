/*
 * Stand-in for Android-PickerView's wheelview module (com.contrarywind:wheelview 4.x): told the
 * index a WheelView settled on after the user scrolled it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
