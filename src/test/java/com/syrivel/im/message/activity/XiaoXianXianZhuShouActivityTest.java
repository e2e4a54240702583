/*
 * Drives the assistant screen against the stub server, with CenterApi registered to serve help
 * articles. Three articles are added, two under one category key and one under another. At first
 * the assistant lists only the first category's titles. A keyword question is answered with the
 * matching title plus an offer of a human agent, and tapping a title shows the article. A question
 * without a match gets the fallback prompt. The recursive text helper finds views by their trimmed
 * text anywhere in a view tree.
 */
package com.syrivel.im.message.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrivel.im.MainActivity;
import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.SessionA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.a.CenterApi;
import stub.server.a.GenAServer;

/** The assistant from the message tab: it offers its articles, answers a question and opens a picked article. */
@RunWith(RobolectricTestRunner.class)
public class XiaoXianXianZhuShouActivityTest {
    private GenAServer server;
    private CenterApi center;

    @Before
    public void startServer() throws Exception {
        server = new GenAServer().start();
        center = new CenterApi(server.store());
        // Registering with the server makes it answer the help-center requests the assistant
        // sends.
        center.register(server);
        SessionA.signIn(server, "13800000001");
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The view under root showing this text (an article's HTML ends in line breaks), or null. */
    private static TextView text(View root, String text) {
        // Depth-first search that returns the first match. Text is trimmed because an article's
        // HTML ends in line breaks; "…输入金额\n\n" still matches "…输入金额".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void ask(XiaoXianXianZhuShouActivity bot, String question) {
        ((TextView) bot.findViewById(R.id.et_context)).setText(question);
        bot.findViewById(R.id.tv_fasong).performClick();
    }

    @Test
    public void answersAQuestionAndOpensAnArticle() {
        center.addHelp(1, "如何添加好友", "<p>通讯录右上角，添加朋友</p>");
        center.addHelp(1, "如何发红包", "<p>聊天页加号，红包，输入金额</p>");
        center.addHelp(2, "如何设置应用锁", "<p>帮助中心的文章</p>");
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        main.findViewById(R.id.rl_xiaoxi).performClick();
        Screens.waitUntil(() -> main.findViewById(R.id.rl_xiaoxianxianzhushou) != null, 3000);
        main.findViewById(R.id.rl_xiaoxianxianzhushou).performClick();
        XiaoXianXianZhuShouActivity bot = Screens.next(XiaoXianXianZhuShouActivity.class, 3000);
        RecyclerView list = bot.findViewById(R.id.recyclerview);
        View page = bot.getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> text(list, "如何添加好友") != null && text(list, "如何发红包") != null, 8000));
        // An article from the other category must not be offered.
        assertTrue(text(list, "如何设置应用锁") == null);

        ask(bot, "红包");
        // The question and the reply bring the adapter to three items, and the reply is the third.
        assertTrue(Screens.waitUntil(() -> list.getAdapter().getItemCount() == 3, 8000));
        // The laid-out children can lag behind the adapter, so this waits for the views without
        // asserting.
        Screens.waitUntil(() -> list.getChildCount() == 3, 3000);
        View reply = list.getChildAt(2);
        // The reply offers only the title matching the keyword.
        assertTrue(text(reply, "如何发红包") != null && text(reply, "如何添加好友") == null);
        assertNotNull(text(reply, "人工客服"));

        ((View) text(reply, "如何发红包").getParent()).performClick();
        assertTrue(Screens.waitUntil(() -> text(list, "聊天页加号，红包，输入金额") != null, 3000));

        ask(bot, "天气");
        assertTrue(Screens.waitUntil(() -> text(page, "系统未为您匹配到精准回复，是否需要联系人工客服?") != null, 8000));
        // Saves a picture of the whole page under this name.
        Screens.png(page, "XiaoXianXianZhuShouActivity-answers");
    }
}
