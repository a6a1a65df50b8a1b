// Stand-in for sunfusheng MarqueeView (com.sunfusheng:MarqueeView, not served): a ViewFlipper that shows its texts one after another.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {
    private static final int INTERVAL = 3000;

    private final List<T> mMessages = new ArrayList<>();

    /**
     * No in or out animation is set, so texts switch without the slide that MarqueeView plays by
     * default.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    public void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        mMessages.clear();
        if (messages != null) {
            mMessages.addAll(messages);
        }
        for (T message : mMessages) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(textOf(message));
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mMessages.size() > 1) {
            startFlipping();
        }
    }

    private static CharSequence textOf(Object message) {
        if (message instanceof IMarqueeItem) {
            return ((IMarqueeItem) message).marqueeMessage();
        }
        if (message instanceof CharSequence) {
            return (CharSequence) message;
        }
        return message == null ? "" : message.toString();
    }
}
