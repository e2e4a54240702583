/*
 * Displays seven privacy switches loaded through PrivacyPresenter and sends each toggle back as a
 * single named setting. initWidget requests the settings, and showPrivacy copies them onto the
 * switches. Each switch click calls updatePrivacy with a key and the switch's checked state.
 * updatePrivacySwitch reports the result and loads the settings again, so the switches end up
 * showing what the presenter returns rather than what was tapped. A blacklist entry opens
 * BlackListActivity.
 */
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
import com.syrivel.im.R;

public class PrivacySettingActivity extends BaseActivity<PrivacyPresenter> implements PrivacyView {
    @BindView(R.id.phone)
    Switch phone;
    @BindView(R.id.account)
    Switch account;
    @BindView(R.id.group)
    Switch group;
    @BindView(R.id.code)
    Switch code;
    @BindView(R.id.card)
    Switch card;
    @BindView(R.id.verification)
    Switch verification;
    @BindView(R.id.details)
    Switch details;

    @Override
    public void initWidget() {
        super.initWidget();
        getPresenter().loadPrivacy();
    }

    @Override
    public int getResId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void showPrivacy(PrivacyEntity entity) {
        // Entity fields map to switches by layout id. The verification switch shows friengVerify
        // and the details switch shows groupVerify, with the names spelled as the entity has them.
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
        toast(success ? "修改成功" : "修改失败");
        // Reloading after a failure puts a toggled switch back to its stored value.
        getPresenter().loadPrivacy();
    }

    @Override
    public Attachable initPresenter() {
        return new PrivacyPresenter(this);
    }

    @OnClick({R.id.phone, R.id.account, R.id.group, R.id.code, R.id.card
            , R.id.verification, R.id.details,R.id.tv_blacklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_blacklist:
                startActivity(new Intent(this,BlackListActivity.class));
                break;
            case R.id.phone:
                // A Switch flips its checked state before its click listener runs, so isChecked is
                // the new value being requested. Each key string matches the entity field that
                // showPrivacy reads for the same switch.
                getPresenter().updatePrivacy("mobileSearch", phone.isChecked());
                break;
            case R.id.account:
                getPresenter().updatePrivacy("idSearch", account.isChecked());
                break;
            case R.id.group:
                getPresenter().updatePrivacy("groupAdd", group.isChecked());
                break;
            case R.id.code:
                getPresenter().updatePrivacy("qrAdd", code.isChecked());
                break;
            case R.id.card:
                getPresenter().updatePrivacy("businessCardAdd", card.isChecked());
                break;
            case R.id.verification:
                getPresenter().updatePrivacy("friengVerify", verification.isChecked());
                break;
            case R.id.details:
                getPresenter().updatePrivacy("groupVerify", details.isChecked());
                break;
        }
    }
}
