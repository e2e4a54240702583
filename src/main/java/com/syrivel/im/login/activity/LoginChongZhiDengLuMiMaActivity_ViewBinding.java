/*
 * Binds eight views of the password-reset screen into LoginChongZhiDengLuMiMaActivity fields and
 * sends clicks on four of them to its onViewClicked. The constructor looks each view up by id,
 * casts it to the field's type, and stores the clickable ones so unbind can remove their
 * listeners. unbind nulls every target field, detaches the four listeners and drops the target,
 * after which another call throws.
 */
package com.syrivel.im.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class LoginChongZhiDengLuMiMaActivity_ViewBinding<T extends LoginChongZhiDengLuMiMaActivity> implements Unbinder {
  /**
   * Null only after unbind, which uses that state to reject a second call.
   */
  protected T target;

  private View imageFanhuiClickView;

  private View getcodeClickView;

  private View querexiugaiClickView;

  private View tankuangClickView;

  public LoginChongZhiDengLuMiMaActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the layout has no image_fanhui view.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    imageFanhuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display and input views take no clicks, so they are only looked up and cast.
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etYanzhengma = finder.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = finder.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    getcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXinmima = finder.findRequiredViewAsType(source, R.id.et_xinmima, "field 'etXinmima'", EditText.class);
    target.etQuerenxinmima = finder.findRequiredViewAsType(source, R.id.et_querenxinmima, "field 'etQuerenxinmima'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_querexiugai, "field 'tvQuerexiugai' and method 'onViewClicked'");
    target.tvQuerexiugai = finder.castView(view, R.id.tv_querexiugai, "field 'tvQuerexiugai'", TextView.class);
    querexiugaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for ll_tankuang, so clicks reach the activity and do nothing
    // there.
    view = finder.findRequiredView(source, R.id.ll_tankuang, "field 'llTankuang' and method 'onViewClicked'");
    target.llTankuang = finder.castView(view, R.id.ll_tankuang, "field 'llTankuang'", LinearLayout.class);
    tankuangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;
    target.tvPhone = null;
    target.etYanzhengma = null;
    target.tvGetcode = null;
    target.etXinmima = null;
    target.etQuerenxinmima = null;
    target.tvQuerexiugai = null;
    target.llTankuang = null;

    // Each listener holds the activity, so it is removed before the reference is dropped.
    imageFanhuiClickView.setOnClickListener(null);
    imageFanhuiClickView = null;

    getcodeClickView.setOnClickListener(null);
    getcodeClickView = null;

    querexiugaiClickView.setOnClickListener(null);
    querexiugaiClickView = null;

    tankuangClickView.setOnClickListener(null);
    tankuangClickView = null;

    // Cleared last; the null check at the top depends on it.
    this.target = null;
  }
}
