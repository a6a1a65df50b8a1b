/*
 * Switches one dialog between a spinning status view and a static image with text. loading shows
 * the spinner, and the face and fingerprint prompts show an image. The success calls hand off to
 * AuthDialog.showSuccess, which plays the tick, then hides the dialog.
 */
package com.garlalia.merchant.widget.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.garlalia.merchant.R
import com.garlalia.merchant.databinding.DialogAuthSimpleBinding

/**
 * Prompt shown while a face or fingerprint check runs: loading, the prompt itself, then success.
 */
class SimpleAuthDialog private constructor(
    context: Context,
    private val binding: DialogAuthSimpleBinding
) : AuthDialog(context, binding.root) {

    constructor(context: Context) : this(context, DialogAuthSimpleBinding.inflate(LayoutInflater.from(context)))

    fun loading(msg: String = "加载中...") {
        binding.sadIvImg.visibility = View.GONE
        binding.sadSvLoading.visibility = View.VISIBLE
        // The spinner's animation loops until another load call on the same view replaces it.
        binding.sadSvLoading.loadLoading()
        binding.sadTvText.text = msg
        show()
    }

    fun authWithFaceID() = prompt(R.mipmap.ic_face_id, "请验证面容ID")

    fun authWithTouchID() = prompt(R.mipmap.ic_touch_id, "请验证指纹")

    fun authSuccess() = showSuccess(binding.sadIvImg, binding.sadSvLoading, { binding.sadTvText.text = it }, "授权成功")

    fun authSuccessEndLoading() = showSuccess(binding.sadIvImg, binding.sadSvLoading, { binding.sadTvText.text = it }, "验证成功")

    /**
     * Hides the spinner view and shows the given image and text in its place.
     */
    private fun prompt(image: Int, text: String) {
        binding.sadSvLoading.visibility = View.GONE
        binding.sadIvImg.visibility = View.VISIBLE
        binding.sadIvImg.setImageResource(image)
        binding.sadTvText.text = text
        show()
    }
}
