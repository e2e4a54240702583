/*
 * Binds each address entry to one item_my_address row: name and phone go straight to text views,
 * and province, city and area are joined with no separator and handed with the street address to
 * TextHelper for the address view.
 */
package com.syrivel.im.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belletor.im.R;
import com.syrivel.im.entity.AddressEntity;

import com.syrivel.im.util.TextHelper;

public class MyAddressAdapter extends BaseQuickAdapter<AddressEntity, BaseViewHolder> {

    public MyAddressAdapter() {
        super(R.layout.item_my_address, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, AddressEntity entity) {
        baseViewHolder.setText(R.id.name, entity.name);
        baseViewHolder.setText(R.id.phone, entity.mobile);
        // A missing region part becomes an empty string, so the builder never gets the text null;
        // for example a null city yields the province followed directly by the area.
        TextHelper.appendAndSetText(new StringBuilder().append(TextUtils.isEmpty(entity.provinceName) ? "" : entity.provinceName).append(TextUtils.isEmpty(entity.cityName) ? "" : entity.cityName)
                .append(TextUtils.isEmpty(entity.areaName) ? "" : entity.areaName), !TextUtils.isEmpty(entity.address) ? entity.address : "", baseViewHolder, R.id.address);
        // With this library's setGone, true shows the view and false hides it, so only the default
        // address shows the select marker.
        baseViewHolder.setGone(R.id.select, entity.isDefault);
        baseViewHolder.addOnClickListener(R.id.edit);
    }
}
