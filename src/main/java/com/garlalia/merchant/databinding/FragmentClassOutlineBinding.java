/*
 * Exposes the views of the fragment_class_outline layout, a ConstraintLayout root with an
 * EmptyView, a FrameLayout, a LinearLayout, a ProgressBar, a TextView and a plain View. The
 * inflate overloads create the tree and pass it to bind, which checks the six IDs one after
 * another. Only when every lookup succeeds is the binding constructed, so its fields are never
 * null. The first absent ID ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.content.EmptyView;

public final class FragmentClassOutlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSplitLine;

  private FragmentClassOutlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FrameLayout flTitle, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pbLoad, @NonNull TextView tvTitle, @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flTitle = flTitle;
    this.llContent = llContent;
    this.pbLoad = pbLoad;
    this.tvTitle = tvTitle;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters and not attached here, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassOutlineBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it holds exactly the ID that failed.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_split_line;
      // vSplitLine is kept as a plain View, so no cast is made and a view of any type with this ID
      // is accepted.
      View vSplitLine = rootView.findViewById(id);
      if (vSplitLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, or
      // ClassCastException is thrown here.
      return new FragmentClassOutlineBinding((ConstraintLayout) rootView, emptyView, flTitle,
          llContent, pbLoad, tvTitle, vSplitLine);
    }
    // Only a break out of the labeled block arrives here; a successful bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
