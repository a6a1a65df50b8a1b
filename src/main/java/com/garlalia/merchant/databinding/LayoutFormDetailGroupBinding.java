/*
 * Binds the layout_form_detail_group tree, a LinearLayout root containing a content LinearLayout,
 * a title TextView and a View whose ID names a top margin. The inflate overloads build the tree
 * and defer to bind. bind finds these three children by ID and throws NullPointerException naming
 * the first one it cannot find.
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

public final class LayoutFormDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested container distinct from the root; getRoot returns the outer LinearLayout, not this
   * one.
   */
  @NonNull
  public final LinearLayout fdgLlContent;

  @NonNull
  public final TextView fdgTvTitle;

  @NonNull
  public final View fdgVTopMargin;

  private LayoutFormDetailGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fdgLlContent, @NonNull TextView fdgTvTitle,
      @NonNull View fdgVTopMargin) {
    this.rootView = rootView;
    this.fdgLlContent = fdgLlContent;
    this.fdgTvTitle = fdgTvTitle;
    this.fdgVTopMargin = fdgVTopMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutFormDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters and attaching is done with addView. As a result,
    // the binding's root is the inflated view itself whatever attachToParent says.
    View root = inflater.inflate(R.layout.layout_form_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormDetailGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fdg_ll_content;
      LinearLayout fdgLlContent = rootView.findViewById(id);
      if (fdgLlContent == null) {
        break missingId;
      }

      id = R.id.fdg_tv_title;
      TextView fdgTvTitle = rootView.findViewById(id);
      if (fdgTvTitle == null) {
        break missingId;
      }

      id = R.id.fdg_v_top_margin;
      View fdgVTopMargin = rootView.findViewById(id);
      if (fdgVTopMargin == null) {
        break missingId;
      }

      return new LayoutFormDetailGroupBinding((LinearLayout) rootView, fdgLlContent, fdgTvTitle,
          fdgVTopMargin);
    }
    // Reached only through a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
