/*
 * Binds the item_home_banner_rank layout, a LinearLayout root holding two plain image views, a
 * rounded image, a shadow container and three text views. inflate builds the tree and optionally
 * attaches it, then bind resolves all seven children by id. bind checks them in the order of the
 * fields, and the first one missing aborts with an exception naming it. The result keeps direct
 * final references, so callers set images and text without further lookups.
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
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeBannerRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView imgView2;

  /**
   * A RoundedImageView from the makeramen library, resolved with the generic findViewById, so the
   * view under rbi_riv_icon must be that type or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView rbiRivIcon;

  /**
   * A ShadowLayout from the lihang library, held like any other child. Its children are not looked
   * up here, only the container itself.
   */
  @NonNull
  public final ShadowLayout rbiSlContainer;

  @NonNull
  public final TextView rbiTvMoney;

  @NonNull
  public final TextView rbiTvName;

  @NonNull
  public final TextView rbiTvTime;

  private ItemHomeBannerRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgView1,
      @NonNull ImageView imgView2, @NonNull RoundedImageView rbiRivIcon,
      @NonNull ShadowLayout rbiSlContainer, @NonNull TextView rbiTvMoney,
      @NonNull TextView rbiTvName, @NonNull TextView rbiTvTime) {
    this.rootView = rootView;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.rbiRivIcon = rbiRivIcon;
    this.rbiSlContainer = rbiSlContainer;
    this.rbiTvMoney = rbiTvMoney;
    this.rbiTvName = rbiTvName;
    this.rbiTvTime = rbiTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return this layout's root for bind. Attaching follows
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_banner_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if imgView2 and rbi_tv_time are both missing, the error names
    // imgView2 because id still holds it at the break.
    missingId: {
      // Unlike the other children, these two ids carry no rbi_ prefix, but they are required just
      // the same.
      id = R.id.imgView1;
      ImageView imgView1 = rootView.findViewById(id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.imgView2;
      ImageView imgView2 = rootView.findViewById(id);
      if (imgView2 == null) {
        break missingId;
      }

      id = R.id.rbi_riv_icon;
      RoundedImageView rbiRivIcon = rootView.findViewById(id);
      if (rbiRivIcon == null) {
        break missingId;
      }

      id = R.id.rbi_sl_container;
      ShadowLayout rbiSlContainer = rootView.findViewById(id);
      if (rbiSlContainer == null) {
        break missingId;
      }

      id = R.id.rbi_tv_money;
      TextView rbiTvMoney = rootView.findViewById(id);
      if (rbiTvMoney == null) {
        break missingId;
      }

      id = R.id.rbi_tv_name;
      TextView rbiTvName = rootView.findViewById(id);
      if (rbiTvName == null) {
        break missingId;
      }

      id = R.id.rbi_tv_time;
      TextView rbiTvTime = rootView.findViewById(id);
      if (rbiTvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ItemHomeBannerRankBinding((LinearLayout) rootView, imgView1, imgView2, rbiRivIcon,
          rbiSlContainer, rbiTvMoney, rbiTvName, rbiTvTime);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
