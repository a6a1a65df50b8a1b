/*
 * Binds the item_contract_detail_return_plan layout, rooted at a ConstraintLayout, to five typed
 * child views. inflate builds the tree and calls bind. bind looks up the five ids in order, stops
 * at the first one not found and reports its resource name. cdrpi_ll_plan_content is typed as a
 * LinearLayout, while cdrpi_v_time_line is accepted as any View.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.lihang.ShadowLayout;

public final class ItemContractDetailReturnPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cdrpiIvTlIcon;

  @NonNull
  public final LinearLayout cdrpiLlPlanContent;

  @NonNull
  public final TextView cdrpiTvTitle;

  /**
   * Typed as a plain View, so the lookup accepts any widget type under that id.
   */
  @NonNull
  public final View cdrpiVTimeLine;

  /**
   * Shares R.id.shadow_layout_0 with the approve item binding. Each lookup is limited to its own
   * rootView's subtree.
   */
  @NonNull
  public final ShadowLayout shadowLayout0;

  /**
   * Only bind constructs this, after every view has passed its null check.
   */
  private ItemContractDetailReturnPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cdrpiIvTlIcon, @NonNull LinearLayout cdrpiLlPlanContent,
      @NonNull TextView cdrpiTvTitle, @NonNull View cdrpiVTimeLine,
      @NonNull ShadowLayout shadowLayout0) {
    this.rootView = rootView;
    this.cdrpiIvTlIcon = cdrpiIvTlIcon;
    this.cdrpiLlPlanContent = cdrpiLlPlanContent;
    this.cdrpiTvTitle = cdrpiTvTitle;
    this.cdrpiVTimeLine = cdrpiVTimeLine;
    this.shadowLayout0 = shadowLayout0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDetailReturnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDetailReturnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's ConstraintLayout, rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_contract_detail_return_plan, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDetailReturnPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with cdrpi_iv_tl_icon present and cdrpi_ll_plan_content absent, the block is
    // left with id set to R.id.cdrpi_ll_plan_content and no later lookup runs.
    missingId: {
      id = R.id.cdrpi_iv_tl_icon;
      ImageView cdrpiIvTlIcon = rootView.findViewById(id);
      if (cdrpiIvTlIcon == null) {
        break missingId;
      }

      id = R.id.cdrpi_ll_plan_content;
      LinearLayout cdrpiLlPlanContent = rootView.findViewById(id);
      if (cdrpiLlPlanContent == null) {
        break missingId;
      }

      id = R.id.cdrpi_tv_title;
      TextView cdrpiTvTitle = rootView.findViewById(id);
      if (cdrpiTvTitle == null) {
        break missingId;
      }

      id = R.id.cdrpi_v_time_line;
      View cdrpiVTimeLine = rootView.findViewById(id);
      if (cdrpiVTimeLine == null) {
        break missingId;
      }

      id = R.id.shadow_layout_0;
      ShadowLayout shadowLayout0 = rootView.findViewById(id);
      if (shadowLayout0 == null) {
        break missingId;
      }

      return new ItemContractDetailReturnPlanBinding((ConstraintLayout) rootView, cdrpiIvTlIcon,
          cdrpiLlPlanContent, cdrpiTvTitle, cdrpiVTimeLine, shadowLayout0);
    }
    // Looks up the resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
