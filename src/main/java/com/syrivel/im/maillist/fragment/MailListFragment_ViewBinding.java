/*
 * Butter Knife binding for MailListFragment. The constructor looks up each required view in
 * source, stores it in the fragment's package-visible fields and routes clicks on four of them to
 * onViewClicked. It keeps its own references to those four clickable views, so unbind can detach
 * their listeners after it has set the fragment's fields to null.
 */
package com.syrivel.im.maillist.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.syrivel.im.R;

public class MailListFragment_ViewBinding<T extends MailListFragment> implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  protected T target;

  private View imageAddxinpengyouView;

  private View rlXinpengyouView;

  private View llQunliaoView;

  private View tvSousuoView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source, so every
   * id here must exist in the bound layout; each description string names the field and method for
   * that error message.
   */
  public MailListFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.image_addxinpengyou, "field 'imageAddxinpengyou' and method 'onViewClicked'");
    target.imageAddxinpengyou = finder.castView(view, R.id.image_addxinpengyou, "field 'imageAddxinpengyou'", ImageView.class);
    imageAddxinpengyouView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, then passes on the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.etSousuo = finder.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    target.imageXinpengyou = finder.findRequiredViewAsType(source, R.id.image_xinpengyou, "field 'imageXinpengyou'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_xinpengyou, "field 'rlXinpengyou' and method 'onViewClicked'");
    target.rlXinpengyou = finder.castView(view, R.id.rl_xinpengyou, "field 'rlXinpengyou'", RelativeLayout.class);
    rlXinpengyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imageQ = finder.findRequiredViewAsType(source, R.id.image_q, "field 'imageQ'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_qunliao, "field 'llQunliao' and method 'onViewClicked'");
    target.llQunliao = finder.castView(view, R.id.ll_qunliao, "field 'llQunliao'", LinearLayout.class);
    llQunliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.groupList = finder.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.wavesidebar = finder.findRequiredViewAsType(source, R.id.wavesidebar, "field 'wavesidebar'", WaveSideBar.class);
    view = finder.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onViewClicked'");
    target.tvSousuo = finder.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llsousuo = finder.findRequiredViewAsType(source, R.id.llsousuo, "field 'llsousuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageAddxinpengyou = null;
    target.rltitle = null;
    target.etSousuo = null;
    target.imageXinpengyou = null;
    target.rlXinpengyou = null;
    target.imageQ = null;
    target.llQunliao = null;
    target.groupList = null;
    target.wavesidebar = null;
    target.tvSousuo = null;
    target.llsousuo = null;

    // Removing the listeners means the views no longer reach the fragment through these anonymous
    // click handlers.
    imageAddxinpengyouView.setOnClickListener(null);
    imageAddxinpengyouView = null;
    rlXinpengyouView.setOnClickListener(null);
    rlXinpengyouView = null;
    llQunliaoView.setOnClickListener(null);
    llQunliaoView = null;
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;

    this.target = null;
  }
}
