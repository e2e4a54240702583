package com.syrivel.im.message.fragment;

import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * Binds the pager of panel pages and the row that holds its dots; the panel buttons are found in the inflated pages.
 */
public class DanLiaoChatFunctionFragment_ViewBinding<T extends DanLiaoChatFunctionFragment> implements Unbinder {
  protected T target;

  public DanLiaoChatFunctionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewGroup = finder.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.viewGroup = null;

    this.target = null;
  }
}
