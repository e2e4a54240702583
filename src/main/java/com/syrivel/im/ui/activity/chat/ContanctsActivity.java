/*
 * Shows the activity_contacts layout through BaseActivity and adds no behaviour of its own.
 */
package com.syrivel.im.ui.activity.chat;

import com.syrivel.im.R;
import com.syrivel.im.base.BaseActivity;

public class ContanctsActivity extends BaseActivity {

    @Override
    public int getResId() {
        return R.layout.activity_contacts;
    }
}
