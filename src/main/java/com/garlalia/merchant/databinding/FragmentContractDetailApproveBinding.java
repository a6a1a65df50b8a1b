/*
 * Gives typed access to the fragment_contract_detail_approve layout, a NestedScrollView root with
 * a LinearLayout content area and an EmptyView. bind checks both IDs in turn and returns the
 * binding only when both exist, otherwise it throws naming the absent one.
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

public final class FragmentContractDetailApproveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cdafLlContent;

  @NonNull
  public final EmptyView emptyView;

  private FragmentContractDetailApproveBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cdafLlContent, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.cdafLlContent = cdafLlContent;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractDetailApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractDetailApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachToParent true adds the root afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contract_detail_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractDetailApproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cdaf_ll_content;
      LinearLayout cdafLlContent = (LinearLayout) rootView.findViewById(id);
      if (cdafLlContent == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView.
      return new FragmentContractDetailApproveBinding((NestedScrollView) rootView, cdafLlContent,
          emptyView);
    }
    // If both views were absent, this names cdaf_ll_content, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
