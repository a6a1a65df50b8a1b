/*
 * Inflates the line chart layout and holds its LinearLayout root together with its LineChart
 * child. Callers either inflate a fresh tree or pass an existing root to bind; both routes look up
 * the chart by id and reach the private constructor, and bind throws when the id is not found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.garlalia.merchant.R;

public final class ActivityChartLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  private ActivityChartLineBinding(@NonNull LinearLayout rootView, @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartLineBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without any parent, so nothing is attached and the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so bind always receives the inflated root itself rather
    // than the parent it was added to.
    View root = inflater.inflate(R.layout.activity_chart_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A null result means the layout has no view with this id; the id is recorded and control
      // leaves the block for the throw.
      LineChart lineChart = rootView.findViewById(R.id.line_chart);
      if (lineChart == null) {
        id = R.id.line_chart;
        break missingId;
      }
      return new ActivityChartLineBinding((LinearLayout) rootView, lineChart);
    }
    // Throwing here keeps the non-null promise on lineChart: a binding is never built with a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
