/*
 * A linear layout that inflates a hint layout into itself, with hint text set from XML or from
 * code; setVisible removes the whole view from layout when hidden.
 */
package com.garlalia.merchant.widget.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.merchant.R

class EmptyView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    private lateinit var mTvHint: TextView

    private fun initView(attrs: AttributeSet?) {
        // Passing this as the parent adds the inflated views as children, so findViewById can then
        // find tv_hint.
        LayoutInflater.from(context).inflate(R.layout.layout_content_null, this)
        mTvHint = findViewById(R.id.tv_hint)
        // The one-argument constructor passes null here, so no XML hint is read there.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EmptyView)
            // first attribute of the EmptyView styleable holds the hint text
            val hintText = typedArray.getString(0)
            hintText?.let { setHintText(it) }
            typedArray.recycle()
        }
    }

    fun setHintText(hint: String) {
        mTvHint.text = hint
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

}
