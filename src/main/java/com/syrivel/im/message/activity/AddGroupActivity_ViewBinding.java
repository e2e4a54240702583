/*
 * Fills AddGroupActivity's seven view fields from the layout and sends clicks on the back icon and
 * the join button to onViewClicked. The constructor resolves each id through the Finder. unbind
 * reverses this by nulling the fields, removing both listeners and dropping the target, and a
 * second call throws.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {

  protected T target;

  /**
   * Kept so unbind can detach the click listeners after the fields are cleared.
   */
  private View imageFanhuiView;

  private View tvQuerenjiaruView;

  public AddGroupActivity_ViewBinding(final T target, Finder finder, Object source) {

    this.target = target;

    View imageFanhui;
      imageFanhui = finder.findRequiredView(
            source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(imageFanhui, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class
 );
    imageFanhuiView = imageFanhui;
    imageFanhui.setOnClickListener(new DebouncingOnClickListener() {

        @Override
          public void doClick(View view) {
          target.onViewClicked(view);
        }
            });

    target.tvTitle = finder.findRequiredViewAsType(
        source,
        R.id.tv_title,
        "field 'tvTitle'",
        TextView.class
    );

    target.rltitle = finder.findRequiredViewAsType(
        source,
        R.id.rltitle,
        "field 'rltitle'",
        RelativeLayout.class
    );

    target.imageTouxiang = finder.findRequiredViewAsType(
        source,
        R.id.image_touxiang,
        "field 'imageTouxiang'",
        ImageView.class
    );

    target.tvName = finder.findRequiredViewAsType(
        source,
        R.id.tv_name,
        "field 'tvName'",
        TextView.class
    );

    target.tvNumber = finder.findRequiredViewAsType(
        source,
        R.id.tv_number,
        "field 'tvNumber'",
        TextView.class
    );

    View tvQuerenjiaru;
      // Required view: binding fails if the layout lacks this id, and the quoted description
      // appears in the error.
      tvQuerenjiaru = finder.findRequiredView(
            source, R.id.tv_querenjiaru, "field 'tvQuerenjiaru' and method 'onViewClicked'");
    target.tvQuerenjiaru = finder.castView(tvQuerenjiaru, R.id.tv_querenjiaru, "field 'tvQuerenjiaru'", TextView.class
 );
    tvQuerenjiaruView = tvQuerenjiaru;
    // Debounced listener that forwards to onViewClicked, where the join request is built.
    tvQuerenjiaru.setOnClickListener(new DebouncingOnClickListener() {

        @Override
          public void doClick(View view) {
          target.onViewClicked(view);
        }
            });
 }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;

    target.tvTitle = null;

    target.rltitle = null;

    target.imageTouxiang = null;

    target.tvName = null;

    target.tvNumber = null;

    target.tvQuerenjiaru = null;


    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;

    tvQuerenjiaruView.setOnClickListener(null);
    tvQuerenjiaruView = null;


    // With target null, any later unbind hits the IllegalStateException above.
    this.target = null;
  }
}
