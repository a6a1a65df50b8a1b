/*
 * Provides a form row with a title and a text field that is either a single-line or a multi-line
 * EditText, and only one of the two is shown at a time. initView inflates the layout and, when XML
 * attributes are present, applies max length, title, hint, mode and split line through the public
 * setters in that order. Text is read back from whichever field is visible. Change callbacks
 * attach to the field that is visible when they are registered, so the mode must be chosen before
 * listeners are added. A shared flag lets callers mute those callbacks while they set values from
 * code.
 */
package com.garlalia.merchant.widget.simpleform

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garlalia.base_core.listener.SimpleTextWatcher
import com.garlalia.merchant.R
import com.garlalia.merchant.util.isNotEmptyy

import java.util.UUID

class SimpleInputFormView : ConstraintLayout, ISimpleFormView {

    /**
     * Default maximum lengths used when the XML omits sifv_max_input_num: 15 for single-line mode
     * and 500 for multi-line mode.
     */
    private val mSingleTextNum = 15
    private val mMultipleTextNum = 500

    /**
     * Stays 0 when the view is built without attributes, until setMaxInputNum is called. It is
     * also the denominator shown by the multi-line counter.
     */
    private var mCurrentMaxInputNum = 0
    /**
     * Read on every text change rather than at registration, so toggling it affects listeners that
     * were already added.
     */
    private var mCurrentNotifyTextChangeListener = true

    private lateinit var mFormTitle: TextView
    private lateinit var mFormValue: EditText
    private lateinit var mFormValueMultiple: EditText
    private lateinit var mFormSplitLine: View
    private lateinit var mFormMultipleTextNum: TextView

    /**
     * Random for each instance, so the id tells form rows apart within one screen but does not
     * survive recreation of the view.
     */
    private val mFormViewID = UUID.randomUUID().toString()

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    override fun getFormViewId(): String = mFormViewID

    private fun initView(attr: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_simple_input_form, this)

        mFormTitle = findViewById(R.id.sifv_tv_key)
        mFormValue = findViewById(R.id.sifv_et_single_input)
        mFormValueMultiple = findViewById(R.id.sifv_et_input_area)
        mFormSplitLine = findViewById(R.id.sifv_v_split_line)
        mFormMultipleTextNum = findViewById(R.id.sifv_tv_input_num)

        if (attr != null) {
            val typedArray =
                context.obtainStyledAttributes(attr, R.styleable.SimpleInputFormView)
            val attrKey = typedArray.getString(R.styleable.SimpleInputFormView_sifv_key)
            val attrInputHintValue =
                typedArray.getString(R.styleable.SimpleInputFormView_sifv_input_value_hint)
            val attrShowSplitLine =
                typedArray.getBoolean(R.styleable.SimpleInputFormView_sifv_show_split_line, true)
            val attrIsMultiple =
                typedArray.getBoolean(R.styleable.SimpleInputFormView_sifv_is_multiple, false)

            //最大输入的长度
            val attrMaxInputNum = if (attrIsMultiple) {
                typedArray.getInt(R.styleable.SimpleInputFormView_sifv_max_input_num, mMultipleTextNum)
            } else {
                typedArray.getInt(R.styleable.SimpleInputFormView_sifv_max_input_num, mSingleTextNum)
            }
            mCurrentMaxInputNum = attrMaxInputNum
            // Must run before setIsMultiple below, which writes the initial counter text "0/max"
            // from mCurrentMaxInputNum.
            setMaxInputNum(mCurrentMaxInputNum)

            if (attrKey.isNotEmptyy()) {
                setFormKey(attrKey!!)
                // A hint is applied only when a key is given. With key "Name" and no hint
                // attribute, the hint becomes "请输入Name".
                if (attrInputHintValue.isNotEmptyy()) {
                    setFormInputHint(attrInputHintValue!!)
                } else {
                    setFormInputHint("请输入$attrKey")
                }
            }
            setIsMultiple(attrIsMultiple)
            setSplitLineVisible(attrShowSplitLine)

            // Recycled only after every attribute has been read, because the TypedArray cannot be
            // used afterwards.
            typedArray.recycle()
        }
    }

    /**
     * Installs a fresh LengthFilter on both fields, which replaces any filters set earlier,
     * including those from setInputFilters.
     */
    fun setMaxInputNum(max: Int) {
        mCurrentMaxInputNum = max
        this.mFormValue.filters = arrayOf(InputFilter.LengthFilter(max))
        this.mFormValueMultiple.filters = arrayOf(InputFilter.LengthFilter(max))
    }

    fun setFormKey(key: String) {
        if (key.isNotEmptyy()) {
            mFormTitle.text = key
        }
    }

    /**
     * A value that fails isNotEmptyy leaves both fields unchanged, so this cannot clear them. Both
     * fields receive the same text, so a later mode switch keeps it. The clear and the append each
     * fire the text watchers, so callers can mute them first with
     * setCurrentNotifyTextChangeListener(false).
     */
    fun setFormValue(value: String) {
        if (value.isNotEmptyy()) {
            mFormValue.text.clear()
            mFormValueMultiple.text.clear()
            mFormValue.text.append(value)
            mFormValueMultiple.text.append(value)
        }
    }

    /**
     * @param b 是否触发TextChangeListener
     */
    fun setCurrentNotifyTextChangeListener(b: Boolean) {
        mCurrentNotifyTextChangeListener = b
    }

    fun setFormInputHint(hint: String) {
        mFormValue.hint = hint
        mFormValueMultiple.hint = hint
    }

    /**
     * The target field is chosen by its visibility at call time: after setIsMultiple(true) the
     * multi-line field gets the watcher, otherwise the single-line one does. The callback receives
     * the full text after each change.
     */
    fun addSimpleTextChangedListener(listener: (text: String) -> Unit) {
        if (mFormValue.visibility == View.VISIBLE) {
            mFormValue.addTextChangedListener(object : SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    if (mCurrentNotifyTextChangeListener) {
                        listener(s.toString())
                    }
                }
            })
        } else {
            mFormValueMultiple.addTextChangedListener(object : SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    if (mCurrentNotifyTextChangeListener) {
                        listener(s.toString())
                    }
                }
            })
        }
    }

    /**
     * Replaces the whole filter set of the single-line field only, so the limit from
     * setMaxInputNum is lost there unless the array includes a LengthFilter.
     */
    fun setInputFilters(filter: Array<InputFilter>) {
        mFormValue.filters = filter
    }

    /**
     * Affects only the single-line field; the multi-line field keeps its own input type.
     */
    fun setInputType(type: Int) {
        mFormValue.inputType = type
    }

    fun setIsMultiple(isMultiple: Boolean) {
        if (isMultiple) {
            mFormValueMultiple.visibility = View.VISIBLE
            mFormMultipleTextNum.visibility = View.VISIBLE
            mFormValue.visibility = View.GONE
            // The counter starts at zero, and the watcher then shows length over the current max:
            // 12 characters with max 500 gives "12/500". A later setMaxInputNum shows up only
            // after the next edit.
            mFormMultipleTextNum.text = "0/$mCurrentMaxInputNum"

            mFormValueMultiple.addTextChangedListener(object : SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable) {
                    mFormMultipleTextNum.text = "${s.length}/$mCurrentMaxInputNum"
                }
            })
        } else {
            mFormValue.visibility = View.VISIBLE
            mFormValueMultiple.visibility = View.GONE
            mFormMultipleTextNum.visibility = View.GONE
        }
    }

    fun setSplitLineVisible(visible: Boolean) {
        if (visible) {
            mFormSplitLine.visibility = View.VISIBLE
        } else {
            mFormSplitLine.visibility = View.GONE
        }
    }

    /**
     * Reads whichever field is visible, so the result follows the last setIsMultiple call.
     */
    fun getInputText(): String {
        return if (mFormValueMultiple.visibility == View.VISIBLE) {
            mFormValueMultiple.text.toString()
        } else {
            mFormValue.text.toString()
        }
    }
}
