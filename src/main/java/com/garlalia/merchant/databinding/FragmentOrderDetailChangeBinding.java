/*
 * Wraps fragment_order_detail_change and exposes its NestedScrollView root, an EmptyView and a
 * LinearLayout container as final fields. Instances come only from bind, called directly or
 * through inflate, and exist only when both child ids were found.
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

public final class FragmentOrderDetailChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout odcfLlContainer;

  private FragmentOrderDetailChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout odcfLlContainer) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.odcfLlContainer = odcfLlContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_detail_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // empty_view is checked before odcf_ll_container, so if both are missing the exception names
    // empty_view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.odcf_ll_container;
      LinearLayout odcfLlContainer = rootView.findViewById(id);
      if (odcfLlContainer == null) {
        break missingId;
      }

      // rootView must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentOrderDetailChangeBinding((NestedScrollView) rootView, emptyView,
          odcfLlContainer);
    }
    // Only reached after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
