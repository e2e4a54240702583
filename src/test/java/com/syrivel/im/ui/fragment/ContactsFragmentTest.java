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

/** The contacts tab's search box filters the friends as typed: a Chinese character, initials, a full name. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
    private ContactsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new ContactsFixture();
        f.server.store().makeFriends(f.me.id, f.server.store().createUser("13800000003", null, "张三").id);
        f.server.store().makeFriends(f.me.id, f.server.store().createUser("13800000004", null, "李四").id);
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
        String[][] cases = {{"张", "张三", "李四"}, {"l", "李四", "张三"}, {"ls", "李四", "张三"}, {"张三", "张三", "李四"}};
        for (String[] c : cases) {
            search.setText(c[0]);
            assertTrue(c[0] + " lists " + c[1], Screens.waitUntil(() -> ContactsFixture.hasText(list, c[1])
                    && !ContactsFixture.hasText(list, c[2]), 3000));
        }
    }
}
