package com.syrivel.im.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.syrivel.im.R;
import com.syrivel.im.Screens;
import com.syrivel.im.ui.activity.chat.ContactsFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.b.Account;

/** The contacts tab's search box filters the friends as typed: a Chinese character, initials, a full name, full pinyin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row of the list on the screen
public class ContactsFragmentTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
        remarkedFriend("13800000003", "张三"); // a remark and no nickname
        f.server.store().makeFriends(f.me.id, f.server.store().createUser("13800000004", null, "李四").id);
        remarkedFriend("13800000005", "刘洋");
    }

    private void remarkedFriend(String mobile, String remark) {
        Account a = f.server.store().createUser(mobile, null, null);
        f.server.store().makeFriends(f.me.id, a.id);
        f.server.store().setRemark(f.me.id, a.id, remark);
    }

    @After
    public void tearDown() throws Exception {
        f.stop();
    }

    @Test
    public void searchFindsFriendsByCharacterInitialsAndName() {
        View tab = f.contactsTab();
        View list = tab.findViewById(R.id.contactsList);
        ContactsFixture.await(list, "李四");
        View page = list;
        while (!(page.findViewById(R.id.search) instanceof EditText)) {
            page = (View) page.getParent(); // the message tab has a search row of the same id
        }
        EditText search = page.findViewById(R.id.search);
        String[][] cases = {{"张", "张三", "李四"}, {"l", "李四", "张三"}, {"l", "刘洋", "张三"}, {"ls", "李四", "张三"},
                {"张三", "张三", "李四"}, {"liuyang", "刘洋", "李四"}};
        for (String[] c : cases) {
            search.setText(c[0]);
            assertTrue(c[0] + " lists " + c[1], Screens.waitUntil(() -> ContactsFixture.hasText(list, c[1])
                    && !ContactsFixture.hasText(list, c[2]), 3000));
        }
    }
}
