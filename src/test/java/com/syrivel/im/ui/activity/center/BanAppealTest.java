/*
 * Puts the signed-in account into the server's ban state before any screen opens. An appeal is
 * then filed from the ban screen, and a missing phone number is refused first. After the server
 * refuses the appeal, the reopened ban screen must lead to the answer and to a new appeal. A
 * separate test checks that the appeal text stops at 500 characters.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A banned account: the ban as the stand-in keeps it, an appeal filed from it, and the reviewer's answer. */
@RunWith(RobolectricTestRunner.class)
public class BanAppealTest {
    private CenterFixture f;

    @Before
    public void setUp() throws Exception {
        f = new CenterFixture();
        // The ban status, end time and reason are set on the server account, so the ban screen
        // loads them from the server.
        f.me.userStatus = "ban";
        f.me.banTime = "2030-01-01 00:00:00";
        f.me.reason = "发布违规广告";
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void appealIsFiledAndAnswered() {
        BanExplainActivity ban = CenterFixture.open(BanExplainActivity.class);
        View root = ban.getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "发布违规广告"));
        // The end time is shown with a prefix meaning "until".
        assertTrue(Screens.shows(root, "至2030-01-01 00:00:00"));
        Screens.clickText(root, "申请解封");

        ApplyUnsealActivity apply = Screens.next(ApplyUnsealActivity.class, 5000);
        CenterFixture.type(apply, R.id.editContent, "误封，请核实");
        Screens.clickText(apply.getWindow().getDecorView(), "提交");
        // Submitting with only the content filled in is refused with a toast asking for a contact
        // phone.
        assertTrue(CenterFixture.awaitToast("请输入联系电话"));
        CenterFixture.type(apply, R.id.phone, "13800000001");
        Screens.clickText(apply.getWindow().getDecorView(), "提交");
        UnsealDetailsActivity details = Screens.next(UnsealDetailsActivity.class, 10000);
        assertTrue(CenterFixture.await(details.getWindow().getDecorView(), "等待处理"));
        assertTrue(Screens.shows(details.getWindow().getDecorView(), "误封，请核实"));
        // The server stores the appeal under the user id, type personal and key 0, and the same
        // key is used to decide it below.
        assertEquals("13800000001", f.server.appeals.appeal(f.me.id, "personal", "0").mobile);

        // refused: the ban screen (reloaded on resume) now leads to the answer and a new appeal
        f.server.appeals.decide(f.me.id, "personal", "0", false, "证据不足");
        ban = CenterFixture.open(BanExplainActivity.class);
        assertTrue(CenterFixture.await(ban.getWindow().getDecorView(), "发布违规广告"));
        CenterFixture.unthrottle();
        Screens.clickText(ban.getWindow().getDecorView(), "申请解封");
        View answer = Screens.next(UnsealDetailsActivity.class, 5000).getWindow().getDecorView();
        // Waits for the not-approved status, then checks that the server's refusal reason is
        // shown.
        assertTrue(CenterFixture.await(answer, "未通过"));
        assertTrue(Screens.shows(answer, "证据不足"));
        Screens.clickText(answer, "重新申诉");
        Screens.next(ApplyUnsealActivity.class, 5000);
    }

    @Test
    public void the501stCharacterTypedAtTheEndIsCut() {
        ApplyUnsealActivity apply = CenterFixture.open(ApplyUnsealActivity.class);
        EditText content = apply.findViewById(R.id.editContent);
        content.setText("误".repeat(500));
        content.setSelection(500);
        content.getText().insert(500, "封");
        assertEquals(500, content.length());
        assertEquals(500, content.getSelectionStart());
        assertTrue(Screens.shows(apply.getWindow().getDecorView(), "500/500"));
    }
}
