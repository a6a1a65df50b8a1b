/*
 * Binds the activity_clue_quick_list layout, exposing qclaFlSearch, qclaIvAdd, qclaRvContent and
 * stvTitle as final fields next to the LinearLayout root. Both inflate overloads end in bind. bind
 * fetches the four children by ID in order and throws with the resource name of the first one
 * absent.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityClueQuickListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout qclaFlSearch;

  @NonNull
  public final ImageView qclaIvAdd;

  @NonNull
  public final RecyclerView qclaRvContent;

  @NonNull
  public final SimpleTitleView stvTitle;

  private ActivityClueQuickListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qclaFlSearch, @NonNull ImageView qclaIvAdd,
      @NonNull RecyclerView qclaRvContent, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.qclaFlSearch = qclaFlSearch;
    this.qclaIvAdd = qclaIvAdd;
    this.qclaRvContent = qclaRvContent;
    this.stvTitle = stvTitle;
  }

  /**
   * Returns the root passed to bind, the same view that is added to the parent when inflate
   * attaches it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClueQuickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClueQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams type be applied to the
    // root, while inflate still returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_clue_quick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClueQuickListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break into the error path.
    int id;
    missingId: {
      id = R.id.qcla_fl_search;
      FrameLayout qclaFlSearch = rootView.findViewById(id);
      if (qclaFlSearch == null) {
        break missingId;
      }

      id = R.id.qcla_iv_add;
      ImageView qclaIvAdd = rootView.findViewById(id);
      if (qclaIvAdd == null) {
        break missingId;
      }

      id = R.id.qcla_rv_content;
      RecyclerView qclaRvContent = rootView.findViewById(id);
      if (qclaRvContent == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, and the root must be a LinearLayout or the
      // cast fails.
      return new ActivityClueQuickListBinding((LinearLayout) rootView, qclaFlSearch, qclaIvAdd,
          qclaRvContent, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The concatenated message lets a crash report point directly at the ID absent from this
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
