/*
 * Explains why account deletion was refused, using the CancellationEntity passed under "cancel".
 * Each blocking flag makes its row visible. Tapping the group row opens GroupChatActivity, and
 * tapping the goods row opens MyReleaseActivity.
 */
package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.CancellationEntity;
import com.syrivel.im.ui.activity.chat.GroupChatActivity;
import com.syrivel.im.R;

public class CancellationFailActivity extends BaseActivity {

    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.goods)
    TextView goods;

    @Override
    public int getResId() {
        return R.layout.activity_cancellation_fail;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        CancellationEntity entity = (CancellationEntity) getIntent().getSerializableExtra("cancel");
        // With no extra, the method returns early and both rows keep the visibility set in the
        // layout.
        if(entity == null){
            toast("数据异常");
            return;
        }
        // GONE removes a row from the layout entirely, so only the reasons that apply take up
        // space.
        group.setVisibility(entity.groupFlag ? View.VISIBLE : View.GONE);
        goods.setVisibility(entity.goodsFlag ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Both rows share this handler, and the view id picks the destination.
        switch (view.getId()) {
            case R.id.group:
                startActivity(new Intent(CancellationFailActivity.this, GroupChatActivity.class));
                break;
            case R.id.goods:
                startActivity(new Intent(this, MyReleaseActivity.class));
                break;
        }
    }
}
