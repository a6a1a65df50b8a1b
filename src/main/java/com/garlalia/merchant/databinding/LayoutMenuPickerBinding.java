/*
 * Binds the menu picker layout: a RecyclerView and a background View under a FrameLayout root.
 * bind resolves mpl_rv_content then mpl_v_bg and throws naming the first one absent. Otherwise the
 * binding holds both views plus the root.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutMenuPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mplRvContent;

  /**
   * Typed as plain View, so any view class with id mpl_v_bg is accepted.
   */
  @NonNull
  public final View mplVBg;

  private LayoutMenuPickerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mplRvContent, @NonNull View mplVBg) {
    this.rootView = rootView;
    this.mplRvContent = mplRvContent;
    this.mplVBg = mplVBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root. addView then attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mpl_rv_content;
      RecyclerView mplRvContent = rootView.findViewById(id);
      if (mplRvContent == null) {
        break missingId;
      }

      id = R.id.mpl_v_bg;
      View mplVBg = rootView.findViewById(id);
      if (mplVBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new LayoutMenuPickerBinding((FrameLayout) rootView, mplRvContent, mplVBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
