// Stand-in for the hueyra calendar's CalendarAdapter (com.hueyra.calendar, no public artifact): one item per month of its range; tapping valid days picks a day or a start/end range.
package com.hueyra.calendar.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Every date it stores is cut to midnight in the default time zone, so equals, before and after
 * compare whole days. range sets the first and last month shown, swapping them if given in
 * reverse, and getDatePosition counts months from that first month, so a date before it gives a
 * negative position. Each month item is a title, a Sunday-first weekday header and a six-by-seven
 * grid; binding shifts day numbers by the weekday of the 1st and blanks cells outside the month.
 * select and each tap end in report, which calls the listener only once a single day, or both ends
 * of a range, are set; select skips it while notify(false) holds.
 */
public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_INVALID = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF3CB780;
    private static final int COLOR_IN_RANGE = 0x333CB780;

    private OnDateSelectedListener mListener;
    private boolean mNotify = true;
    private boolean mSingle;
    private Date mValidMin;
    private Date mValidMax;
    private Date mRangeStart = startOfMonth(new Date());
    private Date mRangeEnd = mRangeStart;
    private Date mStart;
    private Date mEnd;

    public void setOnCalendarSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public void notify(boolean notify) {
        mNotify = notify;
    }

    public void single(boolean single) {
        mSingle = single;
    }

    public void valid(Date min, Date max) {
        mValidMin = min == null ? null : startOfDay(min);
        mValidMax = max == null ? null : startOfDay(max);
    }

    public void select(Date start, Date end) {
        mStart = start == null ? null : startOfDay(start);
        mEnd = mSingle || end == null ? null : startOfDay(end);
        if (mStart != null && mEnd != null && mEnd.before(mStart)) {
            Date swap = mStart;
            mStart = mEnd;
            mEnd = swap;
        }
        if (mNotify) {
            report();
        }
    }

    public void range(Date from, Date to) {
        Date first = startOfMonth(from);
        Date last = startOfMonth(to);
        mRangeStart = last.before(first) ? last : first;
        mRangeEnd = last.before(first) ? first : last;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public int getDatePosition(Date date) {
        if (date == null) {
            return -1;
        }
        return monthsBetween(mRangeStart, date);
    }

    @Override
    public int getItemCount() {
        return monthsBetween(mRangeStart, mRangeEnd) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MonthHolder holder = (MonthHolder) viewHolder;
        Calendar month = Calendar.getInstance();
        month.setTime(mRangeStart);
        month.add(Calendar.MONTH, position);
        holder.title.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int cell = 0; cell < 42; cell++) {
            TextView view = holder.cells[cell];
            int day = cell - offset + 1;
            view.setOnClickListener(null);
            view.setBackgroundColor(Color.TRANSPARENT);
            if (day < 1 || day > days) {
                view.setText("");
                continue;
            }
            Calendar c = (Calendar) month.clone();
            c.set(Calendar.DAY_OF_MONTH, day);
            Date date = c.getTime();
            view.setText(String.valueOf(day));
            if (!isValid(date)) {
                view.setTextColor(COLOR_INVALID);
                continue;
            }
            boolean edge = date.equals(mStart) || date.equals(mEnd);
            boolean inside = mStart != null && mEnd != null && date.after(mStart) && date.before(mEnd);
            view.setTextColor(edge ? Color.WHITE : COLOR_TEXT);
            if (edge) {
                view.setBackgroundColor(COLOR_SELECTED);
            } else if (inside) {
                view.setBackgroundColor(COLOR_IN_RANGE);
            }
            view.setOnClickListener(v -> onDayClick(date));
        }
    }

    private void onDayClick(Date date) {
        if (mSingle) {
            mStart = date;
            mEnd = null;
        } else if (mStart == null || mEnd != null || date.before(mStart)) {
            mStart = date;
            mEnd = null;
        } else {
            mEnd = date;
        }
        notifyDataSetChanged();
        report();
    }

    private void report() {
        if (mListener == null || mStart == null) {
            return;
        }
        if (mSingle) {
            mListener.onSingleSelected(mStart);
        } else if (mEnd != null) {
            mListener.onRangeSelected(mStart, mEnd);
        }
    }

    private boolean isValid(Date date) {
        return (mValidMin == null || !date.before(mValidMin)) && (mValidMax == null || !date.after(mValidMax));
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static Date startOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(startOfDay(date));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    private static int monthsBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    private static final class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView[] cells = new TextView[42];

        MonthHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            int cellHeight = (int) (44 * density);
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(COLOR_TEXT);
            title.setTextSize(16);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
            root.addView(row(context, cellHeight, null, -1));
            for (int r = 0; r < 6; r++) {
                root.addView(row(context, cellHeight, cells, r * 7));
            }
        }

        private static LinearLayout row(Context context, int height, TextView[] cells, int first) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            for (int i = 0; i < 7; i++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(14);
                if (cells == null) {
                    cell.setText(WEEK[i]);
                    cell.setTextColor(COLOR_INVALID);
                } else {
                    cells[first + i] = cell;
                }
                row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            }
            return row;
        }
    }
}
