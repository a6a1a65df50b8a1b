/*
 * Binds a date range screen: a LinearLayout root holding a title bar and a calendar view. bind
 * takes the container from the root itself and looks up the other two children by ID. Only the
 * calendar and title lookups can fail binding.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hueyra.calendar.core.CalendarView;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

/**
 * 时间范围选择
 */
public final class ActivityDateRangePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, so changes through container and through
   * getRoot affect one view.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * CalendarView here is the com.hueyra.calendar class, not android.widget.CalendarView, so its
   * API follows that library.
   */
  @NonNull
  public final CalendarView depaCvCalendar;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Callers pass rootView twice in effect: once as the root and once cast as container.
   */
  private ActivityDateRangePickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CalendarView depaCvCalendar,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.depaCvCalendar = depaCvCalendar;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateRangePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateRangePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.activity_date_range_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateRangePickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is reused as container with no lookup, so this step never breaks out. A
      // non-LinearLayout root throws ClassCastException here, before any ID check.
      LinearLayout container = (LinearLayout) rootView;

      // id is first assigned here, so the error path can only name depa_cv_calendar or stv_title.
      id = R.id.depa_cv_calendar;
      CalendarView depaCvCalendar = rootView.findViewById(R.id.depa_cv_calendar);
      if (depaCvCalendar == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView is cast again for the root field.
      return new ActivityDateRangePickBinding((LinearLayout) rootView, container, depaCvCalendar,
          stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
