/*
 * Text watcher that treats "@nick" followed by U+2005 as one mention unit in an EditText.
 * insertMention appends such a unit at the end of the text. Deleting the trailing U+2005 makes
 * beforeTextChanged record its position, and afterTextChanged then removes the whole "@nick" and
 * reports it. Typing a single '@' tells the listener that a mention has started.
 */
package com.syrivel.im.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MentionTextWatcher
    implements TextWatcher {
  private int pendingStart = -1;

  MentionListener listener;

  public MentionTextWatcher(MentionListener mentionListener) {
    listener = mentionListener;
  }

  public void insertMention(EditText editText, CharSequence nick) {
    String mention = "@" + nick + '\u2005';
    editText.getText().insert(editText.getText().length(), mention);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    if (pendingStart != -1) {
      int start = pendingStart;
      // Example: deleting the U+2005 at index 7 of "hi @bob" scans from 6 down to 3, finds '@',
      // reports "@bob", and deletes 3..7, leaving "hi ".
      while (--start != -1) {
        if (editable.charAt(start) == '@') {
          break;
        }
      }
      int end = pendingStart;
      // Cleared before delete, because delete fires this watcher again and a stale value would
      // trigger another scan.
      pendingStart = -1;
      if (start != -1) {
        if (listener != null) {
          listener.onMentionCompleted(
              editable.subSequence(start, end).toString());
        }
        editable.delete(start, end);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {
    if (count == 1 && s.charAt(start) == '\u2005') {
      pendingStart = start;
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (count == 1 && s.charAt(start) == '@') {
      if (listener != null) {
        listener.onMentionStarted();
      }
    }
  }

  public interface MentionListener {
    void onMentionStarted();

    void onMentionCompleted(String extraMsg);
  }
}
