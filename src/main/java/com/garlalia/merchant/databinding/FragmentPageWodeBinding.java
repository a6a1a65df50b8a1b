/*
 * Binds the fragment_page_wode layout: a ConstraintLayout root holding image views, three
 * LinearLayout rows, three ShadowLayout containers and two TextViews. The inflate overloads build
 * the tree and pass it to bind. bind resolves all eleven child IDs in a fixed order and builds the
 * binding only when every one is found. Callers then use the public final fields for the life of
 * the view tree, and getRoot supplies the view to attach.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentPageWodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final RoundedImageView wpfIvIcon;

  @NonNull
  public final ImageView wpfIvIconBg;

  @NonNull
  public final LinearLayout wpfLlSetting;

  @NonNull
  public final LinearLayout wpfLlSuggest;

  @NonNull
  public final LinearLayout wpfLlUpdatePwd;

  @NonNull
  public final ShadowLayout wpfSlAction;

  @NonNull
  public final ShadowLayout wpfSlSuggest;

  @NonNull
  public final ShadowLayout wpfSlUser;

  @NonNull
  public final TextView wpfTvId;

  @NonNull
  public final TextView wpfTvName;

  /**
   * Private, so the only way to get an instance is through bind, and every field it stores is a
   * view that bind has already found.
   */
  private FragmentPageWodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBg, @NonNull RoundedImageView wpfIvIcon,
      @NonNull ImageView wpfIvIconBg, @NonNull LinearLayout wpfLlSetting,
      @NonNull LinearLayout wpfLlSuggest, @NonNull LinearLayout wpfLlUpdatePwd,
      @NonNull ShadowLayout wpfSlAction, @NonNull ShadowLayout wpfSlSuggest,
      @NonNull ShadowLayout wpfSlUser, @NonNull TextView wpfTvId, @NonNull TextView wpfTvName) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.wpfIvIcon = wpfIvIcon;
    this.wpfIvIconBg = wpfIvIconBg;
    this.wpfLlSetting = wpfLlSetting;
    this.wpfLlSuggest = wpfLlSuggest;
    this.wpfLlUpdatePwd = wpfLlUpdatePwd;
    this.wpfSlAction = wpfSlAction;
    this.wpfSlSuggest = wpfSlSuggest;
    this.wpfSlUser = wpfSlUser;
    this.wpfTvId = wpfTvId;
    this.wpfTvName = wpfTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageWodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added to it here rather
   * than by the inflater. With false, parent only supplies layout params and the root stays
   * detached.
   */
  @NonNull
  public static FragmentPageWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_wode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageWodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from image_bg down to wpf_tv_name, and findViewById checks the root itself and
    // then its subtree. id is set before each lookup, so whichever lookup breaks first leaves its
    // own ID in id for the error message after the block.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.wpf_iv_icon;
      RoundedImageView wpfIvIcon = rootView.findViewById(id);
      if (wpfIvIcon == null) {
        break missingId;
      }

      id = R.id.wpf_iv_icon_bg;
      ImageView wpfIvIconBg = rootView.findViewById(id);
      if (wpfIvIconBg == null) {
        break missingId;
      }

      id = R.id.wpf_ll_setting;
      LinearLayout wpfLlSetting = rootView.findViewById(id);
      if (wpfLlSetting == null) {
        break missingId;
      }

      id = R.id.wpf_ll_suggest;
      LinearLayout wpfLlSuggest = rootView.findViewById(id);
      if (wpfLlSuggest == null) {
        break missingId;
      }

      id = R.id.wpf_ll_update_pwd;
      LinearLayout wpfLlUpdatePwd = rootView.findViewById(id);
      if (wpfLlUpdatePwd == null) {
        break missingId;
      }

      id = R.id.wpf_sl_action;
      ShadowLayout wpfSlAction = rootView.findViewById(id);
      if (wpfSlAction == null) {
        break missingId;
      }

      id = R.id.wpf_sl_suggest;
      ShadowLayout wpfSlSuggest = rootView.findViewById(id);
      if (wpfSlSuggest == null) {
        break missingId;
      }

      id = R.id.wpf_sl_user;
      ShadowLayout wpfSlUser = rootView.findViewById(id);
      if (wpfSlUser == null) {
        break missingId;
      }

      id = R.id.wpf_tv_id;
      TextView wpfTvId = rootView.findViewById(id);
      if (wpfTvId == null) {
        break missingId;
      }

      id = R.id.wpf_tv_name;
      TextView wpfTvName = rootView.findViewById(id);
      if (wpfTvName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Calling bind on a root of another type
      // that still holds all eleven IDs fails here with ClassCastException.
      return new FragmentPageWodeBinding((ConstraintLayout) rootView, imageBg, wpfIvIcon,
          wpfIvIconBg, wpfLlSetting, wpfLlSuggest, wpfLlUpdatePwd, wpfSlAction, wpfSlSuggest,
          wpfSlUser, wpfTvId, wpfTvName);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:id/entry
    // form. The message therefore names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
