package com.garlalia.patternlock.def

import android.util.Log

object Logger {

    var enable = false

    fun d(tag: String, msg: String) {
        if (enable) Log.d(tag, msg)
    }
}
