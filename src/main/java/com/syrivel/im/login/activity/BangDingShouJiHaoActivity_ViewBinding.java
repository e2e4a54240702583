/*
 * Looks up each required view in the source and casts it into the activity's fields. The close
 * icon and the get-code button get debounced click handlers that forward to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

// Generated code from Butter Knife. Do not modify!
public class BangDingShouJiHaoActivity_ViewBinding<T extends BangDingShouJiHaoActivity> implements Unbinder {
  protected T target;

  /**
   * Raw view references are kept so unbind can detach the click listeners after the activity
   * fields are cleared.
   */
  private View viewTuichu;

  private View viewHuoquyanzhengma;

  public BangDingShouJiHaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id; the description string goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'", ImageView.class);
    viewTuichu = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // erPhone has no click handler, so no separate view reference is kept for it.
    target.erPhone = finder.findRequiredViewAsType(source, R.id.er_phone, "field 'erPhone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma' and method 'onViewClicked'");
    target.tvHuoquyanzhengma = finder.castView(view, R.id.tv_huoquyanzhengma, "field 'tvHuoquyanzhengma'", TextView.class);
    viewHuoquyanzhengma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTuichu = null;
    target.erPhone = null;
    target.tvHuoquyanzhengma = null;

    viewTuichu.setOnClickListener(null);
    viewTuichu = null;
    viewHuoquyanzhengma.setOnClickListener(null);
    viewHuoquyanzhengma = null;

    this.target = null;
  }
}
