/*
 * Binds the item_filter_view layout to a tag flow container and a title text view under a
 * LinearLayout root. inflate builds the layout, optionally attaches it, then delegates to bind.
 * bind resolves both children by id and throws, naming the absent id, if either is missing.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TagFlowLayout from the zhy flowlayout library, found with the generic findViewById, so the
   * layout must declare this exact type under fvi_tfl_tag or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout fviTflTag;

  @NonNull
  public final TextView fviTvTitle;

  private ItemFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout fviTflTag, @NonNull TextView fviTvTitle) {
    this.rootView = rootView;
    this.fviTflTag = fviTflTag;
    this.fviTvTitle = fviTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the root rather than the parent. The parent, if given, only
    // supplies layout params, and attaching is handled just below.
    View root = inflater.inflate(R.layout.item_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // The tag layout is checked before the title, so a layout missing both reports fvi_tfl_tag.
    missingId: {
      id = R.id.fvi_tfl_tag;
      TagFlowLayout fviTflTag = rootView.findViewById(id);
      if (fviTflTag == null) {
        break missingId;
      }

      id = R.id.fvi_tv_title;
      TextView fviTvTitle = rootView.findViewById(id);
      if (fviTvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemFilterViewBinding((LinearLayout) rootView, fviTflTag, fviTvTitle);
    }
    // Reached only by a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
