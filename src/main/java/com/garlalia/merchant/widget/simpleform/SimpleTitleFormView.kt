/*
 * Renders a form section header: a title plus an optional delete icon, inflated from
 * layout_simple_title_form into this view. When built from XML, the title and delete visibility
 * come from the styled attributes; otherwise callers set them with setFormTitle and setDelVisible.
 * A tap on the delete icon passes the integer from setTagger to the setOnDelClickListener
 * callback, so one listener can tell which section was tapped.
 */
package com.garlalia.merchant.widget.simpleform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy

import java.util.UUID

class SimpleTitleFormView : ConstraintLayout, ISimpleFormView {

    /**
     * A new UUID is made for each instance and returned by getFormViewId, so every form view has
     * its own id.
     */
    private val mFormViewID: String = UUID.randomUUID().toString()

    override fun getFormViewId(): String = mFormViewID

    private lateinit var mFormTitle: TextView
    private lateinit var mFormDelete: ImageView

    /**
     * Stays -1 unless setTagger is called, and that value is then what the delete listener
     * receives.
     */
    private var mIntTag: Int = -1
    private var mDeleteClickAction: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        initView(attr)
    }

    private fun initView(attr: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_title_form, this)

        mFormTitle = findViewById(R.id.stfv_tv_title)
        mFormDelete = findViewById(R.id.stfv_iv_delete)

        attr?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.SimpleTitleFormView)
            // Attribute 0 is the title text, attribute 1 toggles the delete button
            val title = typeArray.getString(0)
            val illuminate = typeArray.getBoolean(1, false)

            setFormTitle(title)
            setDelVisible(illuminate)

            typeArray.recycle()
        }

        // Both the tag and the listener are read when the click happens, so setting them after
        // construction still takes effect.
        mFormDelete.onClick {
            mDeleteClickAction?.invoke(mIntTag)
        }
    }

    fun setFormTitle(title: String?) {
        // If title fails isNotEmptyy, the text already shown is kept rather than cleared.
        if (title.isNotEmptyy()) {
            mFormTitle.text = title
        }
    }

    fun setDelVisible(visible: Boolean) {
        mFormDelete.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTagger(tagger: Int) {
        mIntTag = tagger
    }

    fun setOnDelClickListener(l: (Int) -> Unit) {
        this.mDeleteClickAction = l
    }
}
