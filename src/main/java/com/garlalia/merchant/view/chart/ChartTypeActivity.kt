/*
 * Acts as a menu screen: four buttons share this activity as their click listener. onClick picks
 * which chart screen to start from the clicked view's id.
 */
package com.garlalia.merchant.view.chart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.garlalia.merchant.R

class ChartTypeActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_type)

        findViewById<Button>(R.id.cta_btn_line).setOnClickListener(this)
        findViewById<Button>(R.id.cta_btn_bar).setOnClickListener(this)
        findViewById<Button>(R.id.cta_btn_pie).setOnClickListener(this)
        findViewById<Button>(R.id.cta_btn_funnel).setOnClickListener(this)
    }

    /**
     * A null view or any other id matches no branch, so the click is ignored; each launch leaves
     * this screen underneath on the back stack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cta_btn_line -> {
                startActivity(Intent(this, LineChartActivity::class.java))
            }
            R.id.cta_btn_bar -> {
                startActivity(Intent(this, BarChartActivity::class.java))
            }
            R.id.cta_btn_pie -> {
                startActivity(Intent(this, PieChartActivity::class.java))
            }
            R.id.cta_btn_funnel -> {
                startActivity(Intent(this, FunnelChartActivity::class.java))
            }
        }
    }
}
