/*
 * Pages over the list of fragments supplied at construction, one page per entry.
 */
package com.syrivel.im.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments;

    public CommonFragmentPagerAdapter(FragmentManager supportFragmentManager, ArrayList<Fragment> fragments) {
        super(supportFragmentManager);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, while getItem still needs a non-null list and an index
        // inside it.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
