/*
 * Single-text row for a form group: it inflates its layout and exposes setText, which updates the
 * label only for non-empty input.
 */
package com.garlalia.merchant.widget.formdetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.garlalia.merchant.R

/**
 * @描述: 表单组的 文字 item
 */
class TextFormDetailView : LinearLayout {
    private var mTextView: TextView? = null

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_form_detail_text, this)
        mTextView = findViewById(R.id.fdt_tv_text)
    }

    fun setText(text: String?) {
        // Null or empty text is ignored, so the previous or layout-defined text remains.
        if (!TextUtils.isEmpty(text)) {
            mTextView?.text = text
        }
    }
}
