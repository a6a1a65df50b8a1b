/*
 * Shows a bottom dialog built from dialog_simple_share, with four share slots and a cancel button.
 * initView receives the root view from the layout named by getDialogRes. It binds every view,
 * fills each slot with a fixed icon and label through setRes, and wires cancel to hide the dialog.
 * In this class only the cancel view gets a click handler.
 */
package com.garlalia.merchant.widget.share

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.widget.BaseBottomDialog
import com.garlalia.merchant.R

class SimpleShareDialog(context: Context) : BaseBottomDialog(context) {
    /**
     * Each slot N has a container, an icon and a label. They are assigned only in initView, so any
     * access before it runs throws, because lateinit is read before assignment.
     */
    private lateinit var mSsdLlShare1:  LinearLayout
    private lateinit var mSsdIvShare1Icon:  ImageView
    private lateinit var mSsdTvShare1Text:  TextView
    private lateinit var mSsdLlShare2:  LinearLayout
    private lateinit var mSsdIvShare2Icon:  ImageView
    private lateinit var mSsdTvShare2Text:  TextView
    private lateinit var mSsdLlShare3:  LinearLayout
    private lateinit var mSsdIvShare3Icon:  ImageView
    private lateinit var mSsdTvShare3Text:  TextView
    private lateinit var mSsdLlShare4:  LinearLayout
    private lateinit var mSsdIvShare4Icon:  ImageView
    private lateinit var mSsdTvShare4Text:  TextView
    private lateinit var mSsdTvCancel:  TextView

    override fun getDialogRes() = R.layout.dialog_simple_share

    protected override fun initView(view: View) {
        mSsdLlShare1 = view.findViewById(R.id.ssd_ll_share1)
        mSsdIvShare1Icon = view.findViewById(R.id.ssd_iv_share1_icon)
        mSsdTvShare1Text = view.findViewById(R.id.ssd_tv_share1_text)
        mSsdLlShare2 = view.findViewById(R.id.ssd_ll_share2)
        mSsdIvShare2Icon = view.findViewById(R.id.ssd_iv_share2_icon)
        mSsdTvShare2Text = view.findViewById(R.id.ssd_tv_share2_text)
        mSsdLlShare3 = view.findViewById(R.id.ssd_ll_share3)
        mSsdIvShare3Icon = view.findViewById(R.id.ssd_iv_share3_icon)
        mSsdTvShare3Text = view.findViewById(R.id.ssd_tv_share3_text)
        mSsdLlShare4 = view.findViewById(R.id.ssd_ll_share4)
        mSsdIvShare4Icon = view.findViewById(R.id.ssd_iv_share4_icon)
        mSsdTvShare4Text = view.findViewById(R.id.ssd_tv_share4_text)
        mSsdTvCancel = view.findViewById(R.id.ssd_tv_cancel)

        // This must follow the findViewById calls above, since setRes writes into the icon and
        // label fields bound there.
        setRes()

        // Cancel only hides the dialog and starts no share action.
        mSsdTvCancel.onClick {
            hide()
        }
    }

    private fun setRes(){
        // Icons and labels are paired by slot number: changing one slot's icon means changing the
        // same slot's text below, or the pairs drift apart.
        mSsdIvShare1Icon.setBackgroundResource(R.mipmap.ic_share_wb)
        mSsdIvShare2Icon.setBackgroundResource(R.mipmap.ic_share_pyq)
        mSsdIvShare3Icon.setBackgroundResource(R.mipmap.ic_share_wx)
        mSsdIvShare4Icon.setBackgroundResource(R.mipmap.ic_share_qq)
        mSsdTvShare1Text.text = "微博"
        mSsdTvShare2Text.text = "朋友圈"
        mSsdTvShare3Text.text = "微信"
        mSsdTvShare4Text.text = "QQ"
    }

    override fun show() {
        super.show()
    }

    fun setShareData(){

    }
}
