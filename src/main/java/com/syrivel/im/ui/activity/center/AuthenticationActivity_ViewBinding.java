/*
 * Binds AuthenticationActivity's nine view fields by id and makes the auth button call
 * onViewClicked through a debouncing listener. Most fields are cast to their declared widget
 * types. view_code is stored as a plain View, and the field again is filled from the sendCode id.
 * unbind nulls every field, detaches the click listener, and throws IllegalStateException if it is
 * called a second time.
 */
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
import com.syrivel.im.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity activity;

  private View authClickView;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity activity, View source) {
    this.activity = activity;

    View view;
    view = Utils.findRequiredView(source, R.id.editName, "field 'editName'");
    activity.editName = Utils.castView(view, R.id.editName, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name'");
    activity.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editCard, "field 'editCard'");
    activity.editCard = Utils.castView(view, R.id.editCard, "field 'editCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card'");
    activity.card = Utils.castView(view, R.id.card, "field 'card'", TextView.class);
    // The auth view is both a bound field and the click target, so it is looked up once and kept
    // in authClickView for unbind.
    view = Utils.findRequiredView(source, R.id.auth, "field 'auth' and method 'onViewClicked'");
    activity.auth = Utils.castView(view, R.id.auth, "field 'auth'", StateButton.class);
    authClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layName, "field 'layName'");
    activity.layName = Utils.castView(view, R.id.layName, "field 'layName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_code, "field 'view_code'");
    // No cast is needed because the field is declared as View.
    activity.view_code = view;
    view = Utils.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    activity.edit_code = Utils.castView(view, R.id.edit_code, "field 'edit_code'", EditText.class);
    // The id and the field name differ here: the sendCode view backs the field again, which the
    // activity uses as its resend countdown label.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'again'");
    activity.again = Utils.castView(view, R.id.sendCode, "field 'again'", TextView.class);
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

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    authClickView.setOnClickListener(null);
    authClickView = null;
  }
}
