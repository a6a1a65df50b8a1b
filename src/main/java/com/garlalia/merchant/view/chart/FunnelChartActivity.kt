/*
 * Fills a FunnelChart with five named, coloured stages of an order flow, from browsing through to
 * a completed trade. The stages are built in flow order and then reversed before being handed to
 * the chart.
 */
package com.garlalia.merchant.view.chart

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garlalia.merchant.R
import com.garlalia.merchant.widget.funnel.FunnelChart
import com.garlalia.merchant.widget.funnel.FunnelData

class FunnelChartActivity: AppCompatActivity() {
    private val mFunnelChart by lazy { findViewById<FunnelChart>(R.id.funnel_chart) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_funnel)

        val list = arrayListOf<FunnelData>()
        // 颜色
        val colorMap = 0xFFFBDB6F.toInt() // 浏览网站
        val colorCart = 0xFF59CB74.toInt() // 购物车
        val colorCreation = 0xFF45A1FF.toInt() // 生成订单
        val colorPayment = 0xFF4CCCCB.toInt() // 支付
        val colorCompelete = 0xFF9761E5.toInt() // 交易完成

        list.add(FunnelData(colorMap, "浏览网站"))
        list.add(FunnelData(colorCart, "购物车"))
        list.add(FunnelData(colorCreation, "生成订单"))
        list.add(FunnelData(colorPayment, "支付"))
        list.add(FunnelData(colorCompelete, "交易完成"))

        // reverse() flips the list in place and apply hands back that same list, so the chart
        // receives 交易完成 first and 浏览网站 last.
        mFunnelChart.setChartData(list.apply { reverse() })
    }
}
