/*
 * A full-screen dialog that lets the user pick a three-level AreasEntity hierarchy on three
 * wheels: province, city, then area. The data is loaded from SPUtilsT when the dialog is created.
 * Choosing a province rebuilds the city wheel and then the area wheel. Choosing a city rebuilds
 * the area wheel. Each rebuilt level resets to its first child, or to a blank entity when there
 * are no children. The three selections are shared between the wheel listeners, setAddress and the
 * sure button. show(provinceCode, cityCode, areaCode, listener) preselects the given codes and
 * registers the callback that receives the selections.
 */
package com.syrivel.im.personalcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.syrivel.im.AppContent;
import com.syrivel.im.R;
import com.syrivel.im.message.bean.AreasEntity;
import com.syrivel.im.utils.SPUtilsT;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述：省市区联动选择
 */
public class AreasPickerDialog extends Dialog {

    @BindView(R.id.province)
    WheelView province;
    @BindView(R.id.city)
    WheelView city;
    @BindView(R.id.area)
    WheelView area;

    private Context context;
    private List<AreasEntity> areasEntity = new ArrayList<>();

    private AreasEntity provinceSelect;
    private AreasEntity citySelect;
    private AreasEntity areaSelect;
    /**
     * A blank entity whose name and code are both "". It stands in for a level that has no
     * children, so citySelect and areaSelect stay non-null once the wheels are built.
     */
    private AreasEntity defultSelect;
    /*
     * 选择结果回调
     */
    private OnChoseAreasListener onChoseAreasListener;

    public AreasPickerDialog(Context context) {
        super(context, R.style.Dialog_FullScreen);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_areas_picker);
        ButterKnife.bind(this);
        initWidget();
    }

    private void initWidget() {
        defultSelect = new AreasEntity();
        defultSelect.setName("");
        defultSelect.setCode("");

        List<AreasEntity> data = SPUtilsT.getAreasBean(context);
        // With no area data the dialog toasts and returns before any wheel gets an adapter, and
        // show() then dismisses it. The three selections then stay null.
        if (data == null || data.size() == 0) {
            Toast.makeText(AppContent.context,"地址数据异常",Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        areasEntity.addAll(data);
        province.setCyclic(false);
        province.setAdapter(new ArrayWheelAdapter(areasEntity));
        // The order matters here. initArea reads the citySelect that initCity has just reset, so
        // calling them the other way round would build areas from the previous province's city.
        province.setOnItemSelectedListener(index -> {
            //设置省的选择，更新城市数据
            provinceSelect = areasEntity.get(index);
            initCity();
            initArea();
        });
        provinceSelect = areasEntity.size() > 0 ? areasEntity.get(0) : defultSelect;
        province.setCurrentItem(0);
        city.setCyclic(false);
        // If the current province has no children, the wheel shows an empty list, and any index
        // falls back to the blank entity.
        city.setOnItemSelectedListener(index -> {
            //设置市的选择，更新地区数据
            if (provinceSelect.getChildren() != null) {
                citySelect = provinceSelect.getChildren().get(index);
                initArea();
            } else {
                citySelect = defultSelect;
            }
        });
        // This must run before initArea below, because initArea dereferences citySelect, which is
        // null until initCity sets it.
        initCity();
        area.setCyclic(false);
        area.setOnItemSelectedListener(index -> {
            //设置地区的选择
            if (citySelect.getChildren() != null) {
                areaSelect = citySelect.getChildren().get(index);
            } else {
                areaSelect = defultSelect;
            }
        });
        initArea();
    }

    private void initCity() {
        // A null or empty child list gives the city wheel an empty adapter, so it shows nothing.
        // citySelect then becomes the blank entity, and the wheel moves back to position 0.
        if (provinceSelect.getChildren() != null && provinceSelect.getChildren().size() > 0) {
            city.setAdapter(new ArrayWheelAdapter(provinceSelect.getChildren()));
        } else {
            city.setAdapter(new ArrayWheelAdapter(new ArrayList<AreasEntity>()));
        }
        citySelect = provinceSelect.getChildren() != null && provinceSelect.getChildren().size() > 0 ? provinceSelect.getChildren().get(0) : defultSelect;
        city.setCurrentItem(0);
    }

    private void initArea() {
        if (citySelect.getChildren() != null && citySelect.getChildren().size() > 0) {
            area.setAdapter(new ArrayWheelAdapter(citySelect.getChildren()));
        } else {
            area.setAdapter(new ArrayWheelAdapter(new ArrayList<AreasEntity>()));
        }
        areaSelect = citySelect.getChildren() != null && citySelect.getChildren().size() > 0 ? citySelect.getChildren().get(0) : defultSelect;
        area.setCurrentItem(0);
    }


    /**
     * Scans provinces by code, then that province's cities, then that city's areas.
     * TextUtils.equals treats two nulls as equal. initCity and initArea first reset the lower
     * levels to their first entries, so a code that does not match leaves those first entries
     * selected. For example, province code found at index 2 and city code at index 1 set the
     * province wheel to 2. The city wheel is reset to 0 and then moved to 1, and the area wheel is
     * rebuilt from that city. If no province code matches, nothing changes. The loops do not stop
     * at a match, so if codes repeat, the last match stays selected.
     */
    private void setAddress(String provinceCode, String cityCode, String areaCode) {
        for (int i = 0; i < areasEntity.size(); i++) {
            if (TextUtils.equals(areasEntity.get(i).getCode(), provinceCode)) {
                province.setCurrentItem(i);
                provinceSelect = areasEntity.get(i);
                if (provinceSelect.getChildren() != null) {
                    initCity();
                    initArea();
                    for (int position = 0; position < provinceSelect.getChildren().size(); position++) {
                        if (TextUtils.equals(provinceSelect.getChildren().get(position).getCode(), cityCode)) {
                            city.setCurrentItem(position);
                            citySelect = provinceSelect.getChildren().get(position);
                            initArea();
                            if (citySelect.getChildren() != null) {
                                for (int positionArea = 0; positionArea < citySelect.getChildren().size(); positionArea++) {
                                    if (TextUtils.equals(citySelect.getChildren().get(positionArea).getCode(), areaCode)) {
                                        area.setCurrentItem(positionArea);
                                        areaSelect = citySelect.getChildren().get(positionArea);
                                    }
                                }
                            } else {
                                areaSelect = defultSelect;
                            }
                        }
                    }
                } else {
                    initCity();
                    initArea();
                }
            }
        }
    }

    public void show(String provinceCode, String cityCode, String areaCode, OnChoseAreasListener onChoseAreasListener) {
        // On the first call, super.show() runs onCreate, which loads the data and builds the
        // wheels. That is why the empty check and setAddress come after it.
        super.show();
        if (areasEntity.isEmpty()) {
            dismiss();
            return;
        }
        setAddress(provinceCode, cityCode, areaCode);
        // The window is anchored to the bottom of the screen and made to fill the full width and
        // height.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // The callback is stored only here. If the dialog is shown without this method, sure just
        // dismisses it.
        this.onChoseAreasListener = onChoseAreasListener;
    }

    @OnClick({R.id.cancel, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                // Passes the current selections. Any of them can be the blank entity when a level
                // has no children.
                if (onChoseAreasListener != null)
                    onChoseAreasListener.onChoseAreas(provinceSelect, citySelect, areaSelect);
                dismiss();
                break;
        }
    }

    /*
     * 定义一个接口，回调返回选项
     */
    public interface OnChoseAreasListener {
        void onChoseAreas(AreasEntity province, AreasEntity city, AreasEntity area);
    }
}
