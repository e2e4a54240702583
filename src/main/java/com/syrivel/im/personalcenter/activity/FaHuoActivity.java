/*
 * Lets the user confirm shipment of one order passed in the "bean" extra. intView shows the goods
 * and recipient details and wires the radio group that picks the delivery method. The choice is
 * kept in delivery_type, and the confirm click checks it before building the request for the
 * presenter's orderdelivery. A success reply shows a toast and closes the screen, while a failure
 * only shows a toast so the input can be corrected and sent again.
 */
package com.syrivel.im.personalcenter.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.FaHuoCallBack;
import com.syrivel.im.net.MapProcessingUtils;
import com.syrivel.im.personalcenter.bean.WoDeDingDanBean;
import com.syrivel.im.prsenter.FaHuoPrsenter;
import com.syrivel.im.utils.HuoQuDiZhi;
import com.syrivel.im.utils.RequestOptionsUtils;

import java.util.Map;
import java.util.TreeMap;

public class FaHuoActivity extends RxAppActivity<FaHuoCallBack, FaHuoPrsenter> implements FaHuoCallBack {


    ImageView imageFanhui;
    RelativeLayout rlFanhui;
    RelativeLayout rltitle;
    RadioButton rb1;
    RadioButton rb2;
    RadioGroup rg;
    EditText etTianxiewuliu;
    LinearLayout llXuanzhewuliu;
    EditText etWuliudanhao;
    LinearLayout llWuliudanhao;
    ImageView imageTupian;
    TextView tvShuoming;
    TextView tvJiage;
    TextView tvKucun;
    TextView tvShifoubaoyou;
    TextView tvXinjiuchengdu;
    TextView tvName;
    TextView tvPhone;
    TextView tvDizhi;
    TextView tvQuerenfahuo;

    private WoDeDingDanBean woDeDingDanBean;

    @Override
    public FaHuoPrsenter initPresenter() {
        return new FaHuoPrsenter();
    }


    @Override
    protected int getResLayout() {
        return R.layout.activity_fahuo;
    }

    @Override
    protected void intView() {
        // The extras must hold a WoDeDingDanBean under "bean"; any other type there throws
        // ClassCastException, and the whole screen reads from this object.
        woDeDingDanBean = (WoDeDingDanBean) getIntent().getExtras().get("bean");


        Glide.with(context).load(woDeDingDanBean.getFirst_img()).apply(RequestOptionsUtils.getchuoyichuo(context)).into(imageTupian);
        tvShuoming.setText(woDeDingDanBean.getName());
        tvJiage.setText("￥" + woDeDingDanBean.getGoods_price());
        tvKucun.setText("库存: " + woDeDingDanBean.getStock());

        // These codes come from the order bean and are separate from the delivery_type field
        // chosen below; codes other than 1, 2 and 3 leave the label unset.
        if (woDeDingDanBean.getDelivery_type() == 1) {
            tvShifoubaoyou.setText("自提");
        } else if (woDeDingDanBean.getDelivery_type() == 2) {
            tvShifoubaoyou.setText("包邮");
        } else if (woDeDingDanBean.getDelivery_type() == 3) {
            tvShifoubaoyou.setText("不包邮");
        }
        // Only is_new 0 gets the first label; every other value, not just 1, gets the second.
        if (woDeDingDanBean.getIs_new() == 0) {
            tvXinjiuchengdu.setText("二手");
        } else {
            tvXinjiuchengdu.setText("全新");
        }
        tvName.setText(woDeDingDanBean.getUsername());
        tvPhone.setText(woDeDingDanBean.getUsermobile());
        tvDizhi.setText(woDeDingDanBean.getAddress());


        // Each choice sets delivery_type and shows or hides both logistics input rows together;
        // any other checked id, such as -1 from a cleared group, changes nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb1:
                        // rb1 maps to code 2 and rb2 to code 1, so the button order does not match
                        // the numeric codes.
                        delivery_type = 2;
                        llXuanzhewuliu.setVisibility(View.VISIBLE);
                        llWuliudanhao.setVisibility(View.VISIBLE);


                        break;
                    case R.id.rb2:
                        delivery_type = 1;
                        llXuanzhewuliu.setVisibility(View.GONE);
                        llWuliudanhao.setVisibility(View.GONE);

                        break;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private int delivery_type = -1;//-1 未选择 1 无需物流 2 物流发货

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_fanhui:
                finish();
                break;
            case R.id.tv_querenfahuo:

                // Stops here, before any request is built, while no radio button has been chosen.
                if (delivery_type == -1) {
                    showToast("请选择发货方式");
                    return;
                }

                String company_name = etTianxiewuliu.getText().toString().trim();
                String logistics_no = etWuliudanhao.getText().toString().trim();

                // Logistics shipping needs both fields filled, with the company checked first.
                // Otherwise both are blanked, so text typed before switching to rb2, such as a
                // tracking number, is sent as an empty string.
                if (delivery_type == 2) {
                    if (TextUtils.isEmpty(company_name)) {
                        showToast("请填写物流公司");
                        return;
                    }
                    if (TextUtils.isEmpty(logistics_no)) {
                        showToast("请填写物流单号");
                        return;
                    }
                } else {
                    company_name = "";
                    logistics_no = "";
                }


                // Keys end up sorted (company_name, delivery_type, logistics_no, order_id, remark,
                // token, uid) before MapProcessingUtils processes the map.
                Map<String, String> map = new TreeMap<>();
                map.put("uid", HuoQuDiZhi.getInstance().getUserBean().getUid());
                map.put("token", HuoQuDiZhi.getInstance().getUserBean().getToken());
                map.put("delivery_type", "" + delivery_type);
                map.put("logistics_no", logistics_no);
                map.put("company_name", company_name);
                // remark is always sent as an empty string.
                map.put("remark", "");
                // Concatenation with "" turns the id into its decimal text, so 42 becomes "42".
                map.put("order_id", "" + woDeDingDanBean.getId());

                presenter.orderdelivery(MapProcessingUtils.getInstance().getMap(map));


                break;
        }
    }

    /**
     * On success the message is shown and the screen closes.
     */
    @Override
    public void orderdeliverySuccess(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * The screen stays open with the entered values so the user can try again.
     */
    @Override
    public void orderdeliveryFail(String msg) {
        showToast(msg);
    }

    @Override
    public void doNext(long id) {

    }
}
