/*
 * Inflates the pie chart layout and captures its root and PieChart child as final fields. Both
 * inflate overloads route through bind, which finds the chart by id under the given root, builds
 * the binding on success, and otherwise throws with the missing id's resource name.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.garlalia.merchant.R;

public final class ActivityChartPieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart pieChart;

  private ActivityChartPieBinding(@NonNull LinearLayout rootView, @NonNull PieChart pieChart) {
    this.rootView = rootView;
    this.pieChart = pieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartPieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root; callers who need them should use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartPieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind needs; the
    // explicit addView then does the attaching.
    View root = inflater.inflate(R.layout.activity_chart_pie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartPieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      PieChart pieChart = rootView.findViewById(R.id.pie_chart);
      if (pieChart == null) {
        id = R.id.pie_chart;
        break missingId;
      }
      // rootView must be the layout's top LinearLayout, not a parent; any other view type fails
      // this cast.
      return new ActivityChartPieBinding((LinearLayout) rootView, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is an absent view id rather
    // than a dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
