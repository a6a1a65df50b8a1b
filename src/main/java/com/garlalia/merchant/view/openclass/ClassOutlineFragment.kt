/*
 * Bottom sheet that shows a class's syllabus. onCreateView binds the progress bar, content
 * container and empty view, and the host later passes the loaded detail to setClassOutline. That
 * method hides the progress bar and adds one HTML-rendered TextView per stage that has a syllabus.
 * It shows the empty view only when nothing was added. The dialog window also gets a layered
 * background whose white layer starts one display height down.
 */
package com.garlalia.merchant.view.openclass

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.widget.content.EmptyView

class ClassOutlineFragment : BottomSheetDialogFragment() {
    private lateinit var mPbView: ProgressBar
    private lateinit var mLlContent: LinearLayout
    private lateinit var mEmptyView: EmptyView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        //自定义导航栏颜色
        setWhiteNavigationBar(dialog)

        return dialog

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_class_outline, container, false)

        mPbView = view.findViewById(R.id.pb_load)
        mLlContent = view.findViewById(R.id.ll_content)
        mEmptyView = view.findViewById(R.id.empty_view)

        return view
    }

    /**
     * Uses the lateinit views, so it must be called only after onCreateView has run. A null
     * entity, a null stage list, or stages with no syllabus all end with the empty view showing.
     */
    fun setClassOutline(entity: ClassDetailEntity?) {
        mPbView.visibility = View.GONE

        // 考虑到有可能有多个阶段
        var noSyllabus = true
        entity?.stage?.let {
            for (stage in it) {
                if (stage.syllabus.isNotEmptyy()) {
                    //通过动态创建TextView的方式进行设置
                    val tv = TextView(context)
                    tv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The Long ARGB literal is converted to Int, giving an opaque dark grey.
                    tv.setTextColor(0xff333333.toInt())
                    tv.text = Html.fromHtml(stage.syllabus)
                    mLlContent.addView(tv)
                    noSyllabus = false
                }
            }
        }

        // noSyllabus stays true unless at least one stage passed the isNotEmptyy check.
        mEmptyView.visibility = if (noSyllabus) View.VISIBLE else View.GONE

    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)
            val navigationGradientDrawable = GradientDrawable()
            val dimDrawable = GradientDrawable()
            dimDrawable.shape = GradientDrawable.RECTANGLE
            dimDrawable.setColor(Color.WHITE)

            val windowBackground = LayerDrawable(arrayOf<Drawable>(navigationGradientDrawable, dimDrawable))
            // The white layer's top inset is the full display height from getMetrics. With a 2000
            // px display it starts at y=2000, so only window area past that height is painted
            // white. The unfilled layer 0 covers everything above.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)
            window.setBackgroundDrawable(windowBackground)
        }
    }

}
