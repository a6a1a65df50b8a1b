/*
 * Shows one smoothed, filled line of nine monthly sales values with MPAndroidChart. onCreate
 * builds the entries and styles a LineDataSet, then sets up the x and y axes and the legend. It
 * assigns the data and then starts a draw animation. Unlike the other chart screens it extends
 * BaseActivity. It opts out of the base configuration twice: by a call before super.onCreate and
 * by returning null from getActivityBaseConfig.
 */
package com.garlalia.merchant.view.chart

import android.os.Bundle
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R

class LineChartActivity : BaseActivity() {
    /**
     * Assigned right after setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLineChart: LineChart

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept ahead of super.onCreate so the setting is already in place when
        // BaseActivity.onCreate runs.
        setActivityBaseConfigUnable()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_line)

        mLineChart = findViewById(R.id.line_chart)

        // x,y轴
        val lnt = mutableListOf<Entry>()
        // Entries go in ascending x order, as LineDataSet expects; here x is the month number
        // itself, with no grouping step.
        lnt.add(Entry(1f, 1.2f))
        lnt.add(Entry(2f, 3.1f))
        lnt.add(Entry(3f, 7.9f))
        lnt.add(Entry(4f, 5.7f))
        lnt.add(Entry(5f, 6.5f))
        lnt.add(Entry(6f, 4.1f))
        lnt.add(Entry(7f, 2.5f))
        lnt.add(Entry(8f, 3.1f))
        lnt.add(Entry(9f, 4.2f))
        // 创建DataSet
        val set = LineDataSet(lnt, "销售业绩")
        set.color = 0xFF1890FF.toInt() // 折线颜色
        set.valueTextColor = -0x10000 // 数值文字颜色
        set.lineWidth = 1f // 折线宽度，单位dp
        set.valueTextSize = 12f // 数值文字大小
        set.mode = LineDataSet.Mode.CUBIC_BEZIER // 平滑曲线
        set.setDrawFilled(true) // 折线下方填充色
        val data = LineData(set)
        // ----------------x轴 ---------start
        mLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mLineChart.xAxis.textSize = 10f
        mLineChart.xAxis.setDrawGridLines(false)// 是否绘制网格线
        mLineChart.xAxis.axisMaximum = 12f
        mLineChart.xAxis.axisMinimum = 0f
        // The formatter truncates with toInt, so a tick at 2.5 would print 2月; 0 is blanked so the
        // origin carries no month label.
        mLineChart.xAxis.labelCount = 12// 标签数量
        mLineChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (value == 0f) return ""
                return "${value.toInt()}月"
            }
        }
        //----------------x轴 ---------end
        //----------------y轴 ---------start
        mLineChart.axisRight.isEnabled = false // 不绘制右边Y轴
        mLineChart.axisLeft.textSize = 10f // Y轴字体大小
        mLineChart.axisLeft.axisMaximum = 12f
        mLineChart.axisLeft.gridColor = 0xFFDDDDDD.toInt() // 网格线颜色
        mLineChart.axisLeft.enableGridDashedLine(20f, 20f, 0f) // 网格线虚线
        mLineChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Zero is blanked here too, so the y origin shows no 0万 label, which the bar
                // chart's y formatter does print.
                if (value == 0f) return ""
                return "${value.toInt()}万"
            }
        }
        //----------------y轴 ---------end
        //----------------图例说明 ---------start
        val l = mLineChart.legend
        l.form = Legend.LegendForm.CIRCLE
        l.textSize = 15f
        l.horizontalAlignment =
            Legend.LegendHorizontalAlignment.CENTER//设置图例居中
        //----------------图例说明 ---------end
        mLineChart.description = Description().apply { text = "" }
        mLineChart.data = data
        mLineChart.isScaleEnabled = false
        // 1.5秒内完成折线的描绘动画
        mLineChart.animateXY(1500, 1500)
        mLineChart.invalidate()
    }

    /**
     * Returning null supplies no base configuration to BaseActivity.
     */
    override fun getActivityBaseConfig(): BaseConfig? = null
}
