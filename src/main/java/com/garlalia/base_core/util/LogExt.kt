/*
 * Logs under one shared tag: errors at error level, the rest at debug, with null printed as
 * "null".
 */
package com.garlalia.base_core.util

import android.util.Log

private const val TAG = "base_core"

fun printErr(msg: String?) {
    Log.e(TAG, msg ?: "null")
}

@JvmName("printErrOf")
fun String?.printErr() = printErr(this)

fun printLog(msg: String?) {
    Log.d(TAG, msg ?: "null")
}
