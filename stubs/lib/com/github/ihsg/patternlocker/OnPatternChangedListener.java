/*
 * Stand-in for PatternLocker 2.x (com.github.ihsg:PatternLocker) OnPatternChangedListener: the
 * stages of drawing a pattern; lists hold the touched cells in order, 0..8 row by row.
 */
package com.github.ihsg.patternlocker;

import java.util.List;

public interface OnPatternChangedListener {
    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
