/*
 * Walks one group aide through its whole life. YiXiaoZhuShouActivity adds the first catalog entry,
 * and the aide's grid cell then opens XiaoZhuShouXiangQingActivity. That screen shows the group
 * code and token, resets the token and removes the aide. Each step is checked both on screen and
 * in the server's group data from GroupFixture.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.message.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.Groups;

/** Group aides: adding one from the list, then its detail: group code and token, token reset, removal. */
@RunWith(RobolectricTestRunner.class)
public class YiXiaoZhuShouActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800008001");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    @Test
    public void addsAnAideThenResetsItsTokenAndRemovesIt() {
        Groups.Group g = fx.group("营销群", fx.me.uid);
        YiXiaoZhuShouActivity aides = Screens.start(YiXiaoZhuShouActivity.class, fx.intent(g));
        RecyclerView catalog = aides.findViewById(R.id.recyclerview_yingxiaozhushoulliebiao);
        TextView added = aides.findViewById(R.id.tv_yitianjia);
        // The counter reads added/limit; waiting for 0/3 makes sure the screen has loaded before
        // the first catalog entry is used.
        assertTrue(Screens.waitUntil(() -> "已添加：0/3".contentEquals(added.getText()), 8000));
        assertEquals("营销助手", GroupFixture.text(catalog, 0, R.id.tv_title));
        // The add button sits inside the catalog row, so the click goes to that child view and not
        // the row.
        catalog.getChildAt(0).findViewById(R.id.tv_mianfeitianjia).performClick();
        assertTrue(Screens.waitUntil(() -> "已添加：1/3".contentEquals(added.getText()), 8000));
        // Looked up only after the add, so the test holds the server's aide object and can read
        // its token again after the reset.
        Groups.GroupAide aide = fx.groups().groupAide(g.id, 1);

        RecyclerView grid = aides.findViewById(R.id.recyclerview);
        assertTrue(Screens.waitUntil(() -> grid.getChildCount() == 1, 8000));
        grid.getChildAt(0).performClick();
        XiaoZhuShouXiangQingActivity detail = Screens.next(XiaoZhuShouXiangQingActivity.class, 8000);
        TextView token = detail.findViewById(R.id.tv_ningpai);
        // The detail screen loads the token asynchronously, so the wait compares it with the
        // server's value.
        assertTrue(Screens.waitUntil(() -> aide.token.contentEquals(token.getText()), 8000));
        assertEquals(g.code, ((TextView) detail.findViewById(R.id.tv_qunhao)).getText().toString());

        // Kept so the reset can be shown to change the value; the screen must then show the new
        // token, not the old one.
        String old = aide.token;
        detail.findViewById(R.id.tv_chongzhi).performClick();
        assertTrue(Screens.waitUntil(() -> "重置成功".equals(GroupFixture.toast()), 8000));
        assertNotEquals(old, aide.token);
        assertEquals(aide.token, token.getText().toString());

        detail.findViewById(R.id.tv_chongbenqunyichu).performClick();
        assertTrue(Screens.waitUntil(detail::isFinishing, 8000));
        // After removal the same lookup returns null, so the aide is gone on the server, not only
        // from the screen.
        assertNull(fx.groups().groupAide(g.id, 1));
    }
}
