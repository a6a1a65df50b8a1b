/*
 * Exposes the fragment_contract_detail_invoicing layout, a NestedScrollView root with a
 * LinearLayout content area and an EmptyView. Both inflate overloads end in bind, which checks the
 * two IDs in order and either returns a binding with both set or throws naming the first absent
 * ID.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;

public final class FragmentContractDetailInvoicingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cdiiLlContent;

  @NonNull
  public final EmptyView emptyView;

  private FragmentContractDetailInvoicingBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cdiiLlContent, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.cdiiLlContent = cdiiLlContent;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractDetailInvoicingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetailInvoicingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true adds the root below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contract_detail_invoicing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetailInvoicingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cdii_ll_content;
      LinearLayout cdiiLlContent = (LinearLayout) rootView.findViewById(id);
      if (cdiiLlContent == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView, or
      // ClassCastException is thrown.
      return new FragmentContractDetailInvoicingBinding((NestedScrollView) rootView, cdiiLlContent,
          emptyView);
    }
    // If both views were absent, this names cdii_ll_content, the first ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
