/*
 * Wraps the layout_chart_title layout and keeps its root ConstraintLayout and four TextViews,
 * three numbered select texts and a title. bind looks up tv_select_1, tv_select_2, tv_select_3 and
 * tv_title in that order and throws NullPointerException naming the first absent one. The inflate
 * overloads inflate the layout and then go through bind.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutChartTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect2;

  @NonNull
  public final TextView tvSelect3;

  /**
   * tv_title is an id also used by the student item layout; lookups stay inside this root, so each
   * binding gets its own view.
   */
  @NonNull
  public final TextView tvTitle;

  private LayoutChartTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelect1, @NonNull TextView tvSelect2, @NonNull TextView tvSelect3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSelect1 = tvSelect1;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds getRoot to a container.
   */
  @NonNull
  public static LayoutChartTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so bind always receives the layout root; with attachToParent true, a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutChartTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_select_1;
      TextView tvSelect1 = (TextView) rootView.findViewById(id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select_2;
      TextView tvSelect2 = (TextView) rootView.findViewById(id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select_3;
      TextView tvSelect3 = (TextView) rootView.findViewById(id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new LayoutChartTitleBinding((ConstraintLayout) rootView, tvSelect1, tvSelect2,
          tvSelect3, tvTitle);
    }
    // Example: if tv_select_3 is missing, the checks stop after tv_select_2 succeeds, id holds
    // R.id.tv_select_3, and its package:id/tv_select_3 name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
