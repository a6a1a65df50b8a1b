// Stand-in for the hueyra calendar's CalendarView (com.hueyra.calendar, no public artifact): a vertical list of months from its CalendarAdapter.
package com.hueyra.calendar.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CalendarView extends RecyclerView {
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setAdapter(new CalendarAdapter());
    }

    @NonNull
    @Override
    public CalendarAdapter getAdapter() {
        return (CalendarAdapter) super.getAdapter();
    }

    @NonNull
    @Override
    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) super.getLayoutManager();
    }
}
