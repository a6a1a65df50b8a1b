/*
 * Builds a consent dialog that cannot be cancelled, with two tappable titles in its body text and
 * cancel and confirm buttons. Tapping the first title reports 0 and the second reports 1 to the
 * info listener. Cancel reports false and confirm reports true to the decision listener, and
 * either button then closes the dialog. The constructor inflates the views, wires the clicks and
 * styles the text before creating the AlertDialog, so listeners can be set at any time before the
 * user taps. show and hide only open and close the dialog.
 */
package com.garlalia.merchant.widget.privacy

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R

/**
 * Privacy Dialog
 */
class PrivacyDialog(var context: Context) {

    private val mAlertDialog: AlertDialog

    private val mPdTvContent: TextView
    private val mPdTvCancel: TextView
    private val mPdTvConfirm: TextView

    /**
     * Both listeners start null, so taps made before a listener is set report nothing, though the
     * buttons still close the dialog.
     */
    private var mPrivacyClickListener: ((Boolean) -> Unit)? = null
    private var mPrivacyInfoClickListener: ((Int) -> Unit)? = null

    init {
        val builder = AlertDialog.Builder(context, R.style.CustomDialogBgGery)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)
        mPdTvContent = view.findViewById(R.id.pd_tv_content)
        mPdTvCancel = view.findViewById(R.id.pd_tv_cancel)
        mPdTvConfirm = view.findViewById(R.id.pd_tv_confirm)
        mPdTvCancel.onClick {
            mPrivacyClickListener?.invoke(false)
            hide()
        }
        mPdTvConfirm.onClick {
            mPrivacyClickListener?.invoke(true)
            hide()
        }
        initPermissionText()
        builder.setView(view)
        // Back presses and taps outside cannot close the dialog, so only the two buttons end it.
        builder.setCancelable(false)
        mAlertDialog = builder.create()
    }

    /**
     * 初始化权限申请文字描述
     */
    private fun initPermissionText() {
        val content = "感谢您下载并使用云杉科技！我们非常重视您的个人信息和隐私协议保护。\n为了更好的保障您的权益，请您认真阅读《云杉用户权限》《隐私政策》的全部内容，同意并接受全部条款后开始使用我们的产品和服务。"
        val spannableString = SpannableString(content)
        val permissionClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mPrivacyInfoClickListener?.invoke(0)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The hex literal is too large for Int, so toInt keeps its bits as the color. The
                // underline is removed after the default link styling has been applied.
                ds.color = 0xff3cb780.toInt()
                ds.isUnderlineText = false
            }
        }
        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mPrivacyInfoClickListener?.invoke(1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xff3cb780.toInt()
                ds.isUnderlineText = false
            }
        }
        // the two links follow each other: an 8-char title, then a 6-char title
        val firstEnd = content.indexOf("《", 0)
        // If the first 《 is at index i, the first span covers i until i+8 and the second covers
        // i+8 until i+14, with both brackets included.
        spannableString.setSpan(permissionClick, firstEnd, firstEnd + 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(privacyClick, firstEnd + 8, firstEnd + 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        mPdTvContent.setTextColor(0xff666666.toInt())
        mPdTvContent.text = spannableString
        // Without this movement method, the ClickableSpans would never receive taps.
        mPdTvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnPrivacyClickListener(l: (Boolean) -> Unit) {
        mPrivacyClickListener = l
    }

    fun setOnPrivacyInfoClickListener(l: (Int) -> Unit) {
        mPrivacyInfoClickListener = l
    }

    fun show() {
        mAlertDialog.show()
    }

    fun hide() {
        mAlertDialog.dismiss()
        mAlertDialog.cancel()
    }

}
