/*
 * Inflates the funnel chart layout and binds its root and its FunnelChart child, exposing the
 * chart as a public final field. The inflate overloads both delegate to bind, which searches the
 * root's subtree for the chart, builds the binding if found, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.funnel.FunnelChart;

public final class ActivityChartFunnelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunnelChart funnelChart;

  private ActivityChartFunnelBinding(@NonNull LinearLayout rootView,
      @NonNull FunnelChart funnelChart) {
    this.rootView = rootView;
    this.funnelChart = funnelChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartFunnelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root whose own layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to create layout params; addView below does the attaching, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_chart_funnel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartFunnelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants, so a chart with this id
      // anywhere in the inflated tree is found.
      FunnelChart funnelChart = rootView.findViewById(R.id.funnel_chart);
      if (funnelChart == null) {
        id = R.id.funnel_chart;
        break missingId;
      }
      return new ActivityChartFunnelBinding((LinearLayout) rootView, funnelChart);
    }
    // getResourceName returns the full package:type/entry name, so a missing chart gives a message
    // ending in id/funnel_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
