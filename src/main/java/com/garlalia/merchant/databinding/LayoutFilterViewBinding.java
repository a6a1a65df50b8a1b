/*
 * Gives typed access to layout_filter_view, whose FrameLayout root holds two LinearLayout
 * containers, confirm and reset TextViews, and two plain Views whose IDs name a background and a
 * status bar. Construction goes through bind, which either inflate overload calls after inflating
 * the layout. bind returns only once all six children have been found.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fvlLlContent;

  @NonNull
  public final LinearLayout fvlLlFilterContent;

  @NonNull
  public final TextView fvlTvConfirm;

  @NonNull
  public final TextView fvlTvReset;

  /**
   * Typed as plain View because bind looks it up without a narrower class, so any widget type
   * placed at that ID satisfies the assignment.
   */
  @NonNull
  public final View fvlVBg;

  @NonNull
  public final View fvlVStatusBar;

  private LayoutFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fvlLlContent, @NonNull LinearLayout fvlLlFilterContent,
      @NonNull TextView fvlTvConfirm, @NonNull TextView fvlTvReset, @NonNull View fvlVBg,
      @NonNull View fvlVStatusBar) {
    this.rootView = rootView;
    this.fvlLlContent = fvlLlContent;
    this.fvlLlFilterContent = fvlLlFilterContent;
    this.fvlTvConfirm = fvlTvConfirm;
    this.fvlTvReset = fvlTvReset;
    this.fvlVBg = fvlVBg;
    this.fvlVStatusBar = fvlVStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the first findViewById that returns null
    // decides the ID in the error. findViewById also matches the root itself if the root carries
    // that ID.
    missingId: {
      id = R.id.fvl_ll_content;
      LinearLayout fvlLlContent = rootView.findViewById(id);
      if (fvlLlContent == null) {
        break missingId;
      }

      id = R.id.fvl_ll_filter_content;
      LinearLayout fvlLlFilterContent = rootView.findViewById(id);
      if (fvlLlFilterContent == null) {
        break missingId;
      }

      id = R.id.fvl_tv_confirm;
      TextView fvlTvConfirm = rootView.findViewById(id);
      if (fvlTvConfirm == null) {
        break missingId;
      }

      id = R.id.fvl_tv_reset;
      TextView fvlTvReset = rootView.findViewById(id);
      if (fvlTvReset == null) {
        break missingId;
      }

      id = R.id.fvl_v_bg;
      View fvlVBg = rootView.findViewById(id);
      if (fvlVBg == null) {
        break missingId;
      }

      id = R.id.fvl_v_status_bar;
      View fvlVStatusBar = rootView.findViewById(id);
      if (fvlVStatusBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root is another ViewGroup fails here with
      // ClassCastException, even after all children were found.
      return new LayoutFilterViewBinding((FrameLayout) rootView, fvlLlContent, fvlLlFilterContent,
          fvlTvConfirm, fvlTvReset, fvlVBg, fvlVStatusBar);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
