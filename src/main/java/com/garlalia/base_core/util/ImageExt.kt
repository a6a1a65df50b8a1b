package com.garlalia.base_core.util

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a URL or a local file path into the view; null or empty clears it.
 */
fun ImageView.loadUrl(url: String?) {
    Glide.with(this).load(if (url.isNullOrEmpty()) null else url).into(this)
}

@JvmName("loadUrlOf")
fun loadUrl(iv: ImageView, url: String?) = iv.loadUrl(url)
