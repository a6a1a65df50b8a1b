/*
 * Gives typed access to the views of item_contract_detail_approve, a layout rooted at a
 * ConstraintLayout. An instance is created either by inflate followed by bind, or by bind alone
 * for a tree inflated elsewhere. bind checks seven ids in order and throws a NullPointerException
 * naming the first one missing. Of these, cdai_v_time_line is accepted as any View type, while
 * shadow_layout_0 must be a ShadowLayout.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.lihang.ShadowLayout;

public final class ItemContractDetailApproveBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cdaiIvTlIcon;

  @NonNull
  public final TextView cdaiTvDate;

  @NonNull
  public final TextView cdaiTvInfo;

  @NonNull
  public final TextView cdaiTvRemark;

  @NonNull
  public final TextView cdaiTvTitle;

  /**
   * Held as a plain View, so whatever widget carries cdai_v_time_line passes the lookup without a
   * narrower type check.
   */
  @NonNull
  public final View cdaiVTimeLine;

  /**
   * R.id.shadow_layout_0 also appears in the return-plan item binding. findViewById searches only
   * this rootView's subtree, so the two layouts don't collide.
   */
  @NonNull
  public final ShadowLayout shadowLayout0;

  private ItemContractDetailApproveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cdaiIvTlIcon, @NonNull TextView cdaiTvDate, @NonNull TextView cdaiTvInfo,
      @NonNull TextView cdaiTvRemark, @NonNull TextView cdaiTvTitle, @NonNull View cdaiVTimeLine,
      @NonNull ShadowLayout shadowLayout0) {
    this.rootView = rootView;
    this.cdaiIvTlIcon = cdaiIvTlIcon;
    this.cdaiTvDate = cdaiTvDate;
    this.cdaiTvInfo = cdaiTvInfo;
    this.cdaiTvRemark = cdaiTvRemark;
    this.cdaiTvTitle = cdaiTvTitle;
    this.cdaiVTimeLine = cdaiVTimeLine;
    this.shadowLayout0 = shadowLayout0;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDetailApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument form with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDetailApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view, which
    // bind casts. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_contract_detail_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDetailApproveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in the order the fields are declared. A tree missing both cdai_tv_date and
    // cdai_tv_remark reports only cdai_tv_date.
    missingId: {
      id = R.id.cdai_iv_tl_icon;
      ImageView cdaiIvTlIcon = rootView.findViewById(id);
      if (cdaiIvTlIcon == null) {
        break missingId;
      }

      id = R.id.cdai_tv_date;
      TextView cdaiTvDate = rootView.findViewById(id);
      if (cdaiTvDate == null) {
        break missingId;
      }

      id = R.id.cdai_tv_info;
      TextView cdaiTvInfo = rootView.findViewById(id);
      if (cdaiTvInfo == null) {
        break missingId;
      }

      id = R.id.cdai_tv_remark;
      TextView cdaiTvRemark = rootView.findViewById(id);
      if (cdaiTvRemark == null) {
        break missingId;
      }

      id = R.id.cdai_tv_title;
      TextView cdaiTvTitle = rootView.findViewById(id);
      if (cdaiTvTitle == null) {
        break missingId;
      }

      id = R.id.cdai_v_time_line;
      View cdaiVTimeLine = rootView.findViewById(id);
      if (cdaiVTimeLine == null) {
        break missingId;
      }

      id = R.id.shadow_layout_0;
      ShadowLayout shadowLayout0 = rootView.findViewById(id);
      if (shadowLayout0 == null) {
        break missingId;
      }

      // All seven views were found. The root cast fails with a ClassCastException if the layout's
      // top view is not a ConstraintLayout.
      return new ItemContractDetailApproveBinding((ConstraintLayout) rootView, cdaiIvTlIcon,
          cdaiTvDate, cdaiTvInfo, cdaiTvRemark, cdaiTvTitle, cdaiVTimeLine, shadowLayout0);
    }
    // Resolves the saved id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
