/*
 * Forwards a province, city and district picked in the area picker to the user-info activity's
 * presenter, passing only each area's code to changeAddress.
 */
package com.syrivel.im.ui.activity.center;

import com.syrivel.im.entity.AreasEntity;
import com.syrivel.im.ui.widget.AreasPickerDialog;

/**
 * 省市区选择
 */
public final class AreasSelectListener implements AreasPickerDialog.OnAreaSelectedListener {
    public final UserInfoActivity activity;

    public AreasSelectListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAreaSelected(AreasEntity province, AreasEntity city, AreasEntity district) {
        this.activity.getPresenter().changeAddress(province.code, city.code, district.code);
    }
}
