/*
 * Shows an app update prompt with a close button and an update button, built from
 * dialog_app_update. initView binds the views and click handlers. Callers then use setForceUpdate
 * to choose between an optional prompt and a forced prompt. They use setOnAppUpdateClickListener
 * to supply the action that the update button runs.
 */
package com.garlalia.merchant.widget.update

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garlalia.base_core.widget.CustomDialog
import com.garlalia.merchant.R

/**
 * app更新弹框
 */
class VersionUpdateDialog(context: Context) : CustomDialog(context) {
    private lateinit var mTvClose: TextView  //关闭按钮
    private lateinit var mTvUpdate: TextView //立即更新按钮
    private lateinit var mVSplitLine: View   //按钮中间分割线

    /**
     * The update button's handler reads this on every click, so a later setForceUpdate call
     * changes how the next click behaves.
     */
    private var mCurrentIsForceUpdate: Boolean = false // 当前是否是强制更新
    private var mOnAppUpdateClickListener: (() -> Unit)? = null

    override fun initView(view: View) {
        mTvClose = view.findViewById(R.id.tv_close)
        mTvUpdate = view.findViewById(R.id.tv_update)
        mVSplitLine = view.findViewById(R.id.v_center_line)

        //设置按钮点击事件
        mTvClose.setOnClickListener { dismiss() }
        // In optional mode the dialog is dismissed before the listener runs. If no listener has
        // been set, the click does nothing more.
        mTvUpdate.setOnClickListener {
            //非强制更新情况下，需要将dialog关闭
            if (!mCurrentIsForceUpdate) {
                dismiss()
            }
            //强制更新情况下，不关闭dialog
            mOnAppUpdateClickListener?.invoke()
        }
    }

    /**
     * 设置当前是否为强制更新，如果为强制更新则将关闭按钮和相关的分割线隐藏
     */
    fun setForceUpdate(forceUpdate: Boolean) {
        // This touches lateinit views, so it must run after initView has bound them, or Kotlin
        // throws UninitializedPropertyAccessException.
        this.mCurrentIsForceUpdate = forceUpdate

        if (mCurrentIsForceUpdate) {
            //设置当前dialog在点击外部和点击返回按钮的时候不能点掉
            alertDialog.setCancelable(false)
            mTvClose.visibility = View.GONE
            mVSplitLine.visibility = View.GONE
        } else {
            mTvClose.visibility = View.VISIBLE
            mVSplitLine.visibility = View.VISIBLE
        }
    }

    /**
     * 设置更新点击事件
     */
    fun setOnAppUpdateClickListener(l: () -> Unit) {
        this.mOnAppUpdateClickListener = l
    }

    override fun getCustomLayoutId(): Int = R.layout.dialog_app_update
}
