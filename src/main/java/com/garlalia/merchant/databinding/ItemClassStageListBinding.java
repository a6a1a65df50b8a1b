/*
 * Binds the item_class_stage_list layout, keeping typed handles to its children under a
 * LinearLayout root; one child is an included row wrapped in its own LayoutListItemSearchBinding.
 * Both inflate overloads end in bind, which looks up the thirteen child ids one after another,
 * stops at the first absent one and throws with that id's resource name. The nested binding is
 * created partway through that sequence, before the later views are looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemClassStageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout csliClContent;

  @NonNull
  public final ImageView csliIvIcon;

  /**
   * Holds a child binding rather than a view; it is built from the view found under
   * csli_ll_search, and the views inside that row are reached through it.
   */
  @NonNull
  public final LayoutListItemSearchBinding csliLlSearch;

  @NonNull
  public final TextView csliTvDagang;

  /**
   * Typed as FrameLayout, so the view under csli_tv_icon must be a FrameLayout or a subclass, or
   * bind throws ClassCastException at the cast.
   */
  @NonNull
  public final FrameLayout csliTvIcon;

  @NonNull
  public final TextView csliTvMoney;

  @NonNull
  public final TextView csliTvName;

  @NonNull
  public final TextView csliTvRemark;

  @NonNull
  public final TextView csliTvTag1;

  @NonNull
  public final TextView csliTvTag2;

  @NonNull
  public final TextView csliTvTime;

  @NonNull
  public final TextView csliTvTitle;

  /**
   * Kept as a plain View, so any view type under csli_v_margin is accepted.
   */
  @NonNull
  public final View csliVMargin;

  private ItemClassStageListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csliClContent, @NonNull ImageView csliIvIcon,
      @NonNull LayoutListItemSearchBinding csliLlSearch, @NonNull TextView csliTvDagang,
      @NonNull FrameLayout csliTvIcon, @NonNull TextView csliTvMoney, @NonNull TextView csliTvName,
      @NonNull TextView csliTvRemark, @NonNull TextView csliTvTag1, @NonNull TextView csliTvTag2,
      @NonNull TextView csliTvTime, @NonNull TextView csliTvTitle, @NonNull View csliVMargin) {
    this.rootView = rootView;
    this.csliClContent = csliClContent;
    this.csliIvIcon = csliIvIcon;
    this.csliLlSearch = csliLlSearch;
    this.csliTvDagang = csliTvDagang;
    this.csliTvIcon = csliTvIcon;
    this.csliTvMoney = csliTvMoney;
    this.csliTvName = csliTvName;
    this.csliTvRemark = csliTvRemark;
    this.csliTvTag1 = csliTvTag1;
    this.csliTvTag2 = csliTvTag2;
    this.csliTvTime = csliTvTime;
    this.csliTvTitle = csliTvTitle;
    this.csliVMargin = csliVMargin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassStageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassStageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_stage_list, parent, false);
    // The inflater does not attach the root; it is added here instead. attachToParent true with a
    // null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassStageListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is updated before each lookup, so after a break it still holds the id that
    // returned null. For example, if only csli_tv_money is absent, id equals R.id.csli_tv_money
    // when the block exits.
    missingId: {
      id = R.id.csli_cl_content;
      ConstraintLayout csliClContent = (ConstraintLayout) rootView.findViewById(id);
      if (csliClContent == null) {
        break missingId;
      }

      id = R.id.csli_iv_icon;
      ImageView csliIvIcon = (ImageView) rootView.findViewById(id);
      if (csliIvIcon == null) {
        break missingId;
      }

      id = R.id.csli_ll_search;
      // Searched as an untyped View because it is only handed to the nested bind, not stored.
      View csliLlSearch = rootView.findViewById(id);
      if (csliLlSearch == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so anything it throws ends
      // bind before the later ids are checked.
      LayoutListItemSearchBinding binding_csliLlSearch = LayoutListItemSearchBinding.bind(csliLlSearch);

      id = R.id.csli_tv_dagang;
      TextView csliTvDagang = (TextView) rootView.findViewById(id);
      if (csliTvDagang == null) {
        break missingId;
      }

      id = R.id.csli_tv_icon;
      FrameLayout csliTvIcon = (FrameLayout) rootView.findViewById(id);
      if (csliTvIcon == null) {
        break missingId;
      }

      id = R.id.csli_tv_money;
      TextView csliTvMoney = (TextView) rootView.findViewById(id);
      if (csliTvMoney == null) {
        break missingId;
      }

      id = R.id.csli_tv_name;
      TextView csliTvName = (TextView) rootView.findViewById(id);
      if (csliTvName == null) {
        break missingId;
      }

      id = R.id.csli_tv_remark;
      TextView csliTvRemark = (TextView) rootView.findViewById(id);
      if (csliTvRemark == null) {
        break missingId;
      }

      id = R.id.csli_tv_tag1;
      TextView csliTvTag1 = (TextView) rootView.findViewById(id);
      if (csliTvTag1 == null) {
        break missingId;
      }

      id = R.id.csli_tv_tag2;
      TextView csliTvTag2 = (TextView) rootView.findViewById(id);
      if (csliTvTag2 == null) {
        break missingId;
      }

      id = R.id.csli_tv_time;
      TextView csliTvTime = (TextView) rootView.findViewById(id);
      if (csliTvTime == null) {
        break missingId;
      }

      id = R.id.csli_tv_title;
      TextView csliTvTitle = (TextView) rootView.findViewById(id);
      if (csliTvTitle == null) {
        break missingId;
      }

      id = R.id.csli_v_margin;
      View csliVMargin = rootView.findViewById(id);
      if (csliVMargin == null) {
        break missingId;
      }

      // Arguments follow the constructor order. rootView is cast to LinearLayout, so a root of
      // another type throws ClassCastException, but only after every child was found.
      return new ItemClassStageListBinding((LinearLayout) rootView, csliClContent, csliIvIcon,
          binding_csliLlSearch, csliTvDagang, csliTvIcon, csliTvMoney, csliTvName, csliTvRemark,
          csliTvTag1, csliTvTag2, csliTvTime, csliTvTitle, csliVMargin);
    }
    // getResourceName turns the int id into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
