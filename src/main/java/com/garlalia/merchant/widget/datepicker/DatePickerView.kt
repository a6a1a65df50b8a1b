/*
 * Each of the six wheels is paired with a Calendar field and lists the values of range(field). A
 * wheel's current item is an offset from that range's first value. setDate writes a Calendar into
 * these offsets, and getDate reads them back. setFormat only changes wheel visibility and format,
 * so hidden wheels still feed getDate.
 */
package com.garlalia.merchant.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.garlalia.merchant.databinding.LayoutDatePickerViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Wheels for the fields of a SimpleDateFormat pattern (y, M, d, H, m, s); wheels whose letter the
 * pattern lacks are hidden. A day past the end of the picked month is cut to its last day.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = LayoutDatePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The order must match "yMdHms" in setFormat and the suffixes in init, since both index this
     * list by position.
     */
    private val wheels: List<Pair<WheelView, Int>> = listOf(
        binding.dpvWvDateYear to Calendar.YEAR,
        binding.dpvWvDateMonth to Calendar.MONTH,
        binding.dpvWvDateDay to Calendar.DAY_OF_MONTH,
        binding.dpvWvDateHours to Calendar.HOUR_OF_DAY,
        binding.dpvWvDateMinutes to Calendar.MINUTE,
        binding.dpvWvDateSeconds to Calendar.SECOND
    )
    private var format = DEFAULT_FORMAT

    init {
        val suffixes = listOf("年", "月", "日", "时", "分", "秒")
        wheels.forEachIndexed { i, (wheel, field) ->
            val (first, last) = range(field)
            wheel.setCyclic(false)
            wheel.setItemsVisibleCount(5)
            wheel.setTextSize(16f)
            // Each label is the value padded to two digits with the wheel's suffix appended.
            wheel.setAdapter(ArrayWheelAdapter((first..last).map { String.format(Locale.US, "%02d", it) + suffixes[i] }))
        }
        setFormat(DEFAULT_FORMAT)
        setDate(Date())
    }

    fun setFormat(pattern: String?) {
        format = if (pattern.isNullOrBlank()) DEFAULT_FORMAT else pattern
        "yMdHms".forEachIndexed { i, letter ->
            wheels[i].first.visibility = if (format.contains(letter)) View.VISIBLE else View.GONE
        }
    }

    fun setDate(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        wheels.forEach { (wheel, field) ->
            val (first, last) = range(field)
            // Calendar months run 0..11 while the wheel shows 1..12. June is 5, becomes 6, and
            // sits at item 5.
            val value = calendar.get(field) + if (field == Calendar.MONTH) 1 else 0
            // Values outside the range, such as years before 1900, are clamped to the nearest end.
            wheel.setCurrentItem(value.coerceIn(first, last) - first)
        }
    }

    fun getDate(): Date {
        val calendar = Calendar.getInstance().apply { clear() }
        wheels.forEach { (wheel, field) ->
            if (field == Calendar.DAY_OF_MONTH) return@forEach
            calendar.set(field, range(field).first + wheel.currentItem - if (field == Calendar.MONTH) 1 else 0)
        }
        val day = range(Calendar.DAY_OF_MONTH).first + binding.dpvWvDateDay.currentItem
        // Day item 30 gives 31. In a 28-day February this is cut to 28.
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        return calendar.time
    }

    fun getDateText(): String = SimpleDateFormat(format, Locale.getDefault()).format(getDate())

    /**
     * Blank or unparseable text gives null; DatePickerDialog then falls back to the current date.
     */
    fun parse(text: String?): Date? = try {
        if (text.isNullOrBlank()) null else SimpleDateFormat(format, Locale.getDefault()).parse(text)
    } catch (e: Exception) {
        null
    }

    private fun range(field: Int): Pair<Int, Int> = when (field) {
        // Computed on every call, so with current year Y the list ends at Y + 30.
        Calendar.YEAR -> FIRST_YEAR to Calendar.getInstance().get(Calendar.YEAR) + 30
        Calendar.MONTH -> 1 to 12
        Calendar.DAY_OF_MONTH -> 1 to 31
        Calendar.HOUR_OF_DAY -> 0 to 23
        else -> 0 to 59
    }

    companion object {
        const val DEFAULT_FORMAT = "yyyy-MM-dd"
        private const val FIRST_YEAR = 1900
    }
}
