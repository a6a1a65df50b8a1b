/*
 * Shows a slide-to-fit puzzle inside a dialog that the back key and outside taps do not close, and
 * picks one of six bundled images at random when it is built. Each drag callback from the slide
 * bar moves the puzzle piece. The callback for a released drag compares the progress with the
 * puzzle's target X and hands the result to verify. On success, the success animation plays, and
 * 800 ms later the verify lambda and the listener are told and the dialog closes. On failure, the
 * slider resets, the device gives haptic feedback and both are told at once. The setters return
 * this, so they can be chained before show().
 */
package com.garlalia.merchant.widget.puzzle

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.util.hapticFeedbackError
import java.util.Random
import kotlin.math.abs

class SwipeCaptchaDialog(context: Context) {
    private val mScdPuzzle: Puzzle
    private val mScdSlide: SlideBar
    private val mScdTvHint: TextView
    private val mScdIvClose: ImageView
    private var mOnCaptchaListener: OnCaptchaListener? = null
    private var onVerify: ((Boolean) -> Unit)? = null
    private val alertDialog: AlertDialog

    init {
        val builder = AlertDialog.Builder(context, R.style.CustomDialogBgNull)
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_swipe_captcha, null)
        mScdPuzzle = rootView.findViewById(R.id.scd_puzzle)
        mScdSlide = rootView.findViewById(R.id.scd_slide)
        mScdTvHint = rootView.findViewById(R.id.scd_tv_hint)
        mScdIvClose = rootView.findViewById(R.id.scd_iv_close)

        // Because the dialog is not cancelable, this close icon is the only way for the user to
        // leave without solving it, and the listener hears onCaptchaCancel before the dialog goes
        // away.
        onClick(mScdIvClose) {
            //关闭Dialog
            mOnCaptchaListener?.onCaptchaCancel()
            this.cancel()
        }
        builder.setView(rootView)
        alertDialog = builder.create()
        alertDialog.setCancelable(false)
        val res =
            mutableListOf(
                R.drawable.ic_captcha_res_1,
                R.drawable.ic_captcha_res_2,
                R.drawable.ic_captcha_res_3,
                R.drawable.ic_captcha_res_4,
                R.drawable.ic_captcha_res_5,
                R.drawable.ic_captcha_res_6
            )
        setBitmap(res[Random().nextInt(res.size)])
        mScdSlide.setOnDragListener { dragProgress, useTime, isReleased ->
            // dragProgress 为当前滑动的进度
            // useTime 为从拖动开始到结束所用的时间.
            mScdPuzzle.setProgress(dragProgress)
            // The match is checked only on the callback that ends a drag (SlideBar passes true
            // with the time used). Other callbacks just move the piece.
            if (isReleased) {
                //判断是否拼图重合
                val isMatched = abs(dragProgress * 0.9f - mScdPuzzle.getCurRandomX()) < 0.018f
                verify(isMatched, useTime)
            }
        }
    }

    fun setBitmap(bitmap: Bitmap) {
        mScdPuzzle.setBitmap(bitmap)
    }

    fun setBitmap(id: Int) {
        mScdPuzzle.setBitmap(id)
    }

    private fun verify(isSuccess: Boolean, useTime: Float?) {
        var enjoyScore = 0f
        // The timing message needs both a success and a non-null time; every other case gets the
        // retry prompt.
        val text = if (isSuccess && useTime != null) {
            if (useTime > 1f) {
                //大于1秒开始将速度转换为时间计算每秒降低10%的分数
                enjoyScore = (useTime - 1f) / 0.1f
            }
            // The doubled %% prints a literal percent sign through String.format.
            String.format("耗时%.1f秒,打败了${(99 - enjoyScore).toInt()}%%的用户!", useTime)
        } else "请重新拖动"
        mScdTvHint.text = text
        mScdTvHint.setTextColor(0xccFFFFFF.toInt())
        mScdTvHint.setBackgroundColor(0x33FFFFFF)
        if (!isSuccess) {
            //失败后1.5秒将Text内容置空
            mScdTvHint.postDelayed({
                mScdTvHint.text = ""
                mScdTvHint.setBackgroundColor(Color.TRANSPARENT)
            }, 1500)
        }
        if (isSuccess) {
            //成功后延迟关闭
            mScdPuzzle.showSuccessAnim()
            // The 800 ms delay lets the success animation play before the callbacks run and the
            // dialog is closed.
            mScdPuzzle.postDelayed({
                //关闭Dialog
                onVerify?.invoke(true)
                mOnCaptchaListener?.onCaptchaSuccess()
                this.cancel()
            }, 800)
        } else {
            //失败, 滑块还原
            mScdSlide.reset()
            mScdSlide.hapticFeedbackError()
            mOnCaptchaListener?.onCaptchaFailure()
            onVerify?.invoke(false)
        }
    }

    fun setOnCaptchaListener(onCaptchaListener: OnCaptchaListener?): SwipeCaptchaDialog {
        mOnCaptchaListener = onCaptchaListener
        return this
    }

    fun setOnVerifyListener(onVerify: ((Boolean) -> Unit)): SwipeCaptchaDialog {
        this.onVerify = onVerify
        return this
    }

    fun show() {
        alertDialog.show()
    }

    /**
     * This is called both from the close icon and after a success.
     */
    fun cancel() {
        alertDialog.dismiss()
        alertDialog.cancel()
    }
}
