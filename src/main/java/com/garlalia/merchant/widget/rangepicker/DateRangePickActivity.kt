/*
 * Lets the user choose a start and end date on a calendar. It returns the choice to the caller in
 * a RESULT_OK intent as "yyyy-MM-dd" strings under "start" and "end". If the user taps the title
 * action instead, it returns "is_all" set to true. A range passed in with both extras is parsed
 * and preselected. initData then limits the calendar to dates from 2021-01-01 through the end of
 * next year and scrolls to the start date. A tip is shown as a snackbar until the user taps its
 * action, which stores a flag in MMKV.
 */
package com.garlalia.merchant.widget.rangepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.hueyra.calendar.core.CalendarAdapter
import com.hueyra.calendar.core.CalendarView
import com.hueyra.calendar.core.OnDateSelectedListener
import com.garlalia.base_core.view.BaseActivity
import com.garlalia.base_core.view.BaseConfig
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.opensdk.MMKVOpenAPI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * 起始日期选择器页面
 */
class DateRangePickActivity : BaseActivity(), OnDateSelectedListener {

    // 日历控件
    private val mCvCalendar: CalendarView by lazy { findViewById(R.id.depa_cv_calendar) }

    // 开始日期和结束日期
    private var mSelectStartDate: Date? = null
    private var mSelectEndDate: Date? = null

    // 日历适配器
    private lateinit var mCalendarAdapter: CalendarAdapter

    // 日期和字符串的互相转换
    private val mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun getActivityBaseConfig() =
        BaseConfig(
            R.layout.activity_date_range_pick,
            BaseConfig.StatusBarMode.DARK
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * 标题栏右侧全部时间的点击事件
         */
        val stvTitle = findViewById<SimpleTitleView>(R.id.stv_title)
        stvTitle.setOnActionClickListener {
            // 全部日期
            val intent = Intent().apply { putExtra("is_all", true) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        setupSimpleTitleView(stvTitle)

        /**
         * 判断传参方式 yyyy-MM-dd
         */
        if (intent.hasExtra("start") && intent.hasExtra("end")) {
            try {
                val startTime = intent.getStringExtra("start")
                val endTime = intent.getStringExtra("end")
                // A null or malformed extra throws. The catch then clears both dates, so a
                // half-parsed range is never preselected.
                mSelectStartDate = mSimpleDateFormat.parse(startTime)
                mSelectEndDate = mSimpleDateFormat.parse(endTime)
            } catch (e: Exception) {
                mSelectStartDate = null
                mSelectEndDate = null
            }
        }

        initData()

        showNotice()
    }

    private fun initData() {

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val minValidDate = mSimpleDateFormat.parse("2021-01-01")
        // For example, a current year of 2024 allows dates up to 2025-12-31.
        val maxValidDate = mSimpleDateFormat.parse("${currentYear + 1}-12-31")

        mCalendarAdapter = mCvCalendar.adapter

        mCalendarAdapter.run {
            setOnCalendarSelectedListener(this@DateRangePickActivity)
            notify(false)
            single(false)
            valid(minValidDate, maxValidDate)
            // The preselection happens only when both dates parsed.
            if (mSelectStartDate != null && mSelectEndDate != null) {
                select(mSelectStartDate, mSelectEndDate)
            }
            range(minValidDate, maxValidDate)
            refresh()
        }

        // Today is filled in only after the adapter has been set up. It serves just as the scroll
        // target and is never sent to select, and the end date stays null.
        if (mSelectStartDate == null) {
            mSelectStartDate = Calendar.getInstance().time
        }
        scrollToSelectedPosition()
    }

    /**
     * 滚动到当前选中项
     */
    private fun scrollToSelectedPosition() {
        // 利用post来保证在绘制开始后再执行后续操作
        mCvCalendar.post {
            // 获取当前选中项为列表中的第几项，可能为负值
            var index = mCalendarAdapter.getDatePosition(mSelectStartDate)
            // The position is clamped into the list's range. A negative index becomes 0, and one
            // past the end becomes itemCount - 1.
            index = max(index, 0) // 将index设置为大于等于0的值
            index = min(index, mCalendarAdapter.itemCount - 1) // 将index设置为小于等于最大项数位置的值
            mCvCalendar.layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    /**
     * 操作提示, 点击不再提示后不再显示
     */
    private fun showNotice() {
        // Only the key's presence is checked. The stored "1" itself is never read.
        if (!MMKVOpenAPI.isContainsKey("MMKV_KEY_DATE_PICKER_PAGE_NO_MORE_NOTICE")) {
            Snackbar.make(findViewById(R.id.container), "点击选择起止时间或右上角全部时间.", Snackbar.LENGTH_LONG).setAction("不再提示") {
                MMKVOpenAPI.save("MMKV_KEY_DATE_PICKER_PAGE_NO_MORE_NOTICE", "1")
            }.show()
        }
    }

    /**
     * The adapter calls this once both ends of a range are picked, and the page finishes at once
     * with the formatted dates.
     */
    override fun onRangeSelected(start: Date, end: Date) {

        val intent =
            Intent().apply {
                putExtra("start", mSimpleDateFormat.format(start))
                putExtra("end", mSimpleDateFormat.format(end))
            }

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    /**
     * Nothing happens here; only range selections produce a result.
     */
    override fun onSingleSelected(date: Date) {
        // 不需要实现的方法
    }
}
