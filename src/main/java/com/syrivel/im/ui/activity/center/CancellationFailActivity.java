package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.CancellationEntity;
import com.syrivel.im.ui.activity.chat.GroupChatActivity;

public class CancellationFailActivity extends BaseActivity {

    @BindView(2131231125)
    TextView group;
    @BindView(2131231117)
    TextView goods;

    @Override
    public int getResId() {
        return 2131427370;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // If the extra is missing, the toast shows and both rows keep their layout visibility.
        CancellationEntity entity = (CancellationEntity) getIntent().getSerializableExtra("cancel");
        if(entity == null){
            toast("数据异常");
            return;
        }
        // Each row is shown only when its flag is what blocked the cancellation.
        group.setVisibility(entity.groupFlag ? View.VISIBLE : View.GONE);
        goods.setVisibility(entity.goodsFlag ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onViewClicked(View view) {
        // The case ids must match the bound view ids; any other id is ignored.
        switch (view.getId()) {
            case 2131231125:
                startActivity(new Intent(CancellationFailActivity.this, GroupChatActivity.class));
                break;
            case 2131231117:
                startActivity(new Intent(this, MyReleaseActivity.class));
                break;
        }
    }
}
