/*
 * Binds the six child views of layout_statistics_card, two LinearLayouts, a FrameLayout, an
 * ImageView and two TextViews, to fields of one object whose root is also a LinearLayout. Creation
 * goes through inflate, which always finishes with bind, or through bind on an existing tree;
 * either way the six ids are checked before the private constructor runs. A failed check aborts
 * construction with a NullPointerException, so a caller never holds a partly filled binding.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutStatisticsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sclFlMore;

  @NonNull
  public final ImageView sclIvMoreArrow;

  @NonNull
  public final LinearLayout sclLlContent;

  @NonNull
  public final LinearLayout sclLlContentExtra;

  @NonNull
  public final TextView sclTvMoreText;

  @NonNull
  public final TextView sclTvTitle;

  /**
   * Stores the views bind already checked and does no lookup itself; being private, it can be
   * reached only from bind.
   */
  private LayoutStatisticsCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sclFlMore, @NonNull ImageView sclIvMoreArrow,
      @NonNull LinearLayout sclLlContent, @NonNull LinearLayout sclLlContentExtra,
      @NonNull TextView sclTvMoreText, @NonNull TextView sclTvTitle) {
    this.rootView = rootView;
    this.sclFlMore = sclFlMore;
    this.sclIvMoreArrow = sclIvMoreArrow;
    this.sclLlContent = sclLlContent;
    this.sclLlContentExtra = sclLlContentExtra;
    this.sclTvMoreText = sclTvMoreText;
    this.sclTvTitle = sclTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inflated here is what bind later casts to LinearLayout, so the layout's top element
    // must stay a LinearLayout for this class to work.
    View root = inflater.inflate(R.layout.layout_statistics_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scl_fl_more;
      // Lookups search rootView and all its descendants, so these views may sit at any depth, not
      // only as direct children.
      FrameLayout sclFlMore = rootView.findViewById(id);
      if (sclFlMore == null) {
        break missingId;
      }

      id = R.id.scl_iv_more_arrow;
      ImageView sclIvMoreArrow = rootView.findViewById(id);
      if (sclIvMoreArrow == null) {
        break missingId;
      }

      id = R.id.scl_ll_content;
      LinearLayout sclLlContent = rootView.findViewById(id);
      if (sclLlContent == null) {
        break missingId;
      }

      id = R.id.scl_ll_content_extra;
      LinearLayout sclLlContentExtra = rootView.findViewById(id);
      if (sclLlContentExtra == null) {
        break missingId;
      }

      id = R.id.scl_tv_more_text;
      TextView sclTvMoreText = rootView.findViewById(id);
      if (sclTvMoreText == null) {
        break missingId;
      }

      id = R.id.scl_tv_title;
      TextView sclTvTitle = rootView.findViewById(id);
      if (sclTvTitle == null) {
        break missingId;
      }

      return new LayoutStatisticsCardBinding((LinearLayout) rootView, sclFlMore, sclIvMoreArrow,
          sclLlContent, sclLlContentExtra, sclTvMoreText, sclTvTitle);
    }
    // With id = R.id.scl_tv_title, for example, the message is the prefix followed by that entry's
    // full resource name, which includes the id type and the name scl_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
