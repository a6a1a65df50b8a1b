/*
 * Builds QQ share parameters in a Bundle and passes them, with the calling Activity, to the
 * Tencent SDK's shareToQQ, either for a local image file or for a web page link. initSDK sets the
 * permission flag and creates the SDK instance once. After that, each share call gets its own
 * instance through createTencent using the same ID string. The two share methods differ only in
 * the keys they put in the Bundle.
 */
package com.garlalia.merchant.opensdk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isEmptyy
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * QQ openapi
 */
object QQOpenAPI {

    /**
     * 默认分享图片
     */
    private const val SHARE_IMG =
        "http://share.example/Photo/home_logo.jpg"

    /**
     * init tencent sdk.
     */
    fun initSDK(context: Context) {
        // The permission flag is set before createInstance is called, so the instance is created
        // after permission has been granted.
        Tencent.setIsPermissionGranted(true)
        Tencent.createInstance("", context)
    }

    private fun createTencent(context: Context): Tencent {
        // Uses the same ID string as initSDK, so both share methods address the same app
        // registration.
        return Tencent.createInstance("", context)
    }

    fun shareIMG(activity: Activity, localPath: String, toQzone: Boolean) {
        val bundle = Bundle().apply {
            // The image is read from the device path, not a URL, so localPath must point to a
            // readable local file.
            putString("imageLocalUrl", localPath)
            putString("appName", activity.getString(R.string.app_name))
            // 5: image share type
            putInt("req_type", 5)
            if (toQzone) {
                // 1: open the Qzone share dialog automatically
                putInt("cflag", 1)
            }
        }
        val tencent = createTencent(activity)
        tencent.shareToQQ(activity, bundle, object : IUiListener {
            override fun onCancel() {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: UiError?) {

            }

            override fun onWarning(code: Int) {

            }
        })
    }

    fun shareURL(
        activity: Activity,
        title: String,
        description: String,
        webpageUrl: String,
        imgUrl: String?,
        toQzone: Boolean
    ) {
        val bundle = Bundle().apply {
            // 1: default (web page) share type
            putInt("req_type", 1)
            putString("title", title)
            putString("summary", description)
            putString("targetUrl", webpageUrl)
            // When isEmptyy reports imgUrl as empty, SHARE_IMG is sent instead, so the shared card
            // always carries an image URL.
            putString(
                "imageUrl",
                if (imgUrl.isEmptyy()) SHARE_IMG else imgUrl
            )
            if (toQzone) {
                // 1: open the Qzone share dialog automatically
                putInt("cflag", 1)
            }
        }
        val tencent = createTencent(activity)
        tencent.shareToQQ(activity, bundle, object : IUiListener {
            override fun onCancel() {

            }

            override fun onComplete(response: Any?) {

            }

            override fun onError(error: UiError?) {

            }

            override fun onWarning(code: Int) {

            }
        })
    }

}
