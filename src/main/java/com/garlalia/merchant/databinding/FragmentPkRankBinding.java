/*
 * Binds the fragment_pk_rank layout, a LinearLayout root holding one RecyclerView. inflate creates
 * the tree, and bind finds the list by ID and stores it in pkrfRvContent, where callers can give
 * it an adapter and layout manager. A layout without that ID makes bind throw instead of returning
 * a half-filled binding.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class FragmentPkRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pkrfRvContent;

  private FragmentPkRankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pkrfRvContent) {
    this.rootView = rootView;
    this.pkrfRvContent = pkrfRvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPkRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pk_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPkRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required child, the labeled block has a single exit. When pkrf_rv_content is
      // missing, id still holds it, and the exception message names it.
      id = R.id.pkrf_rv_content;
      RecyclerView pkrfRvContent = rootView.findViewById(id);
      if (pkrfRvContent == null) {
        break missingId;
      }

      return new FragmentPkRankBinding((LinearLayout) rootView, pkrfRvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
