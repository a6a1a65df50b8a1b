/*
 * Shows a pie chart of five channels' shares with MPAndroidChart. Each slice is coloured from a
 * fixed list and each value is printed with a percent sign. Rotation is turned off so the slices
 * stay where they are drawn.
 */
package com.garlalia.merchant.view.chart

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garlalia.merchant.R

class PieChartActivity : AppCompatActivity() {
    private val mPieChart by lazy { findViewById<PieChart>(R.id.pie_chart) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_pie)

        val entries = arrayListOf<PieEntry>()
        // The five values add up to 100, which is why the raw value can be shown directly as a
        // percentage.
        entries.add(PieEntry(16f, "应用宝"))
        entries.add(PieEntry(28f, "小米"))
        entries.add(PieEntry(19f, "华为"))
        entries.add(PieEntry(20f, "OPPO"))
        entries.add(PieEntry(17f, "VIVO"))
        // 设置 Pie DataSet
        val dataSet = PieDataSet(entries, "")
        // 颜色
        val color1 = 0xFFFBDB6F.toInt()
        val color2 = 0xFF59CB74.toInt()
        val color3 = 0xFF45A1FF.toInt()
        val color4 = 0xFF4CCCCB.toInt()
        val color5 = 0xFF9761E5.toInt()
        // Colours are matched to entries by position, so 应用宝 gets color1 and VIVO gets color5; a
        // sixth entry would start the list again.
        dataSet.colors = arrayListOf(color1, color2, color3, color4, color5)
        // 设置 pieData
        val data = PieData(dataSet)
        data.setDrawValues(true) // 设置 drawValues 为true
        data.setValueTextSize(12f)
        data.setValueTextColor(-0x1)
        // 百分号
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Float.toString keeps the decimal, so a value of 16 prints as 16.0%.
                return value.toString() + "%"
            }
        })
        mPieChart.description = Description().apply { text = "" }
        // 图例
        val legend = mPieChart.legend
        legend.form = Legend.LegendForm.CIRCLE
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        // 关闭旋转
        mPieChart.isRotationEnabled = false
        // 设置 chartData
        mPieChart.data = data
        mPieChart.invalidate()
    }
}
