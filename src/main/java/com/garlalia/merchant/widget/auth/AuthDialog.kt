package com.garlalia.merchant.widget.auth

import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.garlalia.merchant.R

/**
 * Shared part of the auth dialogs: a non-cancelable dialog whose success state plays the status
 * view's tick, then hides and tells the listener.
 */
abstract class AuthDialog(context: Context, root: View) {

    private val alertDialog: AlertDialog =
        AlertDialog.Builder(context, R.style.CustomDialogBgNull).setView(root).setCancelable(false).create()
    protected var listener: OnAuthActionListener? = null

    val isShowing: Boolean get() = alertDialog.isShowing

    fun setOnAuthActionListener(listener: OnAuthActionListener?) {
        this.listener = listener
    }

    fun hide() {
        if (alertDialog.isShowing) alertDialog.dismiss()
    }

    protected fun show() {
        if (!alertDialog.isShowing) alertDialog.show()
    }

    protected fun showSuccess(image: View, status: CustomStatusView, setText: (String) -> Unit, text: String) {
        image.visibility = View.GONE
        status.visibility = View.VISIBLE
        setText(text)
        show()
        status.loadSuccess {
            hide()
            listener?.onAuthSuccessAnimEnd()
        }
    }
}
