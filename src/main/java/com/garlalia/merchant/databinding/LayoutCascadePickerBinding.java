/*
 * Wraps the layout_cascade_picker layout: a FrameLayout root holding an ImageView, a RecyclerView,
 * a TextView and a Material TabLayout. Both inflate overloads pass the fresh tree to bind. bind
 * looks up the four ids in order and throws NullPointerException with the name of the first one
 * missing, so a returned binding always holds all four views.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garlalia.merchant.R;

public final class LayoutCascadePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cplIvCancel;

  /**
   * Only exposed here; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView cplRvContent;

  @NonNull
  public final TextView cplTvTitle;

  /**
   * Cast to the Material TabLayout in bind, so a view with cpl_ty_tab of another type throws
   * ClassCastException there.
   */
  @NonNull
  public final TabLayout cplTyTab;

  private LayoutCascadePickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView cplIvCancel,
      @NonNull RecyclerView cplRvContent, @NonNull TextView cplTvTitle,
      @NonNull TabLayout cplTyTab) {
    this.rootView = rootView;
    this.cplIvCancel = cplIvCancel;
    this.cplRvContent = cplRvContent;
    this.cplTvTitle = cplTvTitle;
    this.cplTyTab = cplTyTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCascadePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent by addView after inflation and needs a non-null
   * parent; the returned binding wraps the inflated root either way.
   */
  @NonNull
  public static LayoutCascadePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cascade_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCascadePickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cpl_iv_cancel;
      ImageView cplIvCancel = (ImageView) rootView.findViewById(id);
      if (cplIvCancel == null) {
        break missingId;
      }

      id = R.id.cpl_rv_content;
      RecyclerView cplRvContent = (RecyclerView) rootView.findViewById(id);
      if (cplRvContent == null) {
        break missingId;
      }

      id = R.id.cpl_tv_title;
      TextView cplTvTitle = (TextView) rootView.findViewById(id);
      if (cplTvTitle == null) {
        break missingId;
      }

      id = R.id.cpl_ty_tab;
      TabLayout cplTyTab = (TabLayout) rootView.findViewById(id);
      if (cplTyTab == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or this cast fails after the four lookups.
      return new LayoutCascadePickerBinding((FrameLayout) rootView, cplIvCancel, cplRvContent,
          cplTvTitle, cplTyTab);
    }
    // Example: if cpl_iv_cancel and cpl_rv_content are found but cpl_tv_title is not, id holds
    // R.id.cpl_tv_title, and getResourceName gives its package:id/cpl_tv_title form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
