/*
 * Gives typed access to the four TextViews of the item_contract_home layout, whose root is a
 * FrameLayout. inflate creates the tree and hands it to bind, which finds each TextView by id in a
 * fixed order. bind throws a NullPointerException naming the first one that is absent.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemContractHomeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chiTvMoney;

  @NonNull
  public final TextView chiTvMoneyDw;

  @NonNull
  public final TextView chiTvNum;

  @NonNull
  public final TextView chiTvTitle;

  private ItemContractHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView chiTvMoney,
      @NonNull TextView chiTvMoneyDw, @NonNull TextView chiTvNum, @NonNull TextView chiTvTitle) {
    this.rootView = rootView;
    this.chiTvMoney = chiTvMoney;
    this.chiTvMoneyDw = chiTvMoneyDw;
    this.chiTvNum = chiTvNum;
    this.chiTvTitle = chiTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so root stays the inflated
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_contract_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is money, money_dw, num, title. If chi_tv_num and chi_tv_title are both missing,
    // only chi_tv_num is named.
    missingId: {
      id = R.id.chi_tv_money;
      TextView chiTvMoney = rootView.findViewById(id);
      if (chiTvMoney == null) {
        break missingId;
      }

      id = R.id.chi_tv_money_dw;
      TextView chiTvMoneyDw = rootView.findViewById(id);
      if (chiTvMoneyDw == null) {
        break missingId;
      }

      id = R.id.chi_tv_num;
      TextView chiTvNum = rootView.findViewById(id);
      if (chiTvNum == null) {
        break missingId;
      }

      id = R.id.chi_tv_title;
      TextView chiTvTitle = rootView.findViewById(id);
      if (chiTvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. A root that is not a FrameLayout throws a ClassCastException here.
      return new ItemContractHomeBinding((FrameLayout) rootView, chiTvMoney, chiTvMoneyDw,
          chiTvNum, chiTvTitle);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
