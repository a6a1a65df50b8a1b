/*
 * Binds a customer screen: a LinearLayout root with a title bar, a pull-to-refresh container, a
 * bar chart and a funnel chart, each with a title view and an EmptyView, plus a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind resolves all nine children by ID in
 * a fixed order and throws on the first one missing. Fields are final, so every chart and its
 * empty view stay fixed for the binding's lifetime.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.charts.ChartTitleView;
import com.garlalia.merchant.widget.charts.FunnelChartView;
import com.garlalia.merchant.widget.content.EmptyView;

/**
 * 顾客
 */
public final class ActivityCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both barchartEmpty and bcBarchart must be present in the layout; bind fails if either is
   * removed.
   */
  @NonNull
  public final EmptyView barchartEmpty;

  /**
   * A BarChart from the MPAndroidChart library; data and styling are applied by the caller, not
   * here.
   */
  @NonNull
  public final BarChart bcBarchart;

  @NonNull
  public final ChartTitleView ctvBarchart;

  @NonNull
  public final ChartTitleView ctvFunnel;

  /**
   * A project FunnelChartView paired with funnelEmpty and ctvFunnel in the same way the bar chart
   * pairs with its own views.
   */
  @NonNull
  public final FunnelChartView fcvFunnel;

  @NonNull
  public final EmptyView funnelEmpty;

  @NonNull
  public final LinearLayout llClue;

  /**
   * The SwipeRefreshLayout is only looked up; the refresh listener and refreshing state are left
   * to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Receives nine non-null children plus the root; bind is the sole caller.
   */
  private ActivityCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView barchartEmpty, @NonNull BarChart bcBarchart,
      @NonNull ChartTitleView ctvBarchart, @NonNull ChartTitleView ctvFunnel,
      @NonNull FunnelChartView fcvFunnel, @NonNull EmptyView funnelEmpty,
      @NonNull LinearLayout llClue, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.barchartEmpty = barchartEmpty;
    this.bcBarchart = bcBarchart;
    this.ctvBarchart = ctvBarchart;
    this.ctvFunnel = ctvFunnel;
    this.fcvFunnel = fcvFunnel;
    this.funnelEmpty = funnelEmpty;
    this.llClue = llClue;
    this.srlRefresh = srlRefresh;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for the root while false defers attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, barchart_empty first and stv_title last. For example, if
    // srl_refresh is missing, the first seven lookups succeed, id holds srl_refresh, and stv_title
    // is never looked up.
    missingId: {
      id = R.id.barchart_empty;
      EmptyView barchartEmpty = rootView.findViewById(R.id.barchart_empty);
      if (barchartEmpty == null) {
        break missingId;
      }

      id = R.id.bc_barchart;
      BarChart bcBarchart = rootView.findViewById(R.id.bc_barchart);
      if (bcBarchart == null) {
        break missingId;
      }

      id = R.id.ctv_barchart;
      ChartTitleView ctvBarchart = rootView.findViewById(R.id.ctv_barchart);
      if (ctvBarchart == null) {
        break missingId;
      }

      id = R.id.ctv_funnel;
      ChartTitleView ctvFunnel = rootView.findViewById(R.id.ctv_funnel);
      if (ctvFunnel == null) {
        break missingId;
      }

      id = R.id.fcv_funnel;
      FunnelChartView fcvFunnel = rootView.findViewById(R.id.fcv_funnel);
      if (fcvFunnel == null) {
        break missingId;
      }

      id = R.id.funnel_empty;
      EmptyView funnelEmpty = rootView.findViewById(R.id.funnel_empty);
      if (funnelEmpty == null) {
        break missingId;
      }

      id = R.id.ll_clue;
      LinearLayout llClue = rootView.findViewById(R.id.ll_clue);
      if (llClue == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed. The root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityCustomerBinding((LinearLayout) rootView, barchartEmpty, bcBarchart,
          ctvBarchart, ctvFunnel, fcvFunnel, funnelEmpty, llClue, srlRefresh, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the resolved ID name, so a layout change that drops a
    // view fails as soon as the screen binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
