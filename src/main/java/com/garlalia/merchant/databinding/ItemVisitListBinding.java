/*
 * Wraps the item_visit_list layout and holds its root ConstraintLayout and twelve child views: a
 * ShadowLayout, two ImageViews, seven TextViews and two plain Views. inflate builds the view tree
 * and hands it to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * checks the twelve ids one by one in a fixed order, and the first missing one stops construction
 * with a NullPointerException naming it.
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
import com.lihang.ShadowLayout;

public final class ItemVisitListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast that produced it in bind requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by shadow_layout_0, the same id used in the sign service layout; each binding searches
   * only its own root, so the shared id does not clash.
   */
  @NonNull
  public final ShadowLayout shadowLayout0;

  /**
   * Both ImageViews are cast in bind, so an id reused on a view of another type throws
   * ClassCastException there instead of reaching the null check.
   */
  @NonNull
  public final ImageView vliIvEdit;

  @NonNull
  public final ImageView vliIvTlIcon;

  @NonNull
  public final TextView vliTvFollowContent;

  @NonNull
  public final TextView vliTvFollowMan;

  @NonNull
  public final TextView vliTvFollowManType;

  @NonNull
  public final TextView vliTvFollowMode;

  @NonNull
  public final TextView vliTvFollowResult;

  @NonNull
  public final TextView vliTvFollowTime;

  @NonNull
  public final TextView vliTvFollowTitle;

  /**
   * vliVTimeLine and vliVTopMargin are found without a cast and may be any View subclass.
   */
  @NonNull
  public final View vliVTimeLine;

  @NonNull
  public final View vliVTopMargin;

  /**
   * Receives views that bind has already checked; no null checks are repeated here.
   */
  private ItemVisitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout shadowLayout0, @NonNull ImageView vliIvEdit,
      @NonNull ImageView vliIvTlIcon, @NonNull TextView vliTvFollowContent,
      @NonNull TextView vliTvFollowMan, @NonNull TextView vliTvFollowManType,
      @NonNull TextView vliTvFollowMode, @NonNull TextView vliTvFollowResult,
      @NonNull TextView vliTvFollowTime, @NonNull TextView vliTvFollowTitle,
      @NonNull View vliVTimeLine, @NonNull View vliVTopMargin) {
    this.rootView = rootView;
    this.shadowLayout0 = shadowLayout0;
    this.vliIvEdit = vliIvEdit;
    this.vliIvTlIcon = vliIvTlIcon;
    this.vliTvFollowContent = vliTvFollowContent;
    this.vliTvFollowMan = vliTvFollowMan;
    this.vliTvFollowManType = vliTvFollowManType;
    this.vliTvFollowMode = vliTvFollowMode;
    this.vliTvFollowResult = vliTvFollowResult;
    this.vliTvFollowTime = vliTvFollowTime;
    this.vliTvFollowTitle = vliTvFollowTitle;
    this.vliVTimeLine = vliVTimeLine;
    this.vliVTopMargin = vliVTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed on, so no LayoutParams are built from the root's layout width and height
   * attributes.
   */
  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and attaches through addView when attachToParent is true, so
   * bind gets the inflated root rather than the parent; parent must then be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root: the lookups search it and its descendants, and the final
   * return casts it to ConstraintLayout.
   */
  @NonNull
  public static ItemVisitListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // All twelve lookups run before the binding is built, so a view missing late in the order is
    // reported only after every earlier lookup has succeeded.
    missingId: {
      id = R.id.shadow_layout_0;
      ShadowLayout shadowLayout0 = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout0 == null) {
        break missingId;
      }

      id = R.id.vli_iv_edit;
      ImageView vliIvEdit = (ImageView) rootView.findViewById(id);
      if (vliIvEdit == null) {
        break missingId;
      }

      id = R.id.vli_iv_tl_icon;
      ImageView vliIvTlIcon = (ImageView) rootView.findViewById(id);
      if (vliIvTlIcon == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_content;
      TextView vliTvFollowContent = (TextView) rootView.findViewById(id);
      if (vliTvFollowContent == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_man;
      TextView vliTvFollowMan = (TextView) rootView.findViewById(id);
      if (vliTvFollowMan == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_man_type;
      TextView vliTvFollowManType = (TextView) rootView.findViewById(id);
      if (vliTvFollowManType == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_mode;
      TextView vliTvFollowMode = (TextView) rootView.findViewById(id);
      if (vliTvFollowMode == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_result;
      TextView vliTvFollowResult = (TextView) rootView.findViewById(id);
      if (vliTvFollowResult == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_time;
      TextView vliTvFollowTime = (TextView) rootView.findViewById(id);
      if (vliTvFollowTime == null) {
        break missingId;
      }

      id = R.id.vli_tv_follow_title;
      TextView vliTvFollowTitle = (TextView) rootView.findViewById(id);
      if (vliTvFollowTitle == null) {
        break missingId;
      }

      id = R.id.vli_v_time_line;
      View vliVTimeLine = rootView.findViewById(id);
      if (vliVTimeLine == null) {
        break missingId;
      }

      id = R.id.vli_v_top_margin;
      View vliVTopMargin = rootView.findViewById(id);
      if (vliVTopMargin == null) {
        break missingId;
      }

      return new ItemVisitListBinding((ConstraintLayout) rootView, shadowLayout0, vliIvEdit,
          vliIvTlIcon, vliTvFollowContent, vliTvFollowMan, vliTvFollowManType, vliTvFollowMode,
          vliTvFollowResult, vliTvFollowTime, vliTvFollowTitle, vliVTimeLine, vliVTopMargin);
    }
    // Example: a layout that has the six ids before vli_tv_follow_mode but lacks that one reaches
    // here with id at R.id.vli_tv_follow_mode, whose resource name in
    // package:id/vli_tv_follow_mode form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
