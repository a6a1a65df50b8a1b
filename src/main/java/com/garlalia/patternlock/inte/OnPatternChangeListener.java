package com.garlalia.patternlock.inte;

import com.garlalia.patternlock.view.PatternLockerView;

import java.util.List;

/**
 * hitIndexList holds the hit cell ids (0-8, row by row) in the order they were drawn.
 */
public interface OnPatternChangeListener {

    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitIndexList);

    void onComplete(PatternLockerView view, List<Integer> hitIndexList);

    void onClear(PatternLockerView view);
}
