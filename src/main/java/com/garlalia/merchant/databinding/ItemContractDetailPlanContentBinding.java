/*
 * Maps the item_contract_detail_plan_content layout, whose root is a ConstraintLayout, to four
 * TextView fields. inflate produces the view tree and passes it to bind. bind finds each TextView
 * by id in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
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

public final class ItemContractDetailPlanContentBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to ConstraintLayout, so a different root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cdpciTvDate;

  @NonNull
  public final TextView cdpciTvInfo;

  @NonNull
  public final TextView cdpciTvMoney;

  @NonNull
  public final TextView cdpciTvType;

  private ItemContractDetailPlanContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cdpciTvDate, @NonNull TextView cdpciTvInfo, @NonNull TextView cdpciTvMoney,
      @NonNull TextView cdpciTvType) {
    this.rootView = rootView;
    this.cdpciTvDate = cdpciTvDate;
    this.cdpciTvInfo = cdpciTvInfo;
    this.cdpciTvMoney = cdpciTvMoney;
    this.cdpciTvType = cdpciTvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDetailPlanContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDetailPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The parent
    // is still used to build layout params.
    View root = inflater.inflate(R.layout.item_contract_detail_plan_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would make this addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDetailPlanContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order date, info, money, type. A tree missing both cdpci_tv_info and
    // cdpci_tv_type reports only cdpci_tv_info.
    missingId: {
      id = R.id.cdpci_tv_date;
      TextView cdpciTvDate = rootView.findViewById(id);
      if (cdpciTvDate == null) {
        break missingId;
      }

      id = R.id.cdpci_tv_info;
      TextView cdpciTvInfo = rootView.findViewById(id);
      if (cdpciTvInfo == null) {
        break missingId;
      }

      id = R.id.cdpci_tv_money;
      TextView cdpciTvMoney = rootView.findViewById(id);
      if (cdpciTvMoney == null) {
        break missingId;
      }

      id = R.id.cdpci_tv_type;
      TextView cdpciTvType = rootView.findViewById(id);
      if (cdpciTvType == null) {
        break missingId;
      }

      return new ItemContractDetailPlanContentBinding((ConstraintLayout) rootView, cdpciTvDate,
          cdpciTvInfo, cdpciTvMoney, cdpciTvType);
    }
    // Turns the saved numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
