/*
 * Holds typed references to six WheelView widgets inside the layout_date_picker_view tree, whose
 * IDs name a year, month, day, hours, minutes and seconds wheel, under a LinearLayout root. A
 * binding comes from inflate, which inflates the layout and hands the root to bind, or from bind
 * called directly on an existing root. bind resolves every wheel before constructing the object.
 * Callers therefore receive either a complete binding or an exception naming the first ID that
 * could not be found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.garlalia.merchant.R;

public final class LayoutDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dpvWvDateDay;

  @NonNull
  public final WheelView dpvWvDateHours;

  @NonNull
  public final WheelView dpvWvDateMinutes;

  @NonNull
  public final WheelView dpvWvDateMonth;

  @NonNull
  public final WheelView dpvWvDateSeconds;

  @NonNull
  public final WheelView dpvWvDateYear;

  private LayoutDatePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView dpvWvDateDay, @NonNull WheelView dpvWvDateHours,
      @NonNull WheelView dpvWvDateMinutes, @NonNull WheelView dpvWvDateMonth,
      @NonNull WheelView dpvWvDateSeconds, @NonNull WheelView dpvWvDateYear) {
    this.rootView = rootView;
    this.dpvWvDateDay = dpvWvDateDay;
    this.dpvWvDateHours = dpvWvDateHours;
    this.dpvWvDateMinutes = dpvWvDateMinutes;
    this.dpvWvDateMonth = dpvWvDateMonth;
    this.dpvWvDateSeconds = dpvWvDateSeconds;
    this.dpvWvDateYear = dpvWvDateYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView gives the same tree as attaching inside inflate.
    // It also keeps the returned root as the layout's own LinearLayout rather than parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.layout_date_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDatePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order day, hours, minutes, month, seconds, year. If the month wheel is
    // absent, id is left at dpv_wv_date_month and the break skips the rest, so only that ID is
    // reported even when later ones are also absent.
    missingId: {
      id = R.id.dpv_wv_date_day;
      WheelView dpvWvDateDay = rootView.findViewById(id);
      if (dpvWvDateDay == null) {
        break missingId;
      }

      id = R.id.dpv_wv_date_hours;
      WheelView dpvWvDateHours = rootView.findViewById(id);
      if (dpvWvDateHours == null) {
        break missingId;
      }

      id = R.id.dpv_wv_date_minutes;
      WheelView dpvWvDateMinutes = rootView.findViewById(id);
      if (dpvWvDateMinutes == null) {
        break missingId;
      }

      id = R.id.dpv_wv_date_month;
      WheelView dpvWvDateMonth = rootView.findViewById(id);
      if (dpvWvDateMonth == null) {
        break missingId;
      }

      id = R.id.dpv_wv_date_seconds;
      WheelView dpvWvDateSeconds = rootView.findViewById(id);
      if (dpvWvDateSeconds == null) {
        break missingId;
      }

      id = R.id.dpv_wv_date_year;
      WheelView dpvWvDateYear = rootView.findViewById(id);
      if (dpvWvDateYear == null) {
        break missingId;
      }

      return new LayoutDatePickerViewBinding((LinearLayout) rootView, dpvWvDateDay, dpvWvDateHours,
          dpvWvDateMinutes, dpvWvDateMonth, dpvWvDateSeconds, dpvWvDateYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
