/*
 * Fills a four-slot code entry one key at a time from a custom number pad and clears it from the
 * end on delete. The slots are the code1 to code4 fields of the CodePopWindow it holds, so those
 * fields must be set before any key arrives.
 */
package com.syrivel.im.ui.widget;

import com.syrivel.im.util.TextHelper;

class CodeInputKeyListener implements CustomNumKeyView.CodeInputListener {

    final CodePopWindow window;

    CodeInputKeyListener(CodePopWindow window) {
        this.window = window;
    }

    @Override
    public void onKeyInput(String key) {
        // Each key goes into the first empty slot. Once all four are full, further keys are
        // ignored because no branch matches.
        if (TextHelper.isEmpty(window.code1)) {
            window.code1.setText(key);
        } else if (TextHelper.isEmpty(window.code2)) {
            window.code2.setText(key);
        } else if (TextHelper.isEmpty(window.code3)) {
            window.code3.setText(key);
        } else if (TextHelper.isEmpty(window.code4)) {
            window.code4.setText(key);
            // The callback fires only on the key that fills the fourth slot, with the four entries
            // joined in order, so 1, 2, 3, 4 gives "1234".
            if (null != window.clickListener) {
                String pass = window.code1.getText().toString()
                              + window.code2.getText().toString()
                              + window.code3.getText().toString()
                              + window.code4.getText().toString();
                window.clickListener.onCodeEntered(pass);
            }
        }
    }

    @Override
    public void onKeyDelete() {
        // Deletes clear the last filled slot, the reverse of the fill order; on an all-empty entry
        // nothing happens.
        if (!TextHelper.isEmpty(window.code4)) {
            window.code4.setText("");
        } else if (!TextHelper.isEmpty(window.code3)) {
            window.code3.setText("");
        } else if (!TextHelper.isEmpty(window.code2)) {
            window.code2.setText("");
        } else if (!TextHelper.isEmpty(window.code1)) {
            window.code1.setText("");
        }
    }
}
