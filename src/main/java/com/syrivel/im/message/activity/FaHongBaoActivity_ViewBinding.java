/*
 * Binds the views of a FaHongBaoActivity layout to that activity's fields and routes clicks on
 * three of them to its onViewClicked method. The constructor looks up each view by id through the
 * Finder, using the given source, and casts it to the field's widget type. It also keeps its own
 * references to the three clickable views so that their listeners can be removed later. unbind
 * reverses the work: it nulls every bound field, detaches the three listeners and clears the
 * target, and a second call throws.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

public class FaHongBaoActivity_ViewBinding<T extends FaHongBaoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The same View object is
   * also stored in target.imageFanhui.
   */
  private View viewImageFanhui;

  private View viewLlZhidinglingquren;

  private View viewTvSaiqianjinhongbao;

  public FaHongBaoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView returns the raw View because it is needed twice, once for the cast field
    // and once for the listener. The description string names both the field and the method, and
    // Finder uses it in its failure message when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", RelativeLayout.class);
    viewImageFanhui = view;
    // The debouncing listener suppresses a rapid repeat click, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest of the views only need a field, so each is looked up and cast in one step. A
    // missing id or a wrong widget type therefore fails here, during binding, rather than at first
    // use.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.tvRg = finder.findRequiredViewAsType(source, R.id.tv_rg, "field 'tvRg'", RadioGroup.class);
    target.tvQunrenshu = finder.findRequiredViewAsType(source, R.id.tv_qunrenshu, "field 'tvQunrenshu'", TextView.class);
    target.tvQunJineNumber = finder.findRequiredViewAsType(source, R.id.tv_qun_jine_number, "field 'tvQunJineNumber'", TextView.class);
    target.etQunhongbaoMoney = finder.findRequiredViewAsType(source, R.id.et_qunhongbao_money, "field 'etQunhongbaoMoney'", EditText.class);
    target.etQunhongbaogeshu = finder.findRequiredViewAsType(source, R.id.et_qunhongbaogeshu, "field 'etQunhongbaogeshu'", EditText.class);
    target.etShuoming = finder.findRequiredViewAsType(source, R.id.et_shuoming, "field 'etShuoming'", EditText.class);
    target.llPthongbao = finder.findRequiredViewAsType(source, R.id.ll_pthongbao, "field 'llPthongbao'", LinearLayout.class);
    target.etMoney = finder.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etShouqihongbaogeshu = finder.findRequiredViewAsType(source, R.id.et_shouqihongbaogeshu, "field 'etShouqihongbaogeshu'", EditText.class);
    target.etShouishuoming = finder.findRequiredViewAsType(source, R.id.et_shouishuoming, "field 'etShouishuoming'", EditText.class);
    target.llSqhongbao = finder.findRequiredViewAsType(source, R.id.ll_sqhongbao, "field 'llSqhongbao'", LinearLayout.class);
    target.etZhidingMongey = finder.findRequiredViewAsType(source, R.id.et_zhiding_mongey, "field 'etZhidingMongey'", EditText.class);
    target.tvZhidinglingquren = finder.findRequiredViewAsType(source, R.id.tv_zhidinglingquren, "field 'tvZhidinglingquren'", TextView.class);
    // The view is cast to ImageView, so the activity field must be declared as ImageView or one of
    // its supertypes.
    target.tvXuanqurenyuan = finder.findRequiredViewAsType(source, R.id.tv_xuanqurenyuan, "field 'tvXuanqurenyuan'", ImageView.class);
    // All three listeners call the same target.onViewClicked with the clicked view. That method
    // must therefore tell them apart by the view it is given.
    view = finder.findRequiredView(source, R.id.ll_zhidinglingquren, "field 'llZhidinglingquren' and method 'onViewClicked'");
    target.llZhidinglingquren = finder.castView(view, R.id.ll_zhidinglingquren, "field 'llZhidinglingquren'", LinearLayout.class);
    viewLlZhidinglingquren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhiding = finder.findRequiredViewAsType(source, R.id.tv_zhiding, "field 'tvZhiding'", TextView.class);
    target.llZdhongbao = finder.findRequiredViewAsType(source, R.id.ll_zdhongbao, "field 'llZdhongbao'", LinearLayout.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_saiqianjinhongbao, "field 'tvSaiqianjinhongbao' and method 'onViewClicked'");
    target.tvSaiqianjinhongbao = finder.castView(view, R.id.tv_saiqianjinhongbao, "field 'tvSaiqianjinhongbao'", TextView.class);
    viewTvSaiqianjinhongbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPthongbaoGetshu = finder.findRequiredViewAsType(source, R.id.ll_pthongbao_getshu, "field 'llPthongbaoGetshu'", LinearLayout.class);
    target.etDingzhihopngbaoshuoming = finder.findRequiredViewAsType(source, R.id.et_dingzhihopngbaoshuoming, "field 'etDingzhihopngbaoshuoming'", EditText.class);
    target.tvDangezuigaojine = finder.findRequiredViewAsType(source, R.id.tv_dangezuigaojine, "field 'tvDangezuigaojine'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local once, and a null value means the bindings were already
    // cleared. A second call fails here before any view is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree once the views are no
    // longer used.
    target.imageFanhui = null;
    target.tvName = null;
    target.rltitle = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tvRg = null;
    target.tvQunrenshu = null;
    target.tvQunJineNumber = null;
    target.etQunhongbaoMoney = null;
    target.etQunhongbaogeshu = null;
    target.etShuoming = null;
    target.llPthongbao = null;
    target.etMoney = null;
    target.etShouqihongbaogeshu = null;
    target.etShouishuoming = null;
    target.llSqhongbao = null;
    target.etZhidingMongey = null;
    target.tvZhidinglingquren = null;
    target.tvXuanqurenyuan = null;
    target.llZhidinglingquren = null;
    target.tvZhiding = null;
    target.llZdhongbao = null;
    target.tvMoney = null;
    target.tvSaiqianjinhongbao = null;
    target.llPthongbaoGetshu = null;
    target.etDingzhihopngbaoshuoming = null;
    target.tvDangezuigaojine = null;

    // The listeners are detached before the references are dropped. Each anonymous listener
    // captures target, so a listener left on a view would keep the activity reachable from it.
    viewImageFanhui.setOnClickListener(null);
    viewImageFanhui = null;
    viewLlZhidinglingquren.setOnClickListener(null);
    viewLlZhidinglingquren = null;
    viewTvSaiqianjinhongbao.setOnClickListener(null);
    viewTvSaiqianjinhongbao = null;

    // Cleared last, so any later unbind call hits the null check above and throws.
    this.target = null;
  }
}
