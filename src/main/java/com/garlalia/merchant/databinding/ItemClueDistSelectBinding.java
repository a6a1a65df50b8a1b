/*
 * Binds the item_clue_dist_select layout, holding a ConstraintLayout root with one image view, one
 * text view and one plain view. Either inflate overload passes the new tree to bind. bind checks
 * the three child ids in order and throws, naming the first one that is missing.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemClueDistSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cdsiIvSelect;

  @NonNull
  public final TextView cdsiTvName;

  /**
   * Plain View, so no cast is applied and any view type under cdsi_v_bg satisfies the lookup.
   */
  @NonNull
  public final View cdsiVBg;

  private ItemClueDistSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cdsiIvSelect, @NonNull TextView cdsiTvName, @NonNull View cdsiVBg) {
    this.rootView = rootView;
    this.cdsiIvSelect = cdsiIvSelect;
    this.cdsiTvName = cdsiTvName;
    this.cdsiVBg = cdsiVBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueDistSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueDistSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clue_dist_select, parent, false);
    // The inflater never attaches; attaching happens here, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueDistSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each search. If cdsi_iv_select and cdsi_tv_name resolve but cdsi_v_bg
    // does not, the break leaves id at R.id.cdsi_v_bg and the message names it.
    missingId: {
      id = R.id.cdsi_iv_select;
      ImageView cdsiIvSelect = (ImageView) rootView.findViewById(id);
      if (cdsiIvSelect == null) {
        break missingId;
      }

      id = R.id.cdsi_tv_name;
      TextView cdsiTvName = (TextView) rootView.findViewById(id);
      if (cdsiTvName == null) {
        break missingId;
      }

      id = R.id.cdsi_v_bg;
      View cdsiVBg = rootView.findViewById(id);
      if (cdsiVBg == null) {
        break missingId;
      }

      return new ItemClueDistSelectBinding((ConstraintLayout) rootView, cdsiIvSelect, cdsiTvName,
          cdsiVBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
