/*
 * Container for one form group: it inflates a layout with a top spacer, a title and a content
 * column, and callers then fill the column with item views such as the text and image rows. Title
 * and spacer visibility can come from XML attributes at construction or from the setters later.
 * Content padding is set only through setContentLeftAndRightMarginVisible.
 */
package com.garlalia.merchant.widget.formdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garlalia.base_core.util.dp
import com.garlalia.merchant.R

/**
 * @描述: 表单组的容器 （对应 layout_form_detail_group.xml）
 */
class GroupFormDetailView : LinearLayout {
    private lateinit var mFdgVTopMargin: View
    private lateinit var mFdgTvTitle: TextView
    private lateinit var mFdgLlContent: LinearLayout

    /**
     * Computed once per instance and reused by setContentLeftAndRightMarginVisible; toInt drops
     * any fraction.
     */
    private val dp12 = dp(12).toInt()

    private val dp15 = dp(15).toInt()

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_form_detail_group, this)
        mFdgVTopMargin = findViewById(R.id.fdg_v_top_margin)
        mFdgTvTitle = findViewById(R.id.fdg_tv_title)
        mFdgLlContent = findViewById(R.id.fdg_ll_content)

        // Only the XML constructor supplies attributes, so a view built in code keeps the layout's
        // own title and spacer state until the setters are called.
        if (null != attrs) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.GroupFormDetailView)
            val title = attributes.getString(R.styleable.GroupFormDetailView_title)
            // The spacer stays visible when the attribute is absent.
            val topMarginVisible = attributes.getBoolean(R.styleable.GroupFormDetailView_top_margin_visible, true)

            setTitle(title)
            setTopMarginVisible(topMarginVisible)

            // The typed array is recycled only after both values are read, because it must not be
            // read after recycling.
            attributes.recycle()
        }
    }

    fun setTitle(title: String?) {
        mFdgTvTitle.text = title ?: ""
    }

    fun setTopMarginVisible(visible: Boolean) {
        mFdgVTopMargin.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Vertical padding is dp12 in both cases; only the horizontal padding switches between 0 and
     * dp15.
     */
    fun setContentLeftAndRightMarginVisible(visible: Boolean) {
        if (!visible) {
            mFdgLlContent.setPadding(0, dp12, 0, dp12)
        } else {
            mFdgLlContent.setPadding(dp15, dp12, dp15, dp12)
        }
    }

    /**
     * Views are appended in call order, so call removeAllItemViews before rebuilding a group to
     * avoid duplicate rows.
     */
    fun addItemView(view: View) {
        mFdgLlContent.addView(view)
    }

    fun removeAllItemViews() {
        mFdgLlContent.removeAllViews()
    }
}
