/*
 * Shows clue statistics as four summary tiles, a funnel chart and a bar chart of deal counts, all
 * fed through LiveData from ClueHomeVM. onCreate wires the title action and swipe refresh, draws
 * the tiles with blank values, sets the tab data of both charts, registers observers and then
 * calls onRefresh. onRefresh reads each chart's selected tab value, so initChartTitle runs before
 * it. Switching a tab shows the loading indicator and reloads only that chart; the funnel and
 * order observers hide it again and swap between the chart and its empty view.
 */
package com.garlalia.merchant.view.clue

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueHomeTopStatisticsEntity
import com.garlalia.merchant.databinding.ActivityCustomerBinding
import com.garlalia.merchant.view.clue.add.ClueAddActivity
import com.garlalia.merchant.viewmodel.clue.ClueHomeVM
import com.garlalia.merchant.widget.charts.ChartDataEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max

@AndroidEntryPoint(BaseBindingActivity::class)
class ClueHomeActivity : Hilt_ClueHomeActivity<ActivityCustomerBinding>(), SwipeRefreshLayout.OnRefreshListener {

    override fun getActivityBaseConfig(): BaseConfig = BaseConfig(BaseConfig.StatusBarMode.DARK, Color.WHITE)

    /**
     * Created on first use through ViewModelProvider scoped to this activity, so the same view
     * model instance is kept across configuration changes.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this)[ClueHomeVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setOnActionClickListener {
            startActivity(Intent(this, ClueAddActivity::class.java))
        }

        setupSimpleTitleView(mBinding.stvTitle)

        mBinding.srlRefresh.setOnRefreshListener(this)

        // Draws the four tiles with empty values so the row is laid out before the statistics
        // arrive.
        initClueList(null)
        initChartTitle()

        initObserve()
        onRefresh()
    }

    /**
     * Called both by the swipe gesture and once from onCreate; it passes the current tab value of
     * the funnel and of the bar chart so one request covers both charts.
     */
    override fun onRefresh() {
        mViewModel.getStatisticsData(
            mBinding.ctvFunnel.getCurrentSelectTabValue(),
            mBinding.ctvBarchart.getCurrentSelectTabValue()
        )
    }

    private fun initObserve() {
        // The view model's loading flag drives the pull-to-refresh spinner directly.
        mViewModel.loadingLD.observe(this) {
            mBinding.srlRefresh.isRefreshing = it
        }

        // Only successful results rebuild the tiles; on failure the tiles keep whatever values
        // they last showed.
        mViewModel.topStaDataLD.observe(this) {
            if (it.isSuccess()) {
                initClueList(it.data)
            }
        }

        // An empty list hides the chart with INVISIBLE rather than GONE, so it keeps its layout
        // space while the empty view is shown.
        mViewModel.funnelStaDataLD.observe(this) {
            hideLoading()
            if (it.isNotEmpty()) {
                mBinding.fcvFunnel.setChartData(it)
                mBinding.fcvFunnel.visibility = View.VISIBLE
                mBinding.funnelEmpty.visibility = View.GONE
            } else {
                mBinding.fcvFunnel.visibility = View.INVISIBLE
                mBinding.funnelEmpty.visibility = View.VISIBLE
            }
        }

        mViewModel.orderStaDataLD.observe(this) {
            hideLoading()
            if (it.isNotEmpty()) {
                initBarChart(it)
                mBinding.bcBarchart.visibility = View.VISIBLE
                mBinding.barchartEmpty.visibility = View.GONE
            } else {
                mBinding.bcBarchart.visibility = View.INVISIBLE
                mBinding.barchartEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 初始化线索列表数据
     */
    private fun initClueList(entity: ClueHomeTopStatisticsEntity?) {
        // Clears old tiles first, so repeated calls replace the row instead of appending four more
        // tiles each time.
        mBinding.llClue.removeAllViews()

        //待分配线索数
        setClueTopItem(
            "待分配线索", entity?.clue_all ?: "",
            R.mipmap.ic_clue_top_1,
            ClueDistListActivity::class.java
        )
        //我的线索
        setClueTopItem(
            "我的线索", entity?.clue_my ?: "",
            R.mipmap.ic_clue_top_2,
            ClueMyListActivity::class.java
        )
        //下属线索
        setClueTopItem(
            "下属线索", entity?.clue_my_branch ?: "",
            R.mipmap.ic_clue_top_3,
            ClueMyListActivity::class.java
        )

        //我的学员
        setClueTopItem("我的学员", entity?.student_my ?: "",
            R.mipmap.ic_clue_top_4,
            ClueMyStuListActivity::class.java)
    }

    /**
     * 添加顶部线索统计项，点击跳转到对应列表
     */
    private fun setClueTopItem(title: String, value: String, bgRes: Int, cls: Class<*>) {
        // Inflated without a parent, so layout params declared on the item's root are not applied
        // when it is added to the row.
        val view = LayoutInflater.from(this).inflate(R.layout.item_customer_clue, null)
        val ivBg: ImageView = view.findViewById(R.id.cci_iv_bg)
        val tvTitle: TextView = view.findViewById(R.id.cci_tv_title)
        val tvValue: TextView = view.findViewById(R.id.cci_tv_value)


        ivBg.setImageResource(bgRes)
        tvTitle.text = title
        tvValue.text = value

        // Both "我的线索" and "下属线索" open ClueMyListActivity, and the is_my extra tells them apart;
        // the other tiles get no extra. The title literals here must match those passed in
        // initClueList.
        view.onClick {
            val intent = Intent(this, cls)
            if (title == "我的线索") {
                intent.putExtra("is_my", true)
            }
            if (title == "下属线索") {
                intent.putExtra("is_my", false)
            }
            startActivity(intent)
        }

        mBinding.llClue.addView(view)
    }

    /**
     * 初始化图表Tab数据
     */
    private fun initChartTitle() {
        // The same three tab entities are given to both tab views, so the funnel and bar chart
        // offer identical periods.
        val entity1 = ChartDataEntity("本周", "5")
        val entity2 = ChartDataEntity("本月", "1")
        val entity3 = ChartDataEntity("全年", "3")

        mBinding.ctvFunnel.setTabData(entity1, entity2, entity3)
        mBinding.ctvBarchart.setTabData(entity1, entity2, entity3)

        // Each tab listener receives the selected value and reloads only its own chart.
        mBinding.ctvFunnel.setOnTabSelectListener {
            showLoading()
            mViewModel.getClueFunnelData(it)
        }

        mBinding.ctvBarchart.setOnTabSelectListener {
            showLoading()
            mViewModel.getClueOrderData(it)
        }
    }

    /**
     * 转化成交单数-柱状图
     */
    private fun initBarChart(chartData: List<ChartDataEntity>) {
        // Bars are placed at x = 1..n rather than 0..n-1 so there is a free slot on each side of
        // the axis. Keys containing 周 keep only the text before the first 周, so "3周" is labelled
        // "3". Values go through toFloat, so a non-numeric value throws.
        var maxValue = 0f
        val values = ArrayList<BarEntry>()
        val index2TextMap = mutableMapOf<Int, String>()
        repeat(chartData.size) {
            val index = it + 1
            val key = chartData[it].key
            if (key.contains("周")) {
                index2TextMap[index] = key.split("周")[0]
            } else {
                index2TextMap[index] = key
            }
            val value = chartData[it].value.toFloat()
            values.add(BarEntry(index.toFloat(), value))
            maxValue = max(maxValue, value)
        }
        // The data set label is empty; the legend is disabled below anyway.
        val dataSet = BarDataSet(values, "")
        //柱状图点击是否高亮
        dataSet.isHighlightEnabled = false
        //设置数值颜色
        dataSet.valueTextColor = Color.parseColor("#999999")
        dataSet.setGradientColor(Color.parseColor("#3CB780"), Color.parseColor("#7AC976"))
        // yValue数值格式化
        dataSet.valueFormatter = object : ValueFormatter() {
            // Zero or negative bars get no value label, while 4.0 is shown as "4单".
            override fun getFormattedValue(value: Float): String {
                return if (value > 0) {
                    "${value.toInt()}单"
                } else {
                    ""
                }
            }
        }
        val barData = BarData(dataSet)
        //柱状图宽度
        barData.barWidth = if (values.size >= 12) 0.65f else 0.4f

        mBinding.bcBarchart.apply {
            //不允许缩放
            setScaleEnabled(false)
            //隐藏图例
            legend.isEnabled = false
            //不显示右侧坐标
            axisRight.isEnabled = false
            description.isEnabled = false

            //最大值大于5时自动缩放坐标范围
            isAutoScaleMinMaxEnabled = maxValue > 5

            xAxis.apply {
                //X轴位置在底部
                position = XAxis.XAxisPosition.BOTTOM
                //坐标字体大小
                textSize = 10f
                //不显示网格线
                setDrawGridLines(false)
                //坐标字体颜色
                textColor = Color.parseColor("#999999")
                axisLineColor = Color.parseColor("#e5e5e5")

                // The axis spans one slot beyond each end of the data; for 7 entries it runs from
                // 0 to 8.
                axisMaximum = values.size + 1f
                axisMinimum = 0f

                //间隔
                granularity = 1f
                //最多显示12个数据
                labelCount = 12
                //文字进行 特定转换
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Maps the integer x position back to the trimmed key; positions 0 and
                        // n+1, which have no entry, get a blank label.
                        val index = value.toInt()
                        return if (index2TextMap.containsKey(index)) {
                            index2TextMap[index].toString()
                        } else {
                            ""
                        }
                    }
                }
            }

            axisLeft.apply {
                //坐标text字体大小
                textSize = 12f
                // The y axis is at least 7 high, leaving headroom of 5 above larger maxima: a
                // maximum of 3 gives 7, and a maximum of 10 gives 15.
                axisMaximum = if (maxValue < 7) 7f else (maxValue + 5f)
                axisMinimum = 0f
                gridColor = Color.parseColor("#e5e5e5")
                //不显示坐标线
                axisLineColor = Color.TRANSPARENT
                textColor = Color.parseColor("#999999")
                //设置网格线为虚线，三个参数分别为虚线长度、虚线间隔、虚线的开始点
                enableGridDashedLine(10f, 10f, 0f)
                //y坐标显示为整数
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return value.toInt().toString()
                    }
                }
            }

            // New data is set only after all axis settings, and invalidate redraws the chart with
            // it.
            setData(barData)
            invalidate()
        }
    }
}
