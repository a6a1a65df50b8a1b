/*
 * Loads the address from the "url" extra into a WebView with JavaScript and DOM storage on. The
 * view client sets the back and forward buttons from the history after each page finishes. The
 * chrome client drives the progress bar and the heading text.
 */
package com.garlalia.merchant.view.web

import android.os.Bundle
import android.view.View
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityWebBinding
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebActivity : BaseBindingActivity<ActivityWebBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mBinding.stvTitle)
        val web = mBinding.waWvWeb
        web.settings.setJavaScriptEnabled(true)
        web.settings.setDomStorageEnabled(true)
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Button states are refreshed only here, so they reflect the history as it stands
                // once each page has finished.
                mBinding.waIvBack.isEnabled = view.canGoBack()
                mBinding.waIvForward.isEnabled = view.canGoForward()
            }
        }
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                mBinding.waPbProgress.progress = progress
                // The bar hides at 100 and shows again as soon as a new load reports less.
                mBinding.waPbProgress.visibility = if (progress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                mBinding.stvTitle.setTitleText(title.orEmpty())
            }
        }
        mBinding.waIvBack.onClick { if (web.canGoBack()) web.goBack() }
        mBinding.waIvForward.onClick { if (web.canGoForward()) web.goForward() }
        // A missing extra becomes an empty string, so loadUrl always receives a non-null value.
        web.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    /**
     * The system back action walks the page history first and leaves the screen only once no
     * earlier page remains.
     */
    override fun onBackPressed() {
        if (mBinding.waWvWeb.canGoBack()) mBinding.waWvWeb.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is torn down before the superclass finishes its own teardown.
        mBinding.waWvWeb.destroy()
        super.onDestroy()
    }
}
