/*
 * Binds the item_clue_my layout, a ConstraintLayout root with five text views and one plain view.
 * inflate builds the tree and passes it to bind. bind looks up the six children in order and
 * throws, naming the first id that is absent, so every field of a returned binding is non-null.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemClueMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cmiTvFrom;

  @NonNull
  public final TextView cmiTvName;

  @NonNull
  public final TextView cmiTvNext;

  @NonNull
  public final TextView cmiTvPhone;

  @NonNull
  public final TextView cmiTvTitle;

  /**
   * Untyped View; its lookup skips the cast the text views need.
   */
  @NonNull
  public final View cmiVBg;

  private ItemClueMyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cmiTvFrom,
      @NonNull TextView cmiTvName, @NonNull TextView cmiTvNext, @NonNull TextView cmiTvPhone,
      @NonNull TextView cmiTvTitle, @NonNull View cmiVBg) {
    this.rootView = rootView;
    this.cmiTvFrom = cmiTvFrom;
    this.cmiTvName = cmiTvName;
    this.cmiTvNext = cmiTvNext;
    this.cmiTvPhone = cmiTvPhone;
    this.cmiTvTitle = cmiTvTitle;
    this.cmiVBg = cmiVBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: inflates detached with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clue_my, parent, false);
    // attachToParent true assumes a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueMyBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes just before its lookup, so the break carries the failing id out.
    // With cmi_tv_next absent, the exception names cmi_tv_next even though the two earlier lookups
    // succeeded.
    missingId: {
      id = R.id.cmi_tv_from;
      TextView cmiTvFrom = (TextView) rootView.findViewById(id);
      if (cmiTvFrom == null) {
        break missingId;
      }

      id = R.id.cmi_tv_name;
      TextView cmiTvName = (TextView) rootView.findViewById(id);
      if (cmiTvName == null) {
        break missingId;
      }

      id = R.id.cmi_tv_next;
      TextView cmiTvNext = (TextView) rootView.findViewById(id);
      if (cmiTvNext == null) {
        break missingId;
      }

      id = R.id.cmi_tv_phone;
      TextView cmiTvPhone = (TextView) rootView.findViewById(id);
      if (cmiTvPhone == null) {
        break missingId;
      }

      id = R.id.cmi_tv_title;
      TextView cmiTvTitle = (TextView) rootView.findViewById(id);
      if (cmiTvTitle == null) {
        break missingId;
      }

      id = R.id.cmi_v_bg;
      View cmiVBg = rootView.findViewById(id);
      if (cmiVBg == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the root is another
      // type; this happens only after all six lookups pass.
      return new ItemClueMyBinding((ConstraintLayout) rootView, cmiTvFrom, cmiTvName, cmiTvNext,
          cmiTvPhone, cmiTvTitle, cmiVBg);
    }
    // getResourceName yields the package:type/name form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
