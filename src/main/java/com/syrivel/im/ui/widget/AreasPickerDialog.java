/*
 * Shows three linked wheels for province, city and area built from the area tree in ConfigManager,
 * and reports the chosen trio to a listener on confirm. onCreate, run by the first show, copies
 * the top level into provinces, installs the wheel listeners and selects the first entry at each
 * level. Callers open it through selectArea, which shows it, moves the wheels to the given codes,
 * pins the window to the bottom at full size and stores the listener. Changing a wheel refreshes
 * only the wheels below it, and a placeholder entity stands in where a level has no children.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.syrivel.im.R;
import com.syrivel.im.base.MApplication;
import com.syrivel.im.entity.AreasEntity;
import com.syrivel.im.util.user.ConfigManager;

import java.util.ArrayList;
import java.util.List;

public class AreasPickerDialog extends Dialog {

    /**
     * Filled once in onCreate; stays empty when the config has no areas, which selectArea checks
     * after show.
     */
    private List<AreasEntity> provinces = new ArrayList<>();

    @BindView(R.id.province)
    WheelView province;
    @BindView(R.id.city)
    WheelView city;
    @BindView(R.id.area)
    WheelView area;

    private AreasEntity placeholder;

    private AreasEntity selectedProvince;
    private AreasEntity selectedCity;
    private AreasEntity selectedArea;

    public AreasPickerDialog(@NonNull Context context) {
        super(context, R.style.FindRestDialogStyle);
    }

    /**
     * Needs selectedCity set and non-null, so after a province change it must run after
     * updateCityWheel. Example: children [A, B] give a wheel of A and B with selectedArea A; null
     * or empty children give an empty wheel with selectedArea the placeholder.
     */
    private void updateAreaWheel() {
        if (selectedCity.children != null&&selectedCity.children.size()>0) {
            area.setAdapter(new ArrayWheelAdapter<>(selectedCity.children));
        } else {
            area.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
        }
        selectedArea = selectedCity.children != null&&selectedCity.children.size()>0 ? selectedCity.children.get(0) : placeholder;
        area.setCurrentItem(0);
    }

    /**
     * Same pattern one level up: reloads the city wheel from selectedProvince and selects its
     * first city, but leaves the area wheel stale, so callers follow it with updateAreaWheel.
     */
    private void updateCityWheel() {
        if (selectedProvince.children != null&&selectedProvince.children.size()>0) {
            city.setAdapter(new ArrayWheelAdapter<>(selectedProvince.children));
        } else {
            city.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
        }
        selectedCity = selectedProvince.children != null&&selectedProvince.children.size()>0 ? selectedProvince.children.get(0) : placeholder;
        city.setCurrentItem(0);
    }

    /**
     * Example: if pid matches province 2 and cid matches city 1 there, the wheels move to 2 and 1
     * and the area wheel is rebuilt; an unmatched cid or aid leaves the first entry chosen by the
     * update calls, and an unmatched pid keeps the onCreate choice.
     */
    public void selectArea(String pid, String cid, String aid, OnAreaSelectedListener listener) {
        show();
        // A dismiss inside onCreate is ignored, so with no area data the dialog is closed here.
        if (provinces.isEmpty()) {
            dismiss();
            return;
        }
        // No loop breaks on a match, so if codes repeat, the last match decides the selection.
        for (int i = 0; i < provinces.size(); i++) {
            if (TextUtils.equals(provinces.get(i).code, pid)) {
                province.setCurrentItem(i);
                selectedProvince = provinces.get(i);
                if (selectedProvince.children != null) {
                    updateCityWheel();
                    updateAreaWheel();
                    for (int j = 0; j < selectedProvince.children.size(); j++) {
                        if (TextUtils.equals(selectedProvince.children.get(j).code, cid)) {
                            city.setCurrentItem(j);
                            selectedCity = selectedProvince.children.get(j);
                            updateAreaWheel();
                            if (selectedCity.children != null) {
                                for (int k = 0; k < selectedCity.children.size(); k++) {
                                    if (TextUtils.equals(selectedCity.children.get(k).code, aid)) {
                                        area.setCurrentItem(k);
                                        selectedArea = selectedCity.children.get(k);
                                    }
                                }
                            } else {
                                selectedArea = placeholder;
                            }
                        }
                    }
                } else {
                    updateCityWheel();
                    updateAreaWheel();
                }
            }

        }
        // Bottom gravity and full width and height are applied on each selectArea call, after show
        // has created the content.
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.gravity = Gravity.BOTTOM;
        localLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(localLayoutParams);
        this.areaListener = listener;
    }

    private OnAreaSelectedListener areaListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_choose);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Created before any wheel setup because the update methods fall back to it for levels
        // without children.
        placeholder = new AreasEntity();
        placeholder.name = "";
        placeholder.code = "";

        // With no area data a toast is shown and dismiss is called; the wheels then get no
        // adapters or listeners.
        List<AreasEntity> areas = ConfigManager.currentInstance().getAreas();
        if (areas == null || areas.size() == 0) {
            Toast.makeText(MApplication.appContext,"地址数据异常",Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            provinces.addAll(areas);

            province.setCyclic(false);
            province.setAdapter(new ArrayWheelAdapter<>(provinces));
            // City must be refreshed before area, since updateAreaWheel reads the selectedCity
            // that updateCityWheel picks.
            province.setOnItemSelectedListener((position) -> {
                selectedProvince = provinces.get(position);
                updateCityWheel();
                updateAreaWheel();
            });
            selectedProvince = provinces.size() > 0 ? provinces.get(0) : placeholder;
            province.setCurrentItem(0);

            city.setCyclic(false);
            // When the province has no children, selectedCity becomes the placeholder and the area
            // wheel is left as it is.
            city.setOnItemSelectedListener((position) -> {
                if (selectedProvince.children != null) {
                    selectedCity = selectedProvince.children.get(position);
                    updateAreaWheel();
                } else {
                    selectedCity = placeholder;
                }
            });
            updateCityWheel();

            area.setCyclic(false);
            area.setOnItemSelectedListener((position) -> {
                selectedArea = selectedCity.children != null ? selectedCity.children.get(position) : placeholder;
            });
            updateAreaWheel();
        }
    }

    /**
     * Cancel closes without a callback; confirm passes the three current selections, possibly
     * placeholders, to the listener stored by selectArea, then closes.
     */
    @OnClick({R.id.cancel, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (areaListener != null) {
                    areaListener.onAreaSelected(selectedProvince, selectedCity, selectedArea);
                }
                dismiss();
                break;
        }
    }


    public interface OnAreaSelectedListener {
        void onAreaSelected(AreasEntity province, AreasEntity city, AreasEntity area);
    }

}
