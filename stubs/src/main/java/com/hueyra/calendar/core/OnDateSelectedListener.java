// Stand-in for the hueyra calendar's OnDateSelectedListener (com.hueyra.calendar, no public artifact): told the picked day or range.
package com.hueyra.calendar.core;

import java.util.Date;

public interface OnDateSelectedListener {
    void onRangeSelected(Date start, Date end);

    void onSingleSelected(Date date);
}
