/*
 * Wraps the item_contract_detail_invoicing layout, rooted at a LinearLayout, with one field per
 * required child view. Both inflate overloads build the tree and delegate to bind. bind resolves
 * four ids and throws on the first that is absent, so every field of a returned instance is
 * non-null.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemContractDetailInvoicingBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cdiiLlContent;

  @NonNull
  public final TextView cdiiTvMoney;

  @NonNull
  public final TextView cdiiTvState;

  @NonNull
  public final TextView cdiiTvTitle;

  /**
   * Private; bind is its only caller.
   */
  private ItemContractDetailInvoicingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cdiiLlContent, @NonNull TextView cdiiTvMoney,
      @NonNull TextView cdiiTvState, @NonNull TextView cdiiTvTitle) {
    this.rootView = rootView;
    this.cdiiLlContent = cdiiLlContent;
    this.cdiiTvMoney = cdiiTvMoney;
    this.cdiiTvState = cdiiTvState;
    this.cdiiTvTitle = cdiiTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDetailInvoicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDetailInvoicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout. Attaching, if requested,
    // happens afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contract_detail_invoicing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDetailInvoicingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups in declaration order. For example, if only cdii_tv_state is absent, id holds
    // R.id.cdii_tv_state when the block is left.
    missingId: {
      id = R.id.cdii_ll_content;
      LinearLayout cdiiLlContent = rootView.findViewById(id);
      if (cdiiLlContent == null) {
        break missingId;
      }

      id = R.id.cdii_tv_money;
      TextView cdiiTvMoney = rootView.findViewById(id);
      if (cdiiTvMoney == null) {
        break missingId;
      }

      id = R.id.cdii_tv_state;
      TextView cdiiTvState = rootView.findViewById(id);
      if (cdiiTvState == null) {
        break missingId;
      }

      id = R.id.cdii_tv_title;
      TextView cdiiTvTitle = rootView.findViewById(id);
      if (cdiiTvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new ItemContractDetailInvoicingBinding((LinearLayout) rootView, cdiiLlContent,
          cdiiTvMoney, cdiiTvState, cdiiTvTitle);
    }
    // Resource name of the first missing view, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
