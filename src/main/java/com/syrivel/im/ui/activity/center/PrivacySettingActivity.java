package com.syrivel.im.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.syrivel.im.view.PrivacyView;
import com.syrivel.im.base.BaseActivity;
import com.syrivel.im.entity.PrivacyEntity;
import com.syrivel.im.presenter.PrivacyPresenter;
import com.syrivel.im.presenter.base.Attachable;

/**
 * Shows privacy switches from PrivacyEntity and sends each toggle to the presenter under its field
 * name.
 */
public class PrivacySettingActivity extends BaseActivity<PrivacyPresenter> implements PrivacyView {
    @BindView(2131231593)
    Switch phone;
    @BindView(2131230809)
    Switch account;
    @BindView(2131231125)
    Switch group;
    @BindView(2131230954)
    Switch code;
    @BindView(2131230915)
    Switch card;
    @BindView(2131231965)
    Switch verification;
    @BindView(2131231009)
    Switch details;

    @Override
    public void initWidget() {
        super.initWidget();
        getPresenter().loadPrivacy();
    }

    @Override
    public int getResId() {
        return 2131427444;
    }

    @Override
    public void showPrivacy(PrivacyEntity entity) {
        // Switch names do not match their settings. code holds qrAdd, verification holds
        // friengVerify, and details holds groupVerify.
        phone.setChecked(entity.mobileSearch);
        account.setChecked(entity.idSearch);
        group.setChecked(entity.groupAdd);
        code.setChecked(entity.qrAdd);
        card.setChecked(entity.businessCardAdd);
        verification.setChecked(entity.friengVerify);
        details.setChecked(entity.groupVerify);
    }

    @Override
    public void updatePrivacySwitch(boolean success) {
        // The list is reloaded whether the update succeeded or not, so the switches show what
        // loadPrivacy returns.
        toast(success ? "修改成功" : "修改失败");
        getPresenter().loadPrivacy();
    }

    @Override
    public Attachable initPresenter() {
        return new PrivacyPresenter(this);
    }

    @OnClick({2131231593, 2131230809, 2131231125, 2131230954, 2131230915
            , 2131231965, 2131231009,2131231256})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This id is not a Switch. It only opens BlackListActivity and sends no update.
            case 2131231256:
                startActivity(new Intent(this,BlackListActivity.class));
                break;
            case 2131231593:
                // A Switch toggles before its click listener runs, so isChecked() here is the new
                // value being sent.
                getPresenter().updatePrivacy("mobileSearch", phone.isChecked());
                break;
            case 2131230809:
                getPresenter().updatePrivacy("idSearch", account.isChecked());
                break;
            case 2131231125:
                getPresenter().updatePrivacy("groupAdd", group.isChecked());
                break;
            case 2131230954:
                getPresenter().updatePrivacy("qrAdd", code.isChecked());
                break;
            case 2131230915:
                getPresenter().updatePrivacy("businessCardAdd", card.isChecked());
                break;
            case 2131231965:
                // The key is spelled "friengVerify" to match the PrivacyEntity field that
                // showPrivacy reads.
                getPresenter().updatePrivacy("friengVerify", verification.isChecked());
                break;
            case 2131231009:
                getPresenter().updatePrivacy("groupVerify", details.isChecked());
                break;
        }
    }
}
