/*
 * Gives typed access to the fragment_page_contacts layout: a ConstraintLayout root holding a
 * RecyclerView, a SwipeRefreshLayout, a SimpleTitleView and an EmptyView. Both inflate overloads
 * end in bind, which resolves all four children by id before the private constructor runs, so
 * every field of a returned instance is non-null. getRoot is typed as ConstraintLayout, matching
 * the cast in bind.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;

public final class FragmentPageContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cpfRvContent;

  @NonNull
  public final SwipeRefreshLayout cpfSrlRefresh;

  @NonNull
  public final SimpleTitleView cpfStvTitle;

  @NonNull
  public final EmptyView emptyView;

  private FragmentPageContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cpfRvContent, @NonNull SwipeRefreshLayout cpfSrlRefresh,
      @NonNull SimpleTitleView cpfStvTitle, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.cpfRvContent = cpfRvContent;
    this.cpfSrlRefresh = cpfSrlRefresh;
    this.cpfStvTitle = cpfStvTitle;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout root. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_page_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is content list, refresh layout, title, then empty view. The first null ends the
    // block with id left at that view's id, so later views are not checked.
    missingId: {
      id = R.id.cpf_rv_content;
      RecyclerView cpfRvContent = rootView.findViewById(id);
      if (cpfRvContent == null) {
        break missingId;
      }

      id = R.id.cpf_srl_refresh;
      SwipeRefreshLayout cpfSrlRefresh = rootView.findViewById(id);
      if (cpfSrlRefresh == null) {
        break missingId;
      }

      id = R.id.cpf_stv_title;
      SimpleTitleView cpfStvTitle = rootView.findViewById(id);
      if (cpfStvTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; the child lookups never
      // check the root's type.
      return new FragmentPageContactsBinding((ConstraintLayout) rootView, cpfRvContent,
          cpfSrlRefresh, cpfStvTitle, emptyView);
    }
    // For example, a layout without cpf_stv_title fails here with a message ending in a name of
    // the form package:id/cpf_stv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
