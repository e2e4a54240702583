/*
 * Pages through a prebuilt list of GridView pages, adding each view when it is instantiated and
 * removing it when it is destroyed.
 */
package com.syrivel.im.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmotionPagerAdapter extends PagerAdapter {

    private List<GridView> views;

    public EmotionPagerAdapter(List<GridView> views) {
        this.views = views;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal looks up the same list entry, so the list must not change while its pages are
        // attached.
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
