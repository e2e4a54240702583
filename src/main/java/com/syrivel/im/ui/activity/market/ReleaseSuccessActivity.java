/*
 * Shows a just-published goods item from the "GoodInfo" intent extra: image, name, price written
 * as ¥ and 元 and a new-item tag. The "isReturn" extra picks the return button's label and whether
 * returning posts CodeEvent(0) on the default EventBus before this page closes; the details button
 * opens the goods page by id.
 */
package com.syrivel.im.ui.activity.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.GoodsEntity;
import com.syrivel.im.event.CodeEvent;
import com.syrivel.im.util.AppUtils;
import com.syrivel.im.util.ImageLoader;

/**
 * <pre>
 *   desc   : 商品发布成功
 * </pre>
 */
public class ReleaseSuccessActivity extends BaseActivity {

    private GoodsEntity goodsEntity;
    /**
     * From the "isReturn" extra, false when absent; true gives the label 返回 and posts no event.
     */
    private boolean returnMode;

    @BindView(R.id.image)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.is_new)
    TextView isNew;
    @BindView(R.id.return_market)
    TextView returnMarket;

    @Override
    public int getResId() {
        return R.layout.ac_release_success;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initWidget() {
        super.initWidget();
        goodsEntity = (GoodsEntity) getIntent().getSerializableExtra("GoodInfo");
        returnMode = getIntent().getBooleanExtra("isReturn", false);
        // A missing item closes the page without any message.
        if (goodsEntity == null) {
            finish();
            return;
        }
        ImageLoader.loadImage(ReleaseSuccessActivity.this, goodsEntity.firstImg, goodsImg);
        goodsName.setText(goodsEntity.goodsName);
        price.setText("¥" + goodsEntity.goodsPrice + "元");
        // GONE rather than INVISIBLE, so the tag takes no space when the item is not new.
        isNew.setVisibility(goodsEntity.isNew ? View.VISIBLE : View.GONE);
        returnMarket.setText(returnMode ? "返回" : "返回市集");
    }

    @OnClick({R.id.back, R.id.details, R.id.return_market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.details:
                // A tap is ignored while AppUtils.isThrottled returns true.
                if (AppUtils.isThrottled()) {
                    return;
                }
                Intent intent = new Intent(ReleaseSuccessActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodsEntity.id);
                startActivity(intent);
                break;
            case R.id.return_market:
                // Only the default mode posts CodeEvent(0) to subscribers; the page closes in both
                // modes.
                if (!returnMode){
                    EventBus.getDefault().post(new CodeEvent(0));
                }
                finish();
                break;
        }
    }
}
