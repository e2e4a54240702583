/*
 * Starts the customer-service screen directly and checks three things: its title, the swap between
 * the plus image and the send view once text is entered, and that the back image finishes the
 * activity.
 */
package com.syrivel.im.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syrivel.im.R;
import com.syrivel.im.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Customer service (nothing in the app starts it): the chat frame opens, typing swaps "+" for send, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class KeFuActivityTest {

    @Test
    public void opensTypesAndGoesBack() {
        KeFuActivity kefu = Screens.start(KeFuActivity.class, new Intent(RuntimeEnvironment.getApplication(), KeFuActivity.class));
        assertEquals("在线客服", ((TextView) kefu.findViewById(R.id.tv_title)).getText().toString());
        View send = kefu.findViewById(R.id.tv_fasong);
        assertEquals(View.GONE, send.getVisibility());

        ((TextView) kefu.findViewById(R.id.et_context)).setText("你好");
        // Visibility is checked straight after setText with no wait, so the swap must happen
        // synchronously on the text change.
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, kefu.findViewById(R.id.imagejiahao).getVisibility());

        // No next screen is expected here; the back image only has to call finish on this
        // activity.
        kefu.findViewById(R.id.image_fanhui).performClick();
        assertTrue(kefu.isFinishing());
    }
}
