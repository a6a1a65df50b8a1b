/*
 * Both callbacks that fire before and during an edit are left empty, so a subclass reacts only
 * after the text has changed.
 */
package com.garlalia.base_core.listener;

import android.text.TextWatcher;

/**
 * A TextWatcher whose subclasses implement only afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
