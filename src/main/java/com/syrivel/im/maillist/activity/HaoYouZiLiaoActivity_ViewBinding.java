/*
 * Looks up the friend profile screen's views in source by resource ID, stores them in the target
 * activity's fields, and routes clicks on four of them to target.onViewClicked(View). All binding
 * happens at once in the constructor. unbind() reverses it by nulling the target's fields,
 * detaching the four click listeners and dropping the target, so it can succeed only once per
 * instance.
 */
package com.syrivel.im.maillist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

@SuppressWarnings("all")
public class HaoYouZiLiaoActivity_ViewBinding<T extends HaoYouZiLiaoActivity> implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a repeated unbind() is detected.
   */
  protected T target;

  /**
   * Kept, like the next three fields, only so unbind() can remove the listener set on this view.
   */
  private View viewImageFanhui;

  private View viewLlShezhibeizhu;

  private View viewTvFaxiaoxi;

  private View viewTvQueding;

  public HaoYouZiLiaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is absent from source, and this description string names
    // the field and method in the resulting error message.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
    viewImageFanhui = view;
    // The debouncing listener suppresses clicks that arrive while an earlier debounced click is
    // still being handled, so one quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share onViewClicked(View), so the activity must tell them apart
        // by the view passed in, for example by its ID.
        target.onViewClicked(v);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.imageTouxiang = finder.findRequiredViewAsType(source, R.id.image_touxiang, "field 'imageTouxiang'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The class argument decides the cast, so the view with ID tv_xingbei is bound as an ImageView
    // and the activity field must accept that type.
    target.tvXingbei = finder.findRequiredViewAsType(source, R.id.tv_xingbei, "field 'tvXingbei'", ImageView.class);
    target.tvDuoduohao = finder.findRequiredViewAsType(source, R.id.tv_duoduohao, "field 'tvDuoduohao'", TextView.class);
    target.tvBeizhu = finder.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    // Same pattern as the back button: the view is cast into its field and also saved for listener
    // removal in unbind().
    view = finder.findRequiredView(source, R.id.ll_shezhibeizhu, "field 'llShezhibeizhu' and method 'onViewClicked'");
    target.llShezhibeizhu = finder.castView(view, R.id.ll_shezhibeizhu, "field 'llShezhibeizhu'", LinearLayout.class);
    viewLlShezhibeizhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_faxiaoxi, "field 'tvFaxiaoxi' and method 'onViewClicked'");
    target.tvFaxiaoxi = finder.castView(view, R.id.tv_faxiaoxi, "field 'tvFaxiaoxi'", TextView.class);
    viewTvFaxiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onViewClicked'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'", ImageView.class);
    viewTvQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYijiaruheimigndan = finder.findRequiredViewAsType(source, R.id.tv_yijiaruheimigndan, "field 'tvYijiaruheimigndan'", TextView.class);
    target.tvXingbie = finder.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because this.target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.imageFanhui = null;
    target.rltitle = null;
    target.imageTouxiang = null;
    target.tvName = null;
    target.tvXingbei = null;
    target.tvDuoduohao = null;
    target.tvBeizhu = null;
    target.llShezhibeizhu = null;
    target.tvFaxiaoxi = null;
    target.tvQueding = null;
    target.tvYijiaruheimigndan = null;
    target.tvXingbie = null;

    // Listener removal uses the saved views, because the target's matching fields were nulled just
    // above.
    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;
    viewLlShezhibeizhu.setOnClickListener(null);
    viewLlShezhibeizhu = null;
    viewTvFaxiaoxi.setOnClickListener(null);
    viewTvFaxiaoxi = null;
    viewTvQueding.setOnClickListener(null);
    viewTvQueding = null;

    // This is cleared last so that the guard at the top catches any repeated call.
    this.target = null;
  }
}
