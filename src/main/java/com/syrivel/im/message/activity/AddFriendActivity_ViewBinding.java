/*
 * Fills AddFriendActivity's view fields from the layout and routes clicks on the back icon, invite
 * row and scan row to onViewClicked. The constructor looks up each id through the Finder and casts
 * the view to the field's type. unbind reverses this: it nulls those fields, clears the three
 * click listeners and drops the target, and it may run only once.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrivel.im.R;

public class AddFriendActivity_ViewBinding<T extends AddFriendActivity> implements Unbinder {

  protected T target;

  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View imageFanhuiView;

  private View llYaoqingwenxinhaoyouView;

  private View llSaoyisaoView;

  public AddFriendActivity_ViewBinding(final T target, Finder finder, Object source) {

    this.target = target;

    View imageFanhui;
      // findRequiredView fails when the id is absent from the layout, and the description string
      // names the field and method in that error.
      imageFanhui = finder.findRequiredView(
            source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(imageFanhui, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class
 );
    imageFanhuiView = imageFanhui;
    // DebouncingOnClickListener passes each click on to target.onViewClicked, which chooses the
    // action by view id.
    imageFanhui.setOnClickListener(new DebouncingOnClickListener() {

        @Override
          public void doClick(View view) {
          target.onViewClicked(view);
        }
            });

    target.rltitle = finder.findRequiredViewAsType(
        source,
        R.id.rltitle,
        "field 'rltitle'",
        RelativeLayout.class
    );

    target.etSousuo = finder.findRequiredViewAsType(
        source,
        R.id.et_sousuo,
        "field 'etSousuo'",
        EditText.class
    );

    View llYaoqingwenxinhaoyou;
      llYaoqingwenxinhaoyou = finder.findRequiredView(
            source, R.id.ll_yaoqingwenxinhaoyou, "field 'llYaoqingwenxinhaoyou' and method 'onViewClicked'");
    target.llYaoqingwenxinhaoyou = finder.castView(llYaoqingwenxinhaoyou, R.id.ll_yaoqingwenxinhaoyou, "field 'llYaoqingwenxinhaoyou'", LinearLayout.class
 );
    llYaoqingwenxinhaoyouView = llYaoqingwenxinhaoyou;
    llYaoqingwenxinhaoyou.setOnClickListener(new DebouncingOnClickListener() {

        @Override
          public void doClick(View view) {
          target.onViewClicked(view);
        }
            });

    View llSaoyisao;
      llSaoyisao = finder.findRequiredView(
            source, R.id.ll_saoyisao, "field 'llSaoyisao' and method 'onViewClicked'");
    target.llSaoyisao = finder.castView(llSaoyisao, R.id.ll_saoyisao, "field 'llSaoyisao'", LinearLayout.class
 );
    llSaoyisaoView = llSaoyisao;
    llSaoyisao.setOnClickListener(new DebouncingOnClickListener() {

        @Override
          public void doClick(View view) {
          target.onViewClicked(view);
        }
            });

    target.recyclerview = finder.findRequiredViewAsType(
        source,
        R.id.recyclerview,
        "field 'recyclerview'",
        RecyclerView.class
    );

    target.smartfreshlayout = finder.findRequiredViewAsType(
        source,
        R.id.smartfreshlayout,
        "field 'smartfreshlayout'",
        SmartRefreshLayout.class
    );
 }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageFanhui = null;

    target.rltitle = null;

    target.etSousuo = null;

    target.llYaoqingwenxinhaoyou = null;

    target.llSaoyisao = null;

    target.recyclerview = null;

    target.smartfreshlayout = null;


    // Removing the listeners stops these views from calling into the activity after unbinding.
    imageFanhuiView.setOnClickListener(null);
    imageFanhuiView = null;

    llYaoqingwenxinhaoyouView.setOnClickListener(null);
    llYaoqingwenxinhaoyouView = null;

    llSaoyisaoView.setOnClickListener(null);
    llSaoyisaoView = null;


    this.target = null;
  }
}
