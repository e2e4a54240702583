/*
 * Opens the profile screen for the fixture's signed-in user, taps the row showing the current
 * nickname and works the dialog tagged EditDialog. The test checks the prefilled text and that
 * typed spaces vanish from the field at once. It also checks that confirming updates both the
 * server account and the profile screen.
 */
package com.syrivel.im.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B's one-line edit dialog, from the profile's nickname row: spaces are dropped as typed, confirm saves on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditDialogTest {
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
    public void nicknameEditorSavesTheTypedName() {
        View root = CenterFixture.open(UserInfoActivity.class).getWindow().getDecorView();
        assertTrue(CenterFixture.await(root, "小明"));
        CenterFixture.tap(root, "小明");
        Dialog dialog = Screens.dialog("EditDialog");
        assertEquals("修改昵称", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        EditText edit = dialog.findViewById(R.id.edit);
        assertEquals("小明", edit.getText().toString());
        edit.setText("小 明 2");
        // Spaces are removed as soon as the text is set, so the spaced input already reads without
        // spaces before confirming.
        assertEquals("小明2", edit.getText().toString());

        dialog.findViewById(R.id.sure).performClick();
        assertTrue(CenterFixture.awaitToast("修改昵称成功"));
        assertFalse(dialog.isShowing());
        // The server account holds the new name, and the profile screen shows it after its
        // refresh.
        assertEquals("小明2", f.me.nickName);
        assertTrue(CenterFixture.await(root, "小明2"));
    }
}
