/*
 * Shows a grouped bar chart comparing two payment channels over nine months with MPAndroidChart.
 * onCreate builds one BarDataSet per channel and joins both in a BarData. It then lets groupBars
 * lay each pair side by side and sets up the axes, legend and description. Finally it assigns the
 * data and calls invalidate. All values are fixed in code.
 */
package com.garlalia.merchant.view.chart

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garlalia.merchant.R

class BarChartActivity : AppCompatActivity() {
    /**
     * The lookup runs on first access, so the chart must not be used before setContentView has
     * inflated the layout.
     */
    private val mBarChart by lazy { findViewById<BarChart>(R.id.bar_chart) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_bar)

        // x,y轴
        val alipayEntries = mutableListOf<BarEntry>()
        // groupBars later rewrites each entry's x from its index, so list order, not these x
        // values, decides which group a bar lands in.
        alipayEntries.add(BarEntry(1f, 2.2f))
        alipayEntries.add(BarEntry(2f, 3.1f))
        alipayEntries.add(BarEntry(3f, 7.9f))
        alipayEntries.add(BarEntry(4f, 5.7f))
        alipayEntries.add(BarEntry(5f, 6.5f))
        alipayEntries.add(BarEntry(6f, 6.1f))
        alipayEntries.add(BarEntry(7f, 4.5f))
        alipayEntries.add(BarEntry(8f, 3.1f))
        alipayEntries.add(BarEntry(9f, 4.2f))
        // 创建 dataSet
        val alipayDataSet = BarDataSet(alipayEntries, "支付宝")
        alipayDataSet.color = 0xFF1890FF.toInt()
        alipayDataSet.valueTextColor = -0x10000
        alipayDataSet.valueTextSize = 12f
        // 第二组数据
        val wechatEntries = mutableListOf<BarEntry>()
        wechatEntries.add(BarEntry(1f, 1.2f))
        wechatEntries.add(BarEntry(2f, 2.1f))
        wechatEntries.add(BarEntry(3f, 6.8f))
        wechatEntries.add(BarEntry(4f, 7.7f))
        wechatEntries.add(BarEntry(5f, 5.5f))
        wechatEntries.add(BarEntry(6f, 6.1f))
        wechatEntries.add(BarEntry(7f, 3.5f))
        wechatEntries.add(BarEntry(8f, 7.1f))
        wechatEntries.add(BarEntry(9f, 5.2f))
        // 创建 dataSet
        val wechatDataSet = BarDataSet(wechatEntries, "微信支付")
        wechatDataSet.color = 0xFF59CB74.toInt()
        wechatDataSet.valueTextColor = -0x10000
        wechatDataSet.valueTextSize = 12f
        // 添加到数据
        val barData = BarData(alipayDataSet, wechatDataSet)
        barData.barWidth = 0.3f // 柱状宽度
        // Starting at 0.5 with 1-unit groups puts group n between n - 0.5 and n + 0.5, so the
        // first pair sits either side of x = 1, centred under label 1.
        val groupX = 0.5f // 起点位置
        val groupSpace = 0.3f // 多组柱状图的间距
        // Works out to about 0.05 in float. Each group then takes (0.3 + 0.05) * 2 + 0.3 = 1 x
        // unit.
        val barSpace = (1 - groupSpace) / 2 - barData.barWidth // 单个柱状图的间距
        // Needs barWidth set beforehand; if the width or spacing change so that a group no longer
        // totals 1 unit, the groups drift off the month labels.
        barData.groupBars(groupX, groupSpace, barSpace)
        // x轴 设置
        mBarChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        mBarChart.xAxis.textSize = 10f
        mBarChart.xAxis.setDrawGridLines(false)// 不绘制网格线
        mBarChart.xAxis.axisMaximum = 12f
        mBarChart.xAxis.axisMinimum = 0f
        // Whole-number steps keep the labels on the group centres, so toInt in the formatter names
        // the right month; the axis runs to 12 while the data stops at 9.
        mBarChart.xAxis.granularity = 1f
        mBarChart.xAxis.labelCount = 12
        mBarChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Blanks the origin so no month 0 label appears.
                if (value == 0f) return ""
                return "${value.toInt()}月"
            }
        }
        // y轴 设置
        mBarChart.axisRight.isEnabled = false
        mBarChart.axisLeft.textSize = 12f
        mBarChart.axisLeft.axisMaximum = 12f
        mBarChart.axisLeft.gridColor = 0xFFDDDDDD.toInt() //网格线颜色
        mBarChart.axisLeft.enableGridDashedLine(20f, 20f, 0f) // 网格线虚线
        mBarChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates, so a tick at 2.5 would read 2万.
                return "${value.toInt()}万"
            }
        }
        // 图例说明 设置
        val legend = mBarChart.legend
        legend.form = Legend.LegendForm.SQUARE
        legend.textSize = 15f
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        mBarChart.description = Description().apply { text = "" }
        mBarChart.data = barData
        mBarChart.isScaleEnabled = false // 禁止缩放
        mBarChart.invalidate()
    }
}
