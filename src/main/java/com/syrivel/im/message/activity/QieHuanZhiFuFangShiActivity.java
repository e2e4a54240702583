/*
 * Lets the user pick how to pay. intView reads the current bankid from the Intent, sets up the
 * list and asks the presenter for the card list. card_listSuccess marks the current choice,
 * appends a balance entry and shows the list. Tapping a row posts that row's bean on EventBus and
 * closes the screen, so the choice leaves through EventBus rather than a result Intent.
 */
package com.syrivel.im.message.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrivel.im.R;
import com.syrivel.im.base.RxAppActivity;
import com.syrivel.im.callback.QieHuanZhiFuFangShiCallBack;
import com.syrivel.im.personalcenter.adapter.QieHuanZhiFuFangShiAdapter;
import com.syrivel.im.personalcenter.bean.WoDeYinHangKaBean;
import com.syrivel.im.prsenter.QieHuanZhiFuFangShiPrsenter;
import com.syrivel.im.utils.WrapContentLinearLayoutManagerS;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QieHuanZhiFuFangShiActivity extends RxAppActivity<QieHuanZhiFuFangShiCallBack, QieHuanZhiFuFangShiPrsenter> implements QieHuanZhiFuFangShiCallBack {
    @BindView(R.id.image_fanhui)
    ImageView imageFanhui;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Id of the currently chosen card; when it is null or empty, the balance entry counts as
     * chosen. intView replaces the "" default with the extra, which may be null.
     */
    private String bankid = "";
    private int type;

    private QieHuanZhiFuFangShiAdapter qieHuanZhiFuFangShiAdapter;

    @Override
    public QieHuanZhiFuFangShiPrsenter initPresenter() {
        return new QieHuanZhiFuFangShiPrsenter();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_qiehuanzhifufangshi;
    }

    @Override
    protected void intView() {
        String bankid = getIntent().getExtras().getString("bankid");
        this.bankid = bankid;
        int type = getIntent().getExtras().getInt("type");
        this.type = type;
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManagerS(this));
        qieHuanZhiFuFangShiAdapter = new QieHuanZhiFuFangShiAdapter(this);
        recyclerview.setAdapter(qieHuanZhiFuFangShiAdapter);

        presenter.card_list();

        qieHuanZhiFuFangShiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posts the WoDeYinHangKaBean at the tapped position, including the appended
                // balance entry, whose bean has only its bank name and possibly the selected flag
                // set.
                EventBus.getDefault().post(qieHuanZhiFuFangShiAdapter.getData().get(position));
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void doNext(long id) {

    }


    @OnClick(R.id.image_fanhui)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void card_listSuccess(ArrayList<WoDeYinHangKaBean> woDeYinHangKaBeans) {
        // The balance entry, named "余额", is built fresh on every answer and always goes last.
        WoDeYinHangKaBean woDeYinHangKaBean = new WoDeYinHangKaBean();
        woDeYinHangKaBean.setBank_name("余额");
        if (TextUtils.isEmpty(bankid)) {
            woDeYinHangKaBean.setIsxz(true);
        } else {
            // Every card whose id equals bankid is marked; for example, with bankid "7" and cards
            // 5 and 7, the second card is marked, the balance entry is not, and three rows are
            // shown.
            for (int i = 0; i < woDeYinHangKaBeans.size(); i++) {
                if (bankid.equals(woDeYinHangKaBeans.get(i).getId())) {
                    woDeYinHangKaBeans.get(i).setIsxz(true);
                }
            }
        }
        // The received list is changed in place and handed to the adapter as its new data.
        woDeYinHangKaBeans.add(woDeYinHangKaBean);
        qieHuanZhiFuFangShiAdapter.setNewData(woDeYinHangKaBeans);
        qieHuanZhiFuFangShiAdapter.notifyDataSetChanged();
    }

    @Override
    public void card_listFail(String message) {
        // On failure only a toast is shown and the list keeps whatever it held.
        showToast(message);
    }
}
