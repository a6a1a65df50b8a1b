/*
 * Binds the funnel chart layout: four RoundedImageView dots, four funnel TextViews and four legend
 * key/value TextView pairs under a ConstraintLayout root. Both inflate overloads lead into bind,
 * which performs sixteen id lookups in a fixed order and builds the binding only if all succeed.
 * The fields fall into four numbered sets, each holding a dot, a funnel label, a legend key and a
 * legend value.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutFunnelChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView from the makeramen library, so the view with iv_dot1 must be that
   * class or a subclass. findViewById's generic result is cast on assignment, and a different type
   * throws ClassCastException there.
   */
  @NonNull
  public final RoundedImageView ivDot1;

  @NonNull
  public final RoundedImageView ivDot2;

  @NonNull
  public final RoundedImageView ivDot3;

  @NonNull
  public final RoundedImageView ivDot4;

  /**
   * tv_funnel_1 to tv_funnel_4 put an underscore before the digit, unlike iv_dot1 and
   * tv_legend1_key; the id names in bind must match the layout exactly.
   */
  @NonNull
  public final TextView tvFunnel1;

  @NonNull
  public final TextView tvFunnel2;

  @NonNull
  public final TextView tvFunnel3;

  @NonNull
  public final TextView tvFunnel4;

  @NonNull
  public final TextView tvLegend1Key;

  @NonNull
  public final TextView tvLegend1Value;

  @NonNull
  public final TextView tvLegend2Key;

  @NonNull
  public final TextView tvLegend2Value;

  @NonNull
  public final TextView tvLegend3Key;

  @NonNull
  public final TextView tvLegend3Value;

  @NonNull
  public final TextView tvLegend4Key;

  @NonNull
  public final TextView tvLegend4Value;

  /**
   * Takes all sixteen children in the declared field order, and bind passes them in that order, so
   * reordering parameters requires changing the call.
   */
  private LayoutFunnelChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivDot1, @NonNull RoundedImageView ivDot2,
      @NonNull RoundedImageView ivDot3, @NonNull RoundedImageView ivDot4,
      @NonNull TextView tvFunnel1, @NonNull TextView tvFunnel2, @NonNull TextView tvFunnel3,
      @NonNull TextView tvFunnel4, @NonNull TextView tvLegend1Key,
      @NonNull TextView tvLegend1Value, @NonNull TextView tvLegend2Key,
      @NonNull TextView tvLegend2Value, @NonNull TextView tvLegend3Key,
      @NonNull TextView tvLegend3Value, @NonNull TextView tvLegend4Key,
      @NonNull TextView tvLegend4Value) {
    this.rootView = rootView;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.tvFunnel1 = tvFunnel1;
    this.tvFunnel2 = tvFunnel2;
    this.tvFunnel3 = tvFunnel3;
    this.tvFunnel4 = tvFunnel4;
    this.tvLegend1Key = tvLegend1Key;
    this.tvLegend1Value = tvLegend1Value;
    this.tvLegend2Key = tvLegend2Key;
    this.tvLegend2Value = tvLegend2Value;
    this.tvLegend3Key = tvLegend3Key;
    this.tvLegend3Value = tvLegend3Value;
    this.tvLegend4Key = tvLegend4Key;
    this.tvLegend4Value = tvLegend4Value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnelChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnelChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root rather
    // than the parent, which bind's cast depends on. addView attaches it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_funnel_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnelChartBinding bind(@NonNull View rootView) {
    int id;
    // With sixteen lookups the first absent id wins. If both tv_funnel_3 and tv_legend2_key are
    // missing, the message names tv_funnel_3 because it is checked earlier, and the binding is
    // never built.
    missingId: {
      id = R.id.iv_dot1;
      RoundedImageView ivDot1 = rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      RoundedImageView ivDot2 = rootView.findViewById(id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.iv_dot3;
      RoundedImageView ivDot3 = rootView.findViewById(id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.iv_dot4;
      RoundedImageView ivDot4 = rootView.findViewById(id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.tv_funnel_1;
      TextView tvFunnel1 = rootView.findViewById(id);
      if (tvFunnel1 == null) {
        break missingId;
      }

      id = R.id.tv_funnel_2;
      TextView tvFunnel2 = rootView.findViewById(id);
      if (tvFunnel2 == null) {
        break missingId;
      }

      id = R.id.tv_funnel_3;
      TextView tvFunnel3 = rootView.findViewById(id);
      if (tvFunnel3 == null) {
        break missingId;
      }

      id = R.id.tv_funnel_4;
      TextView tvFunnel4 = rootView.findViewById(id);
      if (tvFunnel4 == null) {
        break missingId;
      }

      id = R.id.tv_legend1_key;
      TextView tvLegend1Key = rootView.findViewById(id);
      if (tvLegend1Key == null) {
        break missingId;
      }

      id = R.id.tv_legend1_value;
      TextView tvLegend1Value = rootView.findViewById(id);
      if (tvLegend1Value == null) {
        break missingId;
      }

      id = R.id.tv_legend2_key;
      TextView tvLegend2Key = rootView.findViewById(id);
      if (tvLegend2Key == null) {
        break missingId;
      }

      id = R.id.tv_legend2_value;
      TextView tvLegend2Value = rootView.findViewById(id);
      if (tvLegend2Value == null) {
        break missingId;
      }

      id = R.id.tv_legend3_key;
      TextView tvLegend3Key = rootView.findViewById(id);
      if (tvLegend3Key == null) {
        break missingId;
      }

      id = R.id.tv_legend3_value;
      TextView tvLegend3Value = rootView.findViewById(id);
      if (tvLegend3Value == null) {
        break missingId;
      }

      id = R.id.tv_legend4_key;
      TextView tvLegend4Key = rootView.findViewById(id);
      if (tvLegend4Key == null) {
        break missingId;
      }

      id = R.id.tv_legend4_value;
      TextView tvLegend4Value = rootView.findViewById(id);
      if (tvLegend4Value == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutFunnelChartBinding((ConstraintLayout) rootView, ivDot1, ivDot2, ivDot3,
          ivDot4, tvFunnel1, tvFunnel2, tvFunnel3, tvFunnel4, tvLegend1Key, tvLegend1Value,
          tvLegend2Key, tvLegend2Value, tvLegend3Key, tvLegend3Value, tvLegend4Key, tvLegend4Value);
    }
    // The id left over from the block is turned into its resource name, so the failure points at
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
