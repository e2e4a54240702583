/*
 * ButterKnife binding for VoiceSettingActivity. The constructor copies the five marker ImageViews
 * from the root view into the activity's fields. It also attaches a debounced click listener to
 * each of the five text rows, and every listener calls onViewClicked. The binding keeps its own
 * references to those rows so unbind can detach the listeners. unbind may run once, and afterwards
 * the activity's marker fields are null.
 */
package com.syrivel.im.ui.activity.center;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.syrivel.im.R;

public class VoiceSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private VoiceSettingActivity target;

  /**
   * The row views live only in the binding, because the activity has no fields for them and only
   * unbind needs them to remove the listeners.
   */
  private View tip1View;
  private View tip2View;
  private View tip3View;
  private View tip4View;
  private View tip5View;

  @UiThread
  public VoiceSettingActivity_ViewBinding(VoiceSettingActivity target, View view) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not an ImageView, so a layout that
    // drops or retypes a marker fails here.
    target.imgVoiceOne = Utils.castView(Utils.findRequiredView(view, R.id.img_voice_one, "field 'imgVoiceOne'"), R.id.img_voice_one, "field 'imgVoiceOne'", ImageView.class);
    target.imgVoiceTwo = Utils.castView(Utils.findRequiredView(view, R.id.img_voice_two, "field 'imgVoiceTwo'"), R.id.img_voice_two, "field 'imgVoiceTwo'", ImageView.class);
    target.imgVoiceThere = Utils.castView(Utils.findRequiredView(view, R.id.img_voice_three, "field 'imgVoiceThere'"), R.id.img_voice_three, "field 'imgVoiceThere'", ImageView.class);
    target.imgVoiceFor = Utils.castView(Utils.findRequiredView(view, R.id.img_voice_four, "field 'imgVoiceFor'"), R.id.img_voice_four, "field 'imgVoiceFor'", ImageView.class);
    target.imgVoiceFive = Utils.castView(Utils.findRequiredView(view, R.id.img_voice_five, "field 'imgVoiceFive'"), R.id.img_voice_five, "field 'imgVoiceFive'", ImageView.class);
    View tip1;
    tip1 = Utils.findRequiredView(view, R.id.tv_voice_one, "method 'onViewClicked'");
    tip1View = tip1;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    tip1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener calls the constructor parameter it captured, not this.target, so nulling
        // the field alone would not stop clicks; only removing the listener in unbind does.
        target.onViewClicked(v);
      }
    });
    View tip2;
    tip2 = Utils.findRequiredView(view, R.id.tv_voice_two, "method 'onViewClicked'");
    tip2View = tip2;
    tip2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tip3;
    tip3 = Utils.findRequiredView(view, R.id.tv_voice_three, "method 'onViewClicked'");
    tip3View = tip3;
    tip3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tip4;
    tip4 = Utils.findRequiredView(view, R.id.tv_voice_four, "method 'onViewClicked'");
    tip4View = tip4;
    tip4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View tip5;
    tip5 = Utils.findRequiredView(view, R.id.tv_voice_five, "method 'onViewClicked'");
    tip5View = tip5;
    tip5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceSettingActivity target = this.target;
    // A second unbind call lands here, because the first call set this.target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgVoiceOne = null;
    target.imgVoiceTwo = null;
    target.imgVoiceThere = null;
    target.imgVoiceFor = null;
    target.imgVoiceFive = null;

    // Listeners are removed before the row references are dropped, because once those references
    // are null the binding can no longer reach the rows.
    tip1View.setOnClickListener(null);
    tip1View = null;
    tip2View.setOnClickListener(null);
    tip2View = null;
    tip3View.setOnClickListener(null);
    tip3View = null;
    tip4View.setOnClickListener(null);
    tip4View = null;
    tip5View.setOnClickListener(null);
    tip5View = null;
  }
}
