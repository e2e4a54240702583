/*
 * Tests the add-address screen against a Market fixture whose server is seeded with one default
 * address for the buyer. Before sign-in, the server's area list is saved into preferences as JSON
 * for the area picker. fill types name, mobile and street, confirms the picker's initial choice
 * and taps the default toggle, returning the screen ready to save. Each test then checks the
 * screen's toast or the market's address list.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.home.Market;
import com.syrivel.im.utils.SPUtilsT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.MarketApi;

/** A new address, with its area from the picker, becomes the default; a wrong number is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddShouHuoDiZhiActivityTest {
    private Market m;

    @Before
    public void setUp() throws Exception {
        m = new Market();
        // The seeded address starts as the default so the first test can see it lose that flag.
        m.market.addAddress(m.buyer.uid, "李四", "13900000000", "观音桥2号", true);
        SPUtilsT.putareas(RuntimeEnvironment.getApplication(), JSON.toJSONString(m.server.store().areas("")));
        m.signIn(m.buyer);
    }

    @After
    public void tearDown() throws Exception {
        m.stop();
    }

    private AddShouHuoDiZhiActivity fill(String mobile) {
        AddShouHuoDiZhiActivity add = Screens.start(AddShouHuoDiZhiActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.et_shouhuoren)).setText("张三");
        ((EditText) add.findViewById(R.id.et_shoujihao)).setText(mobile);
        ((EditText) add.findViewById(R.id.et_xiangxidizhi)).setText("解放碑1号");
        add.findViewById(R.id.ll_xunzediqu).performClick();
        Screens.waitUntil(() -> true, 0);
        // Confirming without choosing keeps the picker's initial area, which the first test
        // expects to begin with 重庆市 and to carry province id 500000.
        Screens.clickText(Screens.dialog("AreasPickerDialog").getWindow().getDecorView(), "确定");
        // Taps the default-address toggle.
        add.findViewById(R.id.image_sheweimorendizhi).performClick();
        Screens.waitUntil(() -> true, 0);
        return add;
    }

    @Test
    public void newDefaultAddress() {
        AddShouHuoDiZhiActivity add = fill("13800000202");
        assertTrue(((TextView) add.findViewById(R.id.tv_suozaidi)).getText().toString().startsWith("重庆市"));
        Screens.clickText(add.getWindow().getDecorView(), "保存");
        assertTrue(Screens.waitUntil(add::isFinishing, 8000));
        // Index 1 is the new address; index 0 is the seeded one.
        MarketApi.Address a = m.market.addressesOf(m.buyer.uid).get(1);
        assertEquals("解放碑1号", a.address);
        assertEquals("500000", a.provinceId);
        assertEquals(1, a.isDefault);
        // Saving a new default clears the flag on the earlier one, so only one address is the
        // default.
        assertEquals(0, m.market.addressesOf(m.buyer.uid).get(0).isDefault);
    }

    @Test
    public void wrongMobileIsRefused() {
        AddShouHuoDiZhiActivity add = fill("12345");
        Screens.clickText(add.getWindow().getDecorView(), "保存");
        assertTrue(Screens.waitUntil(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Still one address: the refused mobile saved nothing.
        assertEquals(1, m.market.addressesOf(m.buyer.uid).size());
    }

    @Test
    public void withoutAreaDataThePickerCloses() {
        // Blank area data; opening the picker must then give the data-error toast and leave its
        // dialog closed.
        SPUtilsT.putareas(RuntimeEnvironment.getApplication(), "");
        AddShouHuoDiZhiActivity add = Screens.start(AddShouHuoDiZhiActivity.class, new Intent());
        add.findViewById(R.id.ll_xunzediqu).performClick();
        Screens.waitUntil(() -> true, 0);
        assertEquals("地址数据异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
