package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.fragment.SuoYouQunLiaoFragment;
import com.syrivel.im.maillist.fragment.WoChuangJianDeQunLiaoFragment;
import com.syrivel.im.maillist.fragment.WoShiGuanLiDeQunLiaoFragment;
import com.syrivel.im.message.GroupFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stub.server.a.Groups;
import stub.server.a.Store;

/** My groups: the created, managed and joined tabs each list the stand-in's groups of that kind. */
@RunWith(RobolectricTestRunner.class)
public class WoDeQunLiaoActivityTest {
    private GroupFixture fx;

    @Before
    public void setUp() throws Exception {
        fx = new GroupFixture("13800007001");
    }

    @After
    public void tearDown() throws Exception {
        fx.stop();
    }

    private static RecyclerView tab(WoDeQunLiaoActivity screen, Class<? extends Fragment> cls, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Screens.waitUntil(() -> (list[0] = GroupFixture.list(screen, cls, R.id.recyclerview)) != null
                && list[0].getChildCount() == rows, 8000));
        return list[0];
    }

    @Test
    public void tabsListCreatedManagedAndJoinedGroups() {
        Store.Account bob = fx.other("13800007002", "Bob");
        fx.group("我的群", fx.me.uid, bob.uid);
        Groups.Group managed = fx.group("Bob的群", bob.uid, fx.me.uid);
        managed.member(fx.me.uid).type = Groups.ADMIN;
        Groups.Group joined = fx.group("另一个群", bob.uid, fx.me.uid);
        fx.group("无关的群", bob.uid);

        WoDeQunLiaoActivity screen = Screens.start(WoDeQunLiaoActivity.class, new Intent());
        RecyclerView created = tab(screen, WoChuangJianDeQunLiaoFragment.class, 1);
        assertEquals("我的群", GroupFixture.text(created, 0, R.id.tv_name));
        assertEquals("群员：2", GroupFixture.text(created, 0, R.id.tv_qunchengyuan_number));
        screen.findViewById(R.id.rb2).performClick();
        assertEquals("Bob的群", GroupFixture.text(tab(screen, WoShiGuanLiDeQunLiaoFragment.class, 1), 0, R.id.tv_name));
        screen.findViewById(R.id.rb3).performClick();
        RecyclerView all = tab(screen, SuoYouQunLiaoFragment.class, 3);

        all.getChildAt(2).performClick();
        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(QunLiaoActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(joined.id), chat.getStringExtra("touid"));
    }
}
