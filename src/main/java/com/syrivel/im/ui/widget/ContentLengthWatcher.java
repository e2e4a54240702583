/*
 * Text watcher for AuditRefundDialog's edit box that trims input past 200 characters and writes
 * the count as n/200 into the dialog's num label.
 */
package com.syrivel.im.ui.widget;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class ContentLengthWatcher implements TextWatcher {
    private int selectionStart;
    private int selectionEnd;
    private CharSequence previousText;
    final AuditRefundDialog dialog;

    ContentLengthWatcher(AuditRefundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        previousText = s;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = dialog.editContent.getSelectionStart();
        selectionEnd = dialog.editContent.getSelectionEnd();
        // Over 200, the character just before the cursor is removed; for 201 characters with the
        // cursor at the end, delete(200, 201) leaves 200.
        if (previousText.length() > 200) {
            editable.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            dialog.editContent.setText(editable);
            dialog.editContent.setSelection(tempSelection);
        }
        // Runs after every edit; 37 characters show 37/200.
        dialog.num.setText(editable.length()+"/200");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
