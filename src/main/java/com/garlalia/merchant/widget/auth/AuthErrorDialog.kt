/*
 * showError swaps in the error image, title and hint, and records whether the failed check was a
 * face one. authAgain later reads that record to show the matching prompt with the retry row
 * hidden. The success calls go through AuthDialog.showSuccess, whose tick animation hides the
 * dialog and then calls onAuthSuccessAnimEnd.
 */
package com.garlalia.merchant.widget.auth

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.garlalia.merchant.R
import com.garlalia.merchant.databinding.DialogAuthErrorBinding

/**
 * Failure of a face or fingerprint check: "again" restarts the check in this dialog, "cancel"
 * closes it. After too many failures only "cancel" is offered.
 */
class AuthErrorDialog private constructor(
    context: Context,
    private val binding: DialogAuthErrorBinding
) : AuthDialog(context, binding.root) {

    /**
     * Written by each showError and read by authAgain. It stays false until an error is shown, so
     * authAgain called first shows the fingerprint prompt.
     */
    private var isFace = false

    constructor(context: Context) : this(context, DialogAuthErrorBinding.inflate(LayoutInflater.from(context)))

    init {
        // Only notifies the listener and leaves the dialog open; the owner decides whether to call
        // authAgain.
        binding.eadTvAuthAgain.setOnClickListener { listener?.onAuthAgain() }
        binding.eadTvAuthCancel.setOnClickListener {
            hide()
            listener?.onAuthCancel()
        }
    }

    fun authErrorWithFaceID() = showError(true, "面容ID验证失败", "请再次验证面容ID", true)

    fun authErrorWithTouchID() = showError(false, "指纹验证失败", "请再次验证指纹", true)

    /**
     * Shows the fingerprint error image unless true is passed, and hides the retry row.
     */
    fun authErrorTooManyTimes(isFace: Boolean = false) =
        showError(isFace, "验证失败次数过多", "请稍后再试或使用其他方式登录", false)

    fun authAgain() {
        binding.eadSvLoading.visibility = View.GONE
        binding.eadIvImg.visibility = View.VISIBLE
        binding.eadIvImg.setImageResource(if (isFace) R.mipmap.ic_face_id else R.mipmap.ic_touch_id)
        // The title set by the last showError is left as it was; only the image and hint change.
        binding.eadTvHint.text = if (isFace) "请验证面容ID" else "请验证指纹"
        setAgainVisible(false)
        show()
    }

    fun authSuccess() = showSuccess(binding.eadIvImg, binding.eadSvLoading, { binding.eadTvHint.text = it }, "授权成功")

    fun authSuccessEndLoading() = showSuccess(binding.eadIvImg, binding.eadSvLoading, { binding.eadTvHint.text = it }, "验证成功")

    private fun showError(face: Boolean, title: String, hint: String, canRetry: Boolean) {
        isFace = face
        binding.eadSvLoading.visibility = View.GONE
        binding.eadIvImg.visibility = View.VISIBLE
        binding.eadIvImg.setImageResource(if (face) R.mipmap.ic_face_error else R.mipmap.ic_touch_error)
        binding.eadTvTitle.text = title
        binding.eadTvHint.text = hint
        setAgainVisible(canRetry)
        show()
    }

    /**
     * The again button and its divider line always show or hide together.
     */
    private fun setAgainVisible(visible: Boolean) {
        val v = if (visible) View.VISIBLE else View.GONE
        binding.eadTvAuthAgain.visibility = v
        binding.eadVAuthAgainLine.visibility = v
    }
}
