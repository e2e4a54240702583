package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrivel.im.ui.widget.StateButton;

/**
 * Binds nine fields and makes the auth button call onViewClicked.
 */
public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity activity;

  private View authClickView;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, 2131231038, "field 'editName'");
    activity.editName = Utils.castView(view, 2131231038, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, 2131231493, "field 'name'");
    activity.name = Utils.castView(view, 2131231493, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, 2131231035, "field 'editCard'");
    activity.editCard = Utils.castView(view, 2131231035, "field 'editCard'", EditText.class);
    view = Utils.findRequiredView(source, 2131230915, "field 'card'");
    activity.card = Utils.castView(view, 2131230915, "field 'card'", TextView.class);
    // auth is both a field and the click target, so its view is kept to detach the listener in
    // unbind.
    view = Utils.findRequiredView(source, 2131230860, "field 'auth' and method 'onViewClicked'");
    activity.auth = Utils.castView(view, 2131230860, "field 'auth'", StateButton.class);
    authClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, 2131231315, "field 'layName'");
    activity.layName = Utils.castView(view, 2131231315, "field 'layName'", LinearLayout.class);
    // view_code needs no cast because the field is a plain View.
    view = Utils.findRequiredView(source, 2131231977, "field 'view_code'");
    activity.view_code = view;
    view = Utils.findRequiredView(source, 2131231036, "field 'edit_code'");
    activity.edit_code = Utils.castView(view, 2131231036, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, 2131231736, "field 'again'");
    activity.again = Utils.castView(view, 2131231736, "field 'again'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.editName = null;
    activity.name = null;
    activity.editCard = null;
    activity.card = null;
    activity.auth = null;
    activity.layName = null;
    activity.view_code = null;
    activity.edit_code = null;
    activity.again = null;

    authClickView.setOnClickListener(null);
    authClickView = null;
  }
}
