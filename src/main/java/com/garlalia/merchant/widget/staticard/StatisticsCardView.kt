/*
 * Shows a titled card of title-value statistics, laid out two per row, with rows past the second
 * kept in a collapsible section. setStatisticsData pairs the list through parseToLrList and
 * inflates one item_statistics_card row per pair. The first two rows go into the visible container
 * and the rest go into the extra one. A more button toggles the extra container and rotates its
 * arrow, and removeAll clears both containers and restores the collapsed state. Tapping a filled
 * cell passes its entity to the setOnItemClickListener callback, which is read at tap time.
 */
package com.garlalia.merchant.widget.staticard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R

class StatisticsCardView : LinearLayout {
    private lateinit var mSclTvTitle: TextView
    private lateinit var mSclLlContent: LinearLayout
    private lateinit var mSclLlContentExtra: LinearLayout
    private lateinit var mSclFlMore: FrameLayout
    private lateinit var mSclTvMoreText: TextView
    private lateinit var mSclIvMoreArrow: ImageView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_statistics_card, this)
        mSclTvTitle = findViewById(R.id.scl_tv_title)
        mSclLlContent = findViewById<LinearLayout>(R.id.scl_ll_content)
        mSclLlContentExtra = findViewById<LinearLayout>(R.id.scl_ll_content_extra)
        mSclFlMore = findViewById<FrameLayout>(R.id.scl_fl_more)
        mSclTvMoreText = findViewById(R.id.scl_tv_more_text)
        mSclIvMoreArrow = findViewById(R.id.scl_iv_more_arrow)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_statistics_card, this)
        mSclTvTitle = findViewById(R.id.scl_tv_title)
        mSclLlContent = findViewById<LinearLayout>(R.id.scl_ll_content)
        mSclLlContentExtra = findViewById<LinearLayout>(R.id.scl_ll_content_extra)
        mSclFlMore = findViewById<FrameLayout>(R.id.scl_fl_more)
        mSclTvMoreText = findViewById(R.id.scl_tv_more_text)
        mSclIvMoreArrow = findViewById(R.id.scl_iv_more_arrow)
    }

    fun setTitle(title: String) {
        mSclTvTitle.text = title
    }

    /**
     * Returns the card to its empty, collapsed state. The arrow animation is cancelled first, so a
     * running rotation cannot turn the arrow back after the reset.
     */
    fun removeAll() {
        mSclLlContent.removeAllViews()
        mSclLlContentExtra.removeAllViews()
        mSclLlContentExtra.visibility = View.GONE
        mSclFlMore.visibility = View.GONE
        mSclTvMoreText.text = "点击查看更多"
        mSclIvMoreArrow.animate().cancel()
        mSclIvMoreArrow.rotation = 0f
    }

    private var mOnItemClickListener: ((StatiDataEntity) -> Unit)? = null

    fun setStatisticsData(list: List<StatiDataEntity>) {
        // An empty list changes nothing, so any earlier rows stay on screen; removeAll is what
        // clears them.
        if (list.isNotEmpty()) {
            mSclLlContent.removeAllViews()
            mSclLlContentExtra.removeAllViews()
            // More than four items means more than two rows. For example, five items give rows
            // [0,1], [2,3] and [4], so the third row lands in the hidden container and the toggle
            // is needed.
            if (list.size > 4) {
                mSclFlMore.visibility = View.VISIBLE
                // The toggle checks the extra container's current visibility on each tap instead
                // of keeping its own flag.
                mSclFlMore.onClick {
                    if (mSclLlContentExtra.visibility == View.VISIBLE) {
                        mSclLlContentExtra.visibility = View.GONE
                        mSclTvMoreText.text = "点击查看更多"
                        mSclIvMoreArrow.animate().setDuration(300).rotation(0f).start()
                    } else {
                        mSclLlContentExtra.visibility = View.VISIBLE
                        mSclTvMoreText.text = "点击收起"
                        mSclIvMoreArrow.animate().setDuration(300).rotation(180f).start()
                    }
                }
            } else {
                mSclFlMore.visibility = View.GONE
            }
            val parseToLrList = parseToLrList(list)

            for (index in parseToLrList.indices) {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_statistics_card, null)
                val leftLayout = itemView.findViewById<LinearLayout>(R.id.scli_ll_left)
                val leftKey = itemView.findViewById<TextView>(R.id.scli_tv_left_key)
                val leftValue = itemView.findViewById<TextView>(R.id.scli_tv_left_value)
                val latRightLayout = itemView.findViewById<LinearLayout>(R.id.scli_ll_right)
                val rightKey = itemView.findViewById<TextView>(R.id.scli_tv_right_key)
                val rightValue = itemView.findViewById<TextView>(R.id.scli_tv_right_value)

                val lrData = parseToLrList[index]
                // Only slots that hold data get text and a click handler. With an odd count, the
                // last row's right slot is left untouched.
                if (lrData.leftData != null) {
                    leftKey.text = lrData.leftData?.title
                    leftValue.text = lrData.leftData?.value
                    leftLayout.onClick {
                        mOnItemClickListener?.invoke(lrData.leftData!!)
                   }
                }
                if (lrData.rightData != null) {
                    rightKey.text = lrData.rightData?.title
                    rightValue.text = lrData.rightData?.value
                    latRightLayout.onClick {
                        mOnItemClickListener?.invoke(lrData.rightData!!)
                    }
                }
                // Rows 0 and 1, which hold items 0 to 3, are always visible; later rows go into
                // the collapsible container.
                if (index < 2) {
                    mSclLlContent.addView(itemView)
                } else {
                    mSclLlContentExtra.addView(itemView)
                }
            }
        }
    }

    fun setOnItemClickListener(l: (StatiDataEntity) -> Unit) {
        this.mOnItemClickListener = l
    }

    /**
     * Even positions start a new row as its left cell, and odd positions fill the right cell of
     * the row just added, so last() always finds a row. It also writes each item's list position
     * into its index field, which changes the caller's entities.
     */
    private fun parseToLrList(list: List<StatiDataEntity>):  MutableList<LeftAndRightStatisticsData> {
        val parseToLrList = mutableListOf<LeftAndRightStatisticsData>()
        for (index in list.indices) {
            val itemData = list[index]
            itemData.index = index
            if (index % 2 == 0) {
                parseToLrList.add(LeftAndRightStatisticsData(itemData, null))
            } else {
                parseToLrList.last().rightData = itemData
            }
        }
        return parseToLrList
    }

    /**
     * One card row: leftData is set for every row, and rightData is null only in the last row of
     * an odd-length list.
     */
    inner class LeftAndRightStatisticsData(
        var leftData: StatiDataEntity?,
        var rightData: StatiDataEntity?,
    )
}
