package com.garlalia.merchant.widget.puzzle

/**
 * 滑块验证码结果回调
 */
interface OnCaptchaListener {

    /**
     * 验证成功
     */
    fun onCaptchaSuccess()

    /**
     * 验证失败
     */
    fun onCaptchaFailure()

    /**
     * 验证取消
     */
    fun onCaptchaCancel()

}
