/*
 * Inflates a four-stage funnel layout into this ConstraintLayout and binds, for each stage, a
 * funnel label, a legend key, a legend value and a dot view. The only write path is setChartData,
 * which copies list entries in order into the stage with the same position. The fourth stage is
 * the only one whose visibility the code changes, so it can show three or four stages.
 */
package com.garlalia.merchant.widget.charts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlalia.merchant.R

class FunnelChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Legend rows: stage N's key and value come from list entry N-1.
     */
    private lateinit var mTvLegend1Key: TextView
    private lateinit var mTvLegend1Value: TextView
    private lateinit var mTvLegend2Key: TextView
    private lateinit var mTvLegend2Value: TextView
    private lateinit var mTvLegend3Key: TextView
    private lateinit var mTvLegend3Value: TextView
    private lateinit var mTvLegend4Key: TextView
    private lateinit var mTvLegend4Value: TextView

    /**
     * Funnel labels show only the entry's value, so the same value text also appears in the legend
     * value for that stage.
     */
    private lateinit var mTvFunnel1: TextView
    private lateinit var mTvFunnel2: TextView
    private lateinit var mTvFunnel3: TextView
    private lateinit var mTvFunnel4: TextView

    /**
     * Dot views; setChartData changes only the fourth one, to match the fourth stage.
     */
    private lateinit var mVDotView1: View
    private lateinit var mVDotView2: View
    private lateinit var mVDotView3: View
    private lateinit var mVDotView4: View
    /**
     * The inflate must run before any findViewById, because the ids only exist as children after
     * layout_funnel_chart is attached to this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_funnel_chart, this)
        mTvFunnel1 = findViewById(R.id.tv_funnel_1)
        mTvFunnel2 = findViewById(R.id.tv_funnel_2)
        mTvFunnel3 = findViewById(R.id.tv_funnel_3)
        mTvFunnel4 = findViewById(R.id.tv_funnel_4)

        mTvLegend1Key = findViewById(R.id.tv_legend1_key)
        mTvLegend1Value = findViewById(R.id.tv_legend1_value)
        mTvLegend2Key = findViewById(R.id.tv_legend2_key)
        mTvLegend2Value = findViewById(R.id.tv_legend2_value)
        mTvLegend3Key = findViewById(R.id.tv_legend3_key)
        mTvLegend3Value = findViewById(R.id.tv_legend3_value)
        mTvLegend4Key = findViewById(R.id.tv_legend4_key)
        mTvLegend4Value = findViewById(R.id.tv_legend4_value)

        mVDotView1 = findViewById(R.id.iv_dot1)
        mVDotView2 = findViewById(R.id.iv_dot2)
        mVDotView3 = findViewById(R.id.iv_dot3)
        mVDotView4 = findViewById(R.id.iv_dot4)
    }

    /**
     * 设置漏斗图数据
     */
    fun setChartData(list: List<ChartDataEntity>) {
        // An empty list returns without touching any view, so all text and the fourth stage's
        // visibility stay as they were.
        if (list.isNotEmpty()) {
            val chartDataEntity1 = list[0]
            mTvFunnel1.text = chartDataEntity1.value
            mTvLegend1Key.text = chartDataEntity1.key
            mTvLegend1Value.text = chartDataEntity1.value

            // Entries 2 and 3 are only written when present; when absent, their views keep
            // whatever text they already had.
            if (list.size > 1) {
                val chartDataEntity2 = list[1]
                mTvFunnel2.text = chartDataEntity2.value
                mTvLegend2Key.text = chartDataEntity2.key
                mTvLegend2Value.text = chartDataEntity2.value
            }

            if (list.size > 2) {
                val chartDataEntity3 = list[2]
                mTvFunnel3.text = chartDataEntity3.value
                mTvLegend3Key.text = chartDataEntity3.key
                mTvLegend3Value.text = chartDataEntity3.value
            }

            // Example: a list of 3 takes the else branch, so all four fourth-stage views are GONE;
            // a list of 5 shows the fourth stage and ignores entry 5.
            if (list.size > 3) {
                val chartDataEntity4 = list[3]
                mTvFunnel4.text = chartDataEntity4.value
                mTvLegend4Key.text = chartDataEntity4.key
                mTvLegend4Value.text = chartDataEntity4.value

                mTvFunnel4.visibility = View.VISIBLE
                mVDotView4.visibility = View.VISIBLE
                mTvLegend4Key.visibility = View.VISIBLE
                mTvLegend4Value.visibility = View.VISIBLE
            } else {
                mTvFunnel4.visibility = View.GONE
                mVDotView4.visibility = View.GONE
                mTvLegend4Key.visibility = View.GONE
                mTvLegend4Value.visibility = View.GONE
            }
        }
    }
}
