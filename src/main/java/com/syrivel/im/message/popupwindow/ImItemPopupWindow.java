/*
 * Builds a message-action popup, 50 dp tall and full width, from popup_imitem. It holds six action
 * rows (recall, delete, forward, save, favorite and copy, as their javadocs name them) and two
 * triangle pointers. Callers register each row's handler through the setters, then call show with
 * the anchor view. show stores the anchor and its screen position and places the popup just above
 * it at the left edge. showAtTop and showAtBottom reuse the stored anchor, so show must run before
 * either of them. A click on the rl layout dismisses the window.
 */
package com.syrivel.im.message.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.syrivel.im.R;

public class ImItemPopupWindow extends PopupWindow {
    //初始化没个按键的UI和控件。

    public LinearLayout getLl_zhuti() {
        return ll_zhuti;
    }

    public SanJiaoView getSanJiaoView() {
        return sanJiaoView;
    }

    public RelativeLayout getRl_chehui() {
        return rl_chehui;
    }

    public RelativeLayout getRl_shanchu() {
        return rl_shanchu;
    }

    public RelativeLayout getRl_zhuanfa() {
        return rl_zhuanfa;
    }

    public RelativeLayout getRl_baocun() {
        return rl_baocun;
    }

    public RelativeLayout getRl_soucang() {
        return rl_soucang;
    }

    public RelativeLayout getRl_fuzhi() {
        return rl_fuzhi;
    }

    private RelativeLayout rl_chehui;
    private RelativeLayout rl_shanchu;
    private RelativeLayout rl_zhuanfa;
    private RelativeLayout rl_baocun;
    private RelativeLayout rl_soucang;
    private RelativeLayout rl_fuzhi;
    private LinearLayout ll_zhuti;
    //三角形
    private SanJiaoView sanJiaoView;
    private SanJiaoView sanjiaoView_boom;//到下面的三角形
    private RelativeLayout windowLayout;//屏幕的LL

    private Context context;
    private View baseView;//文字控件
    /**
     * This stores tha coordinate of the baseView controller on the screen.
     */
    private int[] baseViewLocation;

    /**
     * 构造函数
     * @param context context是activity的activity
     */
    public ImItemPopupWindow(Context context) {
        super(context);
        this.context = context;
        //二话不说，先设置下高度 宽度 背景
        setHeight(dip2px(50));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        setOutsideTouchable(true);
        setFocusable(true);
        // Two slots filled by show with the anchor's screen x and y; isPlaced reads the y at index
        // 1.
        baseViewLocation = new int[2];
        //设置成透明背景
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        //创建View
        View view = LayoutInflater.from(context).inflate(R.layout.popup_imitem, null,false);
        // Zero is an unspecified measure spec, so the content gets a natural measured size that
        // isPlaced can later read through getContentView.
        view.measure(0, 0);
        setContentView(view);
        //初始化控件
        sanJiaoView = (SanJiaoView) view.findViewById(R.id.sanjiaoView);
        sanjiaoView_boom= (SanJiaoView) view.findViewById(R.id.sanjiaoView_boom);
        ll_zhuti= (LinearLayout) view.findViewById(R.id.ll_zhuti);
        //初始化按键
         rl_chehui = (RelativeLayout) view.findViewById(R.id.rl_chehui);
         rl_shanchu = (RelativeLayout) view.findViewById(R.id.rl_shanchu);
         rl_zhuanfa = (RelativeLayout) view.findViewById(R.id.rl_zhuanfa);
         rl_baocun = (RelativeLayout) view.findViewById(R.id.rl_baocun);
         rl_soucang = (RelativeLayout) view.findViewById(R.id.rl_soucang);
         rl_fuzhi = (RelativeLayout) view.findViewById(R.id.rl_fuzhi);
        windowLayout= (RelativeLayout) view.findViewById(R.id.rl);
        //点击出外的区域关闭
        windowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 将dp值转换为pix值
     */
    public int dip2px(float dpValue)
    {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 撤回的控件响应
     * @param onClickListener
     */
    public void setCheHui( View.OnClickListener onClickListener){
        // The given listener is captured by the wrapper, so a null argument fails only when the
        // row is clicked. Calling the setter again replaces the earlier listener. The other five
        // setters below work the same way for their own rows.
        rl_chehui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * 删除的控件响应
     * @param onClickListener
     */
    public void setShanChu( View.OnClickListener onClickListener){
        rl_shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * 转发的控件响应
     * @param onClickListener
     */
    public void setZhuanFa( View.OnClickListener onClickListener){
        rl_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * 收藏的控件响应
     * @param onClickListener
     */
    public void setShouCang( View.OnClickListener onClickListener){
        rl_soucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * 保存的控件响应
     * @param onClickListener
     */
    public void  setBaoCun( View.OnClickListener onClickListener){
        rl_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }
    /**
     * 复制的控件响应
     * @param onClickListener
     */
    public void setRl_fuzhi(View.OnClickListener onClickListener){
        rl_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
    }

    /**
     * Declares one CheHui callback that receives the clicked view.
     */
    public interface ImItemPopupWindowInterface {
        public void CheHui(View view);
    }

    /**
     * 展示弹窗
     * @param baseView
     */
    public void show(View baseView) {
        this.baseView = baseView;
        // Saves the anchor's screen coordinates for isPlaced. showAtTop, showAtBottom and isPlaced
        // all dereference baseView, so this must run first.
        this.baseView.getLocationOnScreen(baseViewLocation);
        //测量宽高
        windowLayout.getMeasuredWidth();
        windowLayout.getMeasuredHeight();
         int[] location = new int[2] ;
        baseView.getLocationOnScreen(location) ;
        // x is 0 from the screen's left edge, and y is the anchor's top minus 50 dp. For example,
        // an anchor at y 400 px at density 2 gives 400 - 100 = 300, so the 50 dp popup ends at the
        // anchor's top.
        showAtLocation(baseView, Gravity.NO_GRAVITY,0, location[1]-dip2px(50));
    }

    /**
     * @return If enough space for popup window below the rectangle,return true;otherwise return false.
     */
    private boolean isPlaced() {

        //Get screen height
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int screenHeight = point.y;

        // The space below is the screen height minus the anchor's bottom. For example, a 1920 px
        // screen with the anchor top at 1700 and height 150 leaves 70 px, so content taller than
        // 70 px returns false.
        return screenHeight - (baseViewLocation[1] + baseView.getMeasuredHeight()) > getContentView().getMeasuredHeight();
    }
    /**
     * Set the layout parameters of view.
     *
     * @param view the view you want to set layout params
     * @param x left margin
     * @param y top margin
     */
    private void setLayout(View view, int x, int y) {
        if (view != null) {
            // The view's current layout params are copied so its width and height survive. The
            // margins become left x, top y, right width + x and bottom 0; e.g. width 40, x 10, y 5
            // gives 10, 5, 50, 0.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
            params.setMargins(x, y, params.width + x, 0);
            view.setLayoutParams(new RelativeLayout.LayoutParams(params));
        }
    }
    //显示在上面的三角形
    public void showAtTop(){
        // GONE, unlike INVISIBLE, frees the hidden triangle's space. The window then drops below
        // baseView with CENTER gravity.
        sanJiaoView.setVisibility(View.VISIBLE);
        sanjiaoView_boom.setVisibility(View.GONE);
        showAsDropDown(baseView,0,  0,Gravity.CENTER);
    }
    //显示在下面的三角形
    public void showAtBottom(){
        // Placement matches showAtTop; only which triangle is visible differs.
        sanJiaoView.setVisibility(View.GONE);
        sanjiaoView_boom.setVisibility(View.VISIBLE);
        showAsDropDown(baseView,0, 0,Gravity.CENTER);
    }
}
