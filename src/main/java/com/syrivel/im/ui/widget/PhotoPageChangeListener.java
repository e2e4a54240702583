/*
 * Updates the photo dialog's counter on each page selection to read current/total, using 1-based
 * numbering. It reads the dialog's countText and imageUrls fields directly.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;

import androidx.viewpager.widget.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoDialog dialog;

    PhotoPageChangeListener(PhotoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int i) {
        // i + 1 is added as a number before the string joins, so index 2 of 5 images shows "3/5".
        dialog.countText.setText(i + 1 + "/" + dialog.imageUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
