package com.garlalia.merchant.widget.datepicker

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garlalia.base_core.widget.BaseBottomDialog
import com.garlalia.merchant.R
import java.util.Date

/**
 * Bottom date picker; the picked date goes to the listener as yyyy-MM-dd. The second argument is
 * the caller's field format ("today", a form field's format such as "" or "mobile"), not a pattern.
 */
class DatePickerDialog @JvmOverloads constructor(context: Context?, @Suppress("UNUSED_PARAMETER") format: String? = null) :
    BaseBottomDialog(context) {

    private lateinit var mTitle: TextView
    private lateinit var mPicker: DatePickerView
    private var mListener: OnDatePickedListener? = null

    override fun getDialogRes(): Int = R.layout.dialog_date_picker

    override fun initView(view: View) {
        mTitle = view.findViewById(R.id.dsd_tv_title)
        mPicker = view.findViewById(R.id.dsd_pv_date_picker)
        view.findViewById<View>(R.id.dsd_tv_cancel).setOnClickListener { hide() }
        view.findViewById<View>(R.id.dsd_tv_done).setOnClickListener {
            hide()
            mListener?.onDatePicked(mPicker.getDateText())
        }
    }

    fun setTitle(title: String?) {
        mTitle.text = title
    }

    fun setOrigSelect(date: String?) {
        mPicker.setDate(mPicker.parse(date) ?: Date())
    }

    fun setOnDatePickedListener(listener: OnDatePickedListener) {
        mListener = listener
    }

    fun interface OnDatePickedListener {
        fun onDatePicked(date: String)
    }
}
