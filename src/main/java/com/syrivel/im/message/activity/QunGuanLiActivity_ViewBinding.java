/*
 * Binds the views of a QunGuanLiActivity layout to that activity's fields, sends clicks on
 * fourteen of them to its onViewClicked(View), and undoes both in unbind. The constructor finds
 * each required view in source through ButterKnife's Finder and checks its type. For each
 * clickable view it also keeps a reference in its own private field. unbind then nulls the
 * activity's fields, uses those private references to remove the listeners, and clears target.
 * Construct the binding once per bind and call unbind at most once afterwards, because a second
 * call throws.
 */
package com.syrivel.im.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.syrivel.im.R;

/**
 * T may be QunGuanLiActivity or any subclass, so one binding class serves every activity that
 * extends it and keeps the same field names.
 */
public class QunGuanLiActivity_ViewBinding<T extends QunGuanLiActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null. That null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These fourteen fields have no other use than to let unbind reach each clickable view and
     * clear its listener. By the time unbind does this, the matching target fields have already
     * been nulled.
     */
    private View view2131231108;
    private View view2131231552;
    private View view2131231537;
    private View view2131231559;
    private View view2131231569;
    private View view2131231545;
    private View view2131231512;
    private View view2131231130;
    private View view2131231117;
    private View view2131231110;
    private View view2131231546;
    private View view2131231570;
    private View view2131231551;
    private View view2131231129;

    /**
     * Every lookup here is required, so a missing id or a view of the wrong class throws at once.
     * The views bound before that point stay assigned, and the views after it are never bound. The
     * quoted strings only name the field and method for that error message.
     */
    public QunGuanLiActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // This one local is reused for each clickable id. findRequiredView fetches the raw View,
        // castView checks it against the field's type, and then the same View is stored, given a
        // listener, and passed to the activity.
        View view;
        view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
        target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'", ImageView.class);
        view2131231108 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still pending in the same frame, so a quick double tap reaches
        // onViewClicked once. All fourteen listeners call the same onViewClicked(View), so that
        // method must tell the views apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that get no listener are found and cast in one findRequiredViewAsType call. They
        // need no private reference, because unbind has no listener to remove from them.
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rltitle = finder.findRequiredViewAsType(source, R.id.rltitle, "field 'rltitle'", RelativeLayout.class);
        target.tvGuanliyuanshuliang = finder.findRequiredViewAsType(source, R.id.tv_guanliyuanshuliang, "field 'tvGuanliyuanshuliang'", TextView.class);
        view = finder.findRequiredView(source, R.id.rl_shezhiguanliyuan, "field 'rlShezhiguanliyuan' and method 'onViewClicked'");
        target.rlShezhiguanliyuan = finder.castView(view, R.id.rl_shezhiguanliyuan, "field 'rlShezhiguanliyuan'", RelativeLayout.class);
        view2131231552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qunchengyuanguanli, "field 'rlQunchengyuanguanli' and method 'onViewClicked'");
        target.rlQunchengyuanguanli = finder.castView(view, R.id.rl_qunchengyuanguanli, "field 'rlQunchengyuanguanli'", RelativeLayout.class);
        view2131231537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_tuiqunchengyuan, "field 'rlTuiqunchengyuan' and method 'onViewClicked'");
        target.rlTuiqunchengyuan = finder.castView(view, R.id.rl_tuiqunchengyuan, "field 'rlTuiqunchengyuan'", RelativeLayout.class);
        view2131231559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_yijianhuanqun, "field 'rlYijianhuanqun' and method 'onViewClicked'");
        target.rlYijianhuanqun = finder.castView(view, R.id.rl_yijianhuanqun, "field 'rlYijianhuanqun'", RelativeLayout.class);
        view2131231569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qunyuankuorong, "field 'rlQunyuankuorong' and method 'onViewClicked'");
        target.rlQunyuankuorong = finder.castView(view, R.id.rl_qunyuankuorong, "field 'rlQunyuankuorong'", RelativeLayout.class);
        view2131231545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_fabugonggao, "field 'rlFabugonggao' and method 'onViewClicked'");
        target.rlFabugonggao = finder.castView(view, R.id.rl_fabugonggao, "field 'rlFabugonggao'", RelativeLayout.class);
        view2131231512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image views from here on are clickable, but the rows that contain them, bound
        // further down, are not. A tap on a row outside its image reaches no handler.
        view = finder.findRequiredView(source, R.id.image_qunchengyuanbaohu, "field 'imageQunchengyuanbaohu' and method 'onViewClicked'");
        target.imageQunchengyuanbaohu = finder.castView(view, R.id.image_qunchengyuanbaohu, "field 'imageQunchengyuanbaohu'", ImageView.class);
        view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.image_jiaqunyanzheng, "field 'imageJiaqunyanzheng' and method 'onViewClicked'");
        target.imageJiaqunyanzheng = finder.castView(view, R.id.image_jiaqunyanzheng, "field 'imageJiaqunyanzheng'", ImageView.class);
        view2131231117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.image_fengkonglanjie, "field 'imageFengkonglanjie' and method 'onViewClicked'");
        target.imageFengkonglanjie = finder.castView(view, R.id.image_fengkonglanjie, "field 'imageFengkonglanjie'", ImageView.class);
        view2131231110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qunzhuguanlizhuanrang, "field 'rlQunzhuguanlizhuanrang' and method 'onViewClicked'");
        target.rlQunzhuguanlizhuanrang = finder.castView(view, R.id.rl_qunzhuguanlizhuanrang, "field 'rlQunzhuguanlizhuanrang'", RelativeLayout.class);
        view2131231546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_yingxiaogongju, "field 'rlYingxiaogongju' and method 'onViewClicked'");
        target.rlYingxiaogongju = finder.castView(view, R.id.rl_yingxiaogongju, "field 'rlYingxiaogongju'", RelativeLayout.class);
        view2131231570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shenqingchengyuanliebiao, "field 'rlShenqingchengyuanliebiao' and method 'onViewClicked'");
        target.rlShenqingchengyuanliebiao = finder.castView(view, R.id.rl_shenqingchengyuanliebiao, "field 'rlShenqingchengyuanliebiao'", RelativeLayout.class);
        view2131231551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.image_quanyuanjinyan, "field 'imageQuanyuanjinyan' and method 'onViewClicked'");
        target.imageQuanyuanjinyan = finder.castView(view, R.id.image_quanyuanjinyan, "field 'imageQuanyuanjinyan'", ImageView.class);
        view2131231129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last seven views are plain field bindings. For example, rl_quanyuanjinyan is bound
        // for the activity's own use, but clicks are handled only on image_quanyuanjinyan.
        target.rlQuanyuanjinyan = finder.findRequiredViewAsType(source, R.id.rl_quanyuanjinyan, "field 'rlQuanyuanjinyan'", RelativeLayout.class);
        target.rlQunchengyuanbaohu = finder.findRequiredViewAsType(source, R.id.rl_qunchengyuanbaohu, "field 'rlQunchengyuanbaohu'", RelativeLayout.class);
        target.tvChakanziliao = finder.findRequiredViewAsType(source, R.id.tv_chakanziliao, "field 'tvChakanziliao'", TextView.class);
        target.rlJiaquyanzheng = finder.findRequiredViewAsType(source, R.id.rl_jiaquyanzheng, "field 'rlJiaquyanzheng'", RelativeLayout.class);
        target.tvJiaqunyanzheng = finder.findRequiredViewAsType(source, R.id.tv_jiaqunyanzheng, "field 'tvJiaqunyanzheng'", TextView.class);
        target.rlFengkonglanjie = finder.findRequiredViewAsType(source, R.id.rl_fengkonglanjie, "field 'rlFengkonglanjie'", RelativeLayout.class);
        target.llGuanli = finder.findRequiredViewAsType(source, R.id.ll_guanli, "field 'llGuanli'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the null check and the field clearing below use
        // one value. An unbind after the first one throws IllegalStateException instead of failing
        // further down with a null dereference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each of the twenty-four fields assigned in the constructor is set back to null, so after
        // unbind the activity holds no reference to these views.
        target.imageFanhui = null;
        target.tvTitle = null;
        target.rltitle = null;
        target.tvGuanliyuanshuliang = null;
        target.rlShezhiguanliyuan = null;
        target.rlQunchengyuanguanli = null;
        target.rlTuiqunchengyuan = null;
        target.rlYijianhuanqun = null;
        target.rlQunyuankuorong = null;
        target.rlFabugonggao = null;
        target.imageQunchengyuanbaohu = null;
        target.imageJiaqunyanzheng = null;
        target.imageFengkonglanjie = null;
        target.rlQunzhuguanlizhuanrang = null;
        target.rlYingxiaogongju = null;
        target.rlShenqingchengyuanliebiao = null;
        target.imageQuanyuanjinyan = null;
        target.rlQuanyuanjinyan = null;
        target.rlQunchengyuanbaohu = null;
        target.tvChakanziliao = null;
        target.rlJiaquyanzheng = null;
        target.tvJiaqunyanzheng = null;
        target.rlFengkonglanjie = null;
        target.llGuanli = null;

        // Each listener is an anonymous class that captures target. Removing it through the
        // private reference means a view that outlives this binding no longer keeps the activity
        // reachable.
        view2131231108.setOnClickListener(null);
        view2131231108 = null;
        view2131231552.setOnClickListener(null);
        view2131231552 = null;
        view2131231537.setOnClickListener(null);
        view2131231537 = null;
        view2131231559.setOnClickListener(null);
        view2131231559 = null;
        view2131231569.setOnClickListener(null);
        view2131231569 = null;
        view2131231545.setOnClickListener(null);
        view2131231545 = null;
        view2131231512.setOnClickListener(null);
        view2131231512 = null;
        view2131231130.setOnClickListener(null);
        view2131231130 = null;
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
        view2131231110.setOnClickListener(null);
        view2131231110 = null;
        view2131231546.setOnClickListener(null);
        view2131231546 = null;
        view2131231570.setOnClickListener(null);
        view2131231570 = null;
        view2131231551.setOnClickListener(null);
        view2131231551 = null;
        view2131231129.setOnClickListener(null);
        view2131231129 = null;

        // Clearing target last marks the binding as spent, which is the state the check at the top
        // of unbind tests for.
        this.target = null;
    }
}
