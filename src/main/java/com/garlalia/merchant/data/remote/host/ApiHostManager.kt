package com.garlalia.merchant.data.remote.host

import android.content.Context
import com.garlalia.merchant.R

/**
 * Base URL and signing secret of each API host, read from the app's setting "api_host"
 * (keys "api_host:tms", "api_host:console", "api_secret"); unset keys fall back to the defaults
 * in the string resources. The object storage endpoint and STS URL are read from "api_host:oss"
 * and "api_host:sts" by getHost, which gives null for an unset key.
 */
object ApiHostManager {

    private const val PREFS_NAME = "api_host"
    private const val KEY_SECRET = "api_secret"

    private lateinit var mContext: Context

    fun init(context: Context) {
        mContext = context.applicationContext
    }

    fun getAPIConfig(apiHost: String): APIConfig {
        val prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val host = prefs.getString(apiHost, null).takeUnless { it.isNullOrEmpty() }
            ?: mContext.getString(R.string.api_host_default)
        val secret = prefs.getString(KEY_SECRET, null).takeUnless { it.isNullOrEmpty() }
            ?: mContext.getString(R.string.api_secret_default)
        return APIConfig(if (host.endsWith("/")) host else "$host/", secret)
    }

    fun getHost(key: String): String? =
        mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null).takeUnless { it.isNullOrEmpty() }

    class APIConfig(val apiHost: String, val apiSecret: String)
}
