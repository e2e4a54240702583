/*
 * Pager adapter over a list of BaseFragment pages. Pages are added through addFragment and looked
 * up by position for getItem and getPageTitle, and destroyItem is overridden to do nothing.
 */
package com.syrivel.im.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syrivel.im.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page order is the order of addFragment calls, and getCount and getItem both read from this
     * list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Read by getPageTitle at the same position as the fragment list.
     */
    private List<String> titles = new ArrayList<>();

    public BaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public <T extends BaseFragment> void addFragment(T fragment) {
        // contains compares with equals, so adding the same fragment twice keeps the first
        // position and leaves the count unchanged.
        if (fragments.contains(fragment)) {
            return;
        }
        fragments.add(fragment);
    }

    /**
     * Empty body, so the base class never removes or saves the fragment of a page that scrolls out
     * of range, and every page stays attached.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) object;
        }
    }
}
