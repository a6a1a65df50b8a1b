/*
 * Binds the item_shadow_menu layout, exposing a text view smliTvText and a plain View smliVSplit
 * under a LinearLayout root. The inflate overloads build the item and pass it to bind. bind
 * resolves both children, in order, before any binding exists.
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

public final class ItemShadowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView smliTvText;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View smliVSplit;

  private ItemShadowMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView smliTvText,
      @NonNull View smliVSplit) {
    this.rootView = rootView;
    this.smliTvText = smliTvText;
    this.smliVSplit = smliVSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShadowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShadowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching below keeps bind on the item's own root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_shadow_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShadowMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The text view is checked before the split view. If the text view is missing, the split
    // lookup never runs and smli_tv_text is the id reported.
    missingId: {
      id = R.id.smli_tv_text;
      TextView smliTvText = rootView.findViewById(id);
      if (smliTvText == null) {
        break missingId;
      }

      id = R.id.smli_v_split;
      View smliVSplit = rootView.findViewById(id);
      if (smliVSplit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ItemShadowMenuBinding((LinearLayout) rootView, smliTvText, smliVSplit);
    }
    // getResourceName expands the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
