/*
 * Starts the profile screens directly with the extras the chat and group screens pass, on a
 * Contacts fixture holding the user and one other account. seen builds the other account's
 * VerifFriendBean with a chosen friend flag, and intent wraps it with an add_type. The tests cover
 * an add by card that the other account's settings refuse, a friend deleted from a member profile,
 * and the group code screen. On that screen a stale name is refreshed, and the code is then
 * scanned to open the group chat. Native graphics mode lets the code bitmap be drawn and decoded.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.maillist.Contacts;
import com.syrivel.im.message.bean.GroupBean;
import com.syrivel.im.message.bean.VerifFriendBean;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.a.GroupApi;
import stub.server.a.Groups;

/**
 * The screens the chat and group screens open with what verif_friend / the group info gave them:
 * a shared card, a group member's profile, the group's code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFromChatTest {
    private Contacts c;

    @Before
    public void setUp() throws Exception {
        c = new Contacts();
    }

    @After
    public void tearDown() throws Exception {
        c.stop();
    }

    /**
     * isFriend becomes the bean's is_friend flag; the sex is always "0".
     */
    private VerifFriendBean seen(int isFriend) {
        VerifFriendBean bean = new VerifFriendBean();
        bean.setUid(String.valueOf(c.me.uid));
        bean.setFuid(c.other.uid);
        bean.setNick(c.other.nick);
        bean.setAccount(c.other.account);
        bean.setIs_friend(isFriend);
        bean.setSex("0");
        return bean;
    }

    private Intent intent(Class<?> cls, VerifFriendBean bean, String addType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("verifFriendBean", bean);
        intent.putExtra("add_type", addType);
        return intent;
    }

    @Test
    public void aCardAddsOnlyWhereTheUserAllowsIt() {
        // "可通过名片添加我" is off unless the user turns it on
        MingPianXiangQingActivity card = Screens.start(MingPianXiangQingActivity.class, intent(MingPianXiangQingActivity.class, seen(0), "2"));
        // With is_friend 0 and add_type "2", the server refuses, since the other account left
        // adding by card off.
        card.findViewById(R.id.tv_tianjiahaoyou).performClick();
        assertTrue(Screens.waitUntil(() -> "对方已关闭此添加方式".equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The refusal must leave no friend application behind.
        assertTrue(c.contacts.applications().isEmpty());
    }

    @Test
    public void aMemberProfileDeletesTheFriend() {
        // Makes them friends on the server to match is_friend 1 in the bean.
        c.server.store().addFriends(c.me.uid, c.other.uid);
        YongHuZiLiaoActivity profile = Screens.start(YongHuZiLiaoActivity.class, intent(YongHuZiLiaoActivity.class, seen(1), "1"));
        View add = profile.findViewById(R.id.tv_tianjiahaoyou);
        // A friend's profile hides the add button.
        assertEquals(View.GONE, add.getVisibility());
        profile.findViewById(R.id.ll_shanchuhaoyou).performClick();
        // After the delete returns, the add button shows again.
        assertTrue(Screens.waitUntil(() -> add.getVisibility() == View.VISIBLE, 8000));
        assertFalse(c.server.store().areFriends(c.me.uid, c.other.uid));
    }

    /** The group profile's extra, read from the stand-in before the group was renamed there. */
    @Test
    public void groupCodeRefreshesAndNamesTheGroup() {
        Groups.Group g = c.server.store().groups().create(c.me.uid, "周末爬山", c.other.uid);
        // The group bean's JSON is taken before the rename, so the screen starts with the old name
        // and only the refresh can bring the new one.
        String before = new GroupApi(c.server.store()).groupBean(g, c.me.uid).toJSONString();
        g.name = "周日爬山";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QunErWeiMaActivity.class);
        intent.putExtra("groupBean", JSON.parseObject(before, GroupBean.class));
        QunErWeiMaActivity screen = Screens.start(QunErWeiMaActivity.class, intent);
        TextView name = screen.findViewById(R.id.tv_duoduohao);
        assertEquals("周末爬山", name.getText().toString());

        // The refresh fetches the group again from the server.
        screen.findViewById(R.id.image_shuaxin).performClick();
        assertTrue(Screens.waitUntil(() -> "周日爬山".equals(name.getText().toString()), 8000));
        ImageView code = screen.findViewById(R.id.image_erweima);
        // Reads the drawn code back from its bitmap, which needs the native graphics mode.
        String text = QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) code.getDrawable()).getBitmap());
        // The code carries exactly the group's code string.
        assertEquals(g.code, text);

        // a member scans it from the message tab: the code opens the group's chat
        MainActivity main = c.main();
        main.findViewById(R.id.rl_xiaoxi).performClick();
        // Delivers the scan result straight to the main screen under request code 200, with the
        // decoded text as the "code" extra.
        main.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("code", text));
        // A one-element array lets the lambda keep the intent it polled for.
        Intent[] chat = new Intent[1];
        assertTrue(Screens.waitUntil(() -> (chat[0] = shadowOf(main).getNextStartedActivity()) != null, 8000));
        assertEquals(QunLiaoActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat is opened with the group's id as its touid extra.
        assertEquals(g.id, chat[0].getIntExtra("touid", 0));
    }
}
