/*
 * Builds a chart header from an inflated layout: a title plus three text tabs that behave as a
 * single-choice selector. Clicking a tab styles it as selected, restyles the other two as
 * unselected, stores its index and tag value, then hands that value to the listener from
 * setOnTabSelectListener. setTabData fills each tab's label from an entity key and its tag from
 * the value, which is what later clicks read.
 */
package com.garlalia.merchant.widget.charts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R

class ChartTitleView : ConstraintLayout {
    /**
     * Starts at 0, so setTabData resolves tab0's value before any click, even though no tab has
     * the selected style yet.
     */
    private var mCurrentSelectTab = 0
    /**
     * Comes from the clicked tab's tag or, in setTabData, from the entity matching the index;
     * empty until either runs.
     */
    private var mCurrentSelectTabValue = ""
    private lateinit var mTvTitle : TextView
    private lateinit var mTvSelect1 : TextView
    private lateinit var mTvSelect2 : TextView
    private lateinit var mTvSelect3 : TextView
    /**
     * Null until setOnTabSelectListener runs; clicks then only update state and styling.
     */
    private var mOnTabSelectListener : ((String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(attributeSet)
    }

    private fun initView(attr : AttributeSet?) {
        // Inflating into this view itself lets the findViewById calls below find the tabs as its
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_chart_title, this)
        mTvTitle = findViewById(R.id.tv_title)
        mTvSelect1 = findViewById(R.id.tv_select_1)
        mTvSelect2 = findViewById(R.id.tv_select_2)
        mTvSelect3 = findViewById(R.id.tv_select_3)

        // tv_select_3 is tab 0, tv_select_2 is tab 1, tv_select_1 is tab 2
        mTvSelect3.onClick {
            onTabSelect(mTvSelect3)
            onTabUnSelect(mTvSelect2)
            onTabUnSelect(mTvSelect1)
            mCurrentSelectTab = 0
            mCurrentSelectTabValue = mTvSelect3.tag.toString()
            // Runs after both fields change, so a listener calling getCurrentSelectTab sees this
            // tab's index.
            mOnTabSelectListener?.invoke(mCurrentSelectTabValue)
        }

        mTvSelect2.onClick {
            onTabUnSelect(mTvSelect3)
            onTabSelect(mTvSelect2)
            onTabUnSelect(mTvSelect1)
            mCurrentSelectTab = 1
            mCurrentSelectTabValue = mTvSelect2.tag.toString()
            mOnTabSelectListener?.invoke(mCurrentSelectTabValue)
        }

        mTvSelect1.onClick {
            onTabUnSelect(mTvSelect3)
            onTabUnSelect(mTvSelect2)
            onTabSelect(mTvSelect1)
            mCurrentSelectTab = 2
            mCurrentSelectTabValue = mTvSelect1.tag.toString()
            mOnTabSelectListener?.invoke(mCurrentSelectTabValue)
        }

        (attr?.let { context.obtainStyledAttributes(it, R.styleable.ChartTitleView) })?.apply {
            // A missing attribute gives null, which becomes an empty title.
            setTitle(this.getString(0) ?: "")
            this.recycle()
        }
    }

    private fun onTabSelect(view: TextView){
        // Kotlin reads this literal as a Long; toInt keeps the low 32 bits as the ARGB Int
        // setTextColor takes.
        view.setTextColor(0xFF3DB77F.toInt())
        view.typeface = Typeface.DEFAULT_BOLD
        view.setBackgroundResource(R.drawable.bg_chart_title_select)
    }

    private fun onTabUnSelect(view: TextView){
        view.setTextColor(0xFF999999.toInt())
        view.typeface = Typeface.DEFAULT
        view.setBackgroundResource(R.drawable.bg_chart_title_unselect)
    }

    fun getCurrentSelectTab() = mCurrentSelectTab
    fun getCurrentSelectTabValue() = mCurrentSelectTabValue

    /**
     * tab0 goes to tv_select_3, following the index mapping in initView.
     */
    fun setTabData(tab0 : ChartDataEntity, tab1 : ChartDataEntity, tab2 : ChartDataEntity){
        mTvSelect3.text = tab0.key
        mTvSelect3.tag = tab0.value
        mTvSelect2.text = tab1.key
        mTvSelect2.tag = tab1.value
        mTvSelect1.text = tab2.key
        mTvSelect1.tag = tab2.value
        // The index and highlighting keep whatever the last click set, and the value follows that
        // tab.
        mCurrentSelectTabValue = when (mCurrentSelectTab) {
            0 -> tab0.value
            1 -> tab1.value
            else -> tab2.value
        }
    }

    fun setTitle(title : String){
        mTvTitle.text = title
    }

    /**
     * Replaces any earlier listener, since only one is stored.
     */
    fun setOnTabSelectListener(l : (String) -> Unit){
        mOnTabSelectListener = l
    }

}
