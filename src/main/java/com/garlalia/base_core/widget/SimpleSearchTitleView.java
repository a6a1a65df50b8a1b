/*
 * Inflates its own layout into itself, then routes the search text's click and the keyboard's
 * editor actions into one private search method that reads the input at that moment. Nothing
 * happens on search while no listener is set.
 */
package com.garlalia.base_core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garlalia.base_core.R;

/**
 * Search bar: back button, input box and a search action; the keyboard's search key searches too.
 * The listener gets the trimmed input.
 */
public class SimpleSearchTitleView extends LinearLayout {

    public interface OnSearchClickListener {
        void onSearchClick(String input);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    private final ImageView mIvBack;
    private final EditText mEtInput;
    private OnSearchClickListener mOnSearchClickListener;

    public SimpleSearchTitleView(Context context) {
        this(context, null);
    }

    public SimpleSearchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The library title colour applies only when XML or a style gave no background.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.base_core_title_bg));
        }
        LayoutInflater.from(context).inflate(R.layout.base_core_view_simple_search_title, this, true);
        mIvBack = findViewById(R.id.base_core_sstv_iv_back);
        mEtInput = findViewById(R.id.base_core_sstv_et_input);
        findViewById(R.id.base_core_sstv_tv_search).setOnClickListener(v -> search());
        mEtInput.setOnEditorActionListener((v, actionId, event) -> {
            // An Enter key event counts only on ACTION_DOWN, so one press does not search a second
            // time on key up.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search();
                // True consumes the action; other editor actions return false and keep their
                // default handling.
                return true;
            }
            return false;
        });
    }

    private void search() {
        if (mOnSearchClickListener != null) {
            // Input "  tea  " arrives as "tea"; blank input still reaches the listener, as an
            // empty string.
            mOnSearchClickListener.onSearchClick(mEtInput.getText().toString().trim());
        }
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mOnSearchClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        // Null clears the click handler; unlike SimpleTitleView, the back icon's visibility is
        // left as it is.
        mIvBack.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
    }

    public void requestEditFocus() {
        mEtInput.requestFocus();
        // Puts the cursor after the last character, e.g. at 3 for "abc".
        mEtInput.setSelection(mEtInput.getText().length());
    }

    /**
     * @param statusBarHeight in pixels, put above the bar as top padding
     */
    public void resetStatusBarHeight(int statusBarHeight) {
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
}
