/*
 * Adds one help article to the server's center, opens HelpActivity and checks how articles expand
 * and collapse. The other article asserted on is not added by the test. Visibility is checked
 * through ContactsFixture.hasText, and taps go through CenterFixture.tap, which climbs to the
 * clickable row.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The help centre (started directly: nothing in the app opens it): the stand-in's articles, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void articlesOpenOnTap() {
        f.server.center.help.put("怎样投诉？", "在聊天信息页点“投诉”，选择原因后提交。");
        View root = CenterFixture.open(HelpActivity.class).getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "怎样投诉？"));
        // the first article comes open, the others closed
        assertTrue(shown(root, "在通讯录点右上角的加号，按账号或手机号搜索后发送好友申请。"));
        assertFalse(shown(root, "在聊天信息页点“投诉”，选择原因后提交。"));
        // Tapping the added article's title opens its text.
        CenterFixture.tap(root, "怎样投诉？");
        assertTrue(Screens.waitUntil(() -> shown(root, "在聊天信息页点“投诉”，选择原因后提交。"), 5000));
    }

    private static boolean shown(View root, String text) {
        return com.syrivel.im.ui.activity.chat.ContactsFixture.hasText(root, text);
    }
}
