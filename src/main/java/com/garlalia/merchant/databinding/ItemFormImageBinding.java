/*
 * Binds the item_form_image layout, whose root is a ConstraintLayout, to two image views named for
 * deleting and for the icon. inflate creates the view tree and optionally adds it to a parent,
 * then bind finds both children by id. bind throws with the missing id if either is absent.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemFormImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found before fiiIvIcon, so if both are missing the error names fii_iv_del.
   */
  @NonNull
  public final ImageView fiiIvDel;

  @NonNull
  public final ImageView fiiIvIcon;

  private ItemFormImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fiiIvDel,
      @NonNull ImageView fiiIvIcon) {
    this.rootView = rootView;
    this.fiiIvDel = fiiIvDel;
    this.fiiIvIcon = fiiIvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout root. A non-null parent then only shapes layout
    // params, and attaching is a separate step that needs that parent.
    View root = inflater.inflate(R.layout.item_form_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormImageBinding bind(@NonNull View rootView) {
    int id;
    // id carries the last id tried out of the block, so the shared error path can name it.
    missingId: {
      id = R.id.fii_iv_del;
      ImageView fiiIvDel = rootView.findViewById(id);
      if (fiiIvDel == null) {
        break missingId;
      }

      id = R.id.fii_iv_icon;
      ImageView fiiIvIcon = rootView.findViewById(id);
      if (fiiIvIcon == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new ItemFormImageBinding((ConstraintLayout) rootView, fiiIvDel, fiiIvIcon);
    }
    // Reached only after a break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
