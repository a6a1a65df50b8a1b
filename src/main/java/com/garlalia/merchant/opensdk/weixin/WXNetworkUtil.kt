/*
 * Fetches a URL's text on a new thread and hands it to a Handler as a message carrying the
 * caller's what code.
 */
package com.garlalia.merchant.opensdk.weixin

import android.os.Bundle
import android.os.Handler
import android.os.Message
import java.net.URL
import kotlin.concurrent.thread

object WXNetworkUtil {

    fun sendWxAPI(handler: Handler, url: String, what: Int) {
        thread {
            val msg = Message.obtain(handler, what)
            msg.data = Bundle().apply {
                try {
                    // On failure the Bundle lacks "result", but the message is still sent.
                    putString("result", URL(url).readText())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            handler.sendMessage(msg)
        }
    }
}
