/*
 * Puts AlphanumericInputFilter's filters on a plain EditText and appends text to it. The resulting
 * content must keep only letters, digits and underscores, with the length capped.
 */
package com.syrivel.im.ui.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The password fields of the update and forget password screens take letters, digits and _ only, 20 at most. */
@RunWith(RobolectricTestRunner.class)
public class AlphanumericInputFilterTest {

    @Test
    public void passwordFieldKeepsAlphanumericInputUpToTwenty() {
        EditText pwd = new EditText(RuntimeEnvironment.getApplication());
        pwd.setFilters(AlphanumericInputFilter.getFilters());

        pwd.append("abc_123");
        // Both full-width punctuation marks are dropped, so nothing is added.
        pwd.append("，。");
        // 7 characters are kept so far and 19 are appended; the cap of 20 keeps only the first 13
        // of them, XYZ4567890123.
        pwd.append("XYZ4567890123456789");

        assertEquals("abc_123XYZ4567890123", pwd.getText().toString());
    }

    @Test
    public void mixedInputKeepsOnlyItsAlphanumericCharacters() {
        EditText pwd = new EditText(RuntimeEnvironment.getApplication());
        pwd.setFilters(AlphanumericInputFilter.getFilters());

        // The space and the exclamation mark are removed, and the remaining characters keep their
        // order.
        pwd.append("ab c!_1");

        assertEquals("abc_1", pwd.getText().toString());
    }
}
