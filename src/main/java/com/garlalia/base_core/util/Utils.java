package com.garlalia.base_core.util;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /**
     * dp to pixels by the screen density, rounded to the nearest pixel.
     */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
