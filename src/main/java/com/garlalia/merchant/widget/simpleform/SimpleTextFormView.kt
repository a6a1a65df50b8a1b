/*
 * Shows a read-only form row made of a title, a value in either a single-line or a multi-line
 * TextView, an optional split line and an optional right arrow. initView inflates the layout and
 * applies any XML attributes through the public setters. It also wires a click handler on the
 * whole row that forwards to a listener, which can be supplied later through
 * setOnFromClickListener. The value is written to both TextViews, and mIsMultiple decides which
 * one is shown and which one getFormValue reads back.
 */
package com.garlalia.merchant.widget.simpleform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy

import java.util.UUID

class SimpleTextFormView : ConstraintLayout, ISimpleFormView {

    private lateinit var mFormTitle: TextView
    private lateinit var mFormValue: TextView
    private lateinit var mFormValueMultiple: TextView
    private lateinit var mFormSplitLine: View
    private lateinit var mFormRightArrow: View

    /**
     * Null until setOnFromClickListener is called, and clicks before that do nothing.
     */
    private var mOnClickListener: (() -> Unit)? = null

    /**
     * Records the mode so that getFormValue can pick the shown TextView without checking
     * visibility.
     */
    private var mIsMultiple = false

    private val mFormViewID = UUID.randomUUID().toString()

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    override fun getFormViewId(): String = mFormViewID

    private fun initView(attr: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_text_form, this)

        mFormTitle = findViewById(R.id.stfv_tv_key)
        mFormValue = findViewById(R.id.stfv_tv_value)
        mFormValueMultiple = findViewById(R.id.stfv_tv_value_multiple)
        mFormSplitLine = findViewById(R.id.stfv_v_split_line)
        mFormRightArrow = findViewById(R.id.stfv_iv_arrow)

        if (attr != null) {
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.SimpleTextFormView)
            val attrKey = typedArray.getString(R.styleable.SimpleTextFormView_stfv_key)
            val attrValue = typedArray.getString(R.styleable.SimpleTextFormView_stfv_value)
            // Without stfv_value_color, the value uses the form_value_text colour resource.
            val attrValueColor = typedArray.getColor(R.styleable.SimpleTextFormView_stfv_value_color, context.getColor(R.color.form_value_text))
            val attrShowSplitLine = typedArray.getBoolean(R.styleable.SimpleTextFormView_stfv_show_split_line, true)
            val attrShowRightArrow = typedArray.getBoolean(R.styleable.SimpleTextFormView_stfv_show_right_arrow, true)
            val attrIsMultiple = typedArray.getBoolean(R.styleable.SimpleTextFormView_stfv_is_multiple, false)


            setFormKey(attrKey)
            setIsMultiple(attrIsMultiple)
            setFormValue(attrValue)
            setFormValueColor(attrValueColor)
            setSplitLineVisible(attrShowSplitLine)
            setRightArrowVisible(attrShowRightArrow)

            typedArray.recycle()
        }

        // The lambda looks up mOnClickListener on each click, so a listener that is set or
        // replaced after construction still takes effect.
        onClick {
            mOnClickListener?.invoke()
        }
    }

    fun setIsMultiple(isMultiple: Boolean) {
        mIsMultiple = isMultiple
        if (isMultiple) {
            mFormValue.visibility = View.GONE
            mFormValueMultiple.visibility = View.VISIBLE
        } else {
            mFormValueMultiple.visibility = View.GONE
            mFormValue.visibility = View.VISIBLE
        }
    }

    /**
     * A key that fails isNotEmptyy leaves the title text from the layout in place.
     */
    fun setFormKey(key: String?) {
        if (key.isNotEmptyy()) {
            mFormTitle.text = key
        }
    }

    /**
     * Both TextViews get the same text, so switching mode later keeps the value. A value that
     * fails isNotEmptyy clears both instead of being ignored.
     */
    fun setFormValue(value: String?) {
        if (value.isNotEmptyy()) {
            mFormValue.text = value
            mFormValueMultiple.text = value
        } else {
            mFormValue.text = ""
            mFormValueMultiple.text = ""
        }
    }

    /**
     * Follows mIsMultiple, so the result comes from whichever TextView setIsMultiple made visible.
     */
    fun getFormValue(): String {
        return if (mIsMultiple) mFormValueMultiple.text.toString()
        else mFormValue.text.toString()
    }

    /**
     * Applied to both TextViews so the colour holds after a mode switch.
     */
    fun setFormValueColor(@ColorInt color: Int) {
        mFormValue.setTextColor(color)
        mFormValueMultiple.setTextColor(color)
    }

    fun setSplitLineVisible(visible: Boolean) {
        if (visible) {
            mFormSplitLine.visibility = View.VISIBLE
        } else {
            mFormSplitLine.visibility = View.GONE
        }
    }

    fun setRightArrowVisible(visible: Boolean) {
        if (visible) {
            mFormRightArrow.visibility = View.VISIBLE
        } else {
            mFormRightArrow.visibility = View.GONE
        }
    }

    /**
     * Holds a single listener, and each call replaces the previous one.
     */
    fun setOnFromClickListener(l: () -> Unit) {
        mOnClickListener = l
    }
}
