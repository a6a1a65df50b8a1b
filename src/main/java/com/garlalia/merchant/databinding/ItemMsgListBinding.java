/*
 * Gives typed access to the item_msg_list layout: an icon ImageView, date, info, message-number
 * and title TextViews, and a plain View named mliVIconMargin, all under a FrameLayout root. The
 * inflate overloads create the layout and pass it to bind. bind looks up all six views in a fixed
 * order and builds the binding only when every lookup succeeds.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mliIvIcon;

  @NonNull
  public final TextView mliTvDate;

  @NonNull
  public final TextView mliTvInfo;

  @NonNull
  public final TextView mliTvMsgNum;

  @NonNull
  public final TextView mliTvTitle;

  /**
   * Held as a plain View, so its lookup needs no particular widget type.
   */
  @NonNull
  public final View mliVIconMargin;

  private ItemMsgListBinding(@NonNull FrameLayout rootView, @NonNull ImageView mliIvIcon,
      @NonNull TextView mliTvDate, @NonNull TextView mliTvInfo, @NonNull TextView mliTvMsgNum,
      @NonNull TextView mliTvTitle, @NonNull View mliVIconMargin) {
    this.rootView = rootView;
    this.mliIvIcon = mliIvIcon;
    this.mliTvDate = mliTvDate;
    this.mliTvInfo = mliTvInfo;
    this.mliTvMsgNum = mliTvMsgNum;
    this.mliTvTitle = mliTvTitle;
    this.mliVIconMargin = mliVIconMargin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens below, and only when requested,
    // so bind always gets the item's own root.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run icon, date, info, msg_num, title, margin. For example, if the icon is found but
    // the date is not, the break leaves id at R.id.mli_tv_date. The thrown message then names
    // mli_tv_date, even if later views are missing too.
    missingId: {
      id = R.id.mli_iv_icon;
      ImageView mliIvIcon = rootView.findViewById(id);
      if (mliIvIcon == null) {
        break missingId;
      }

      id = R.id.mli_tv_date;
      TextView mliTvDate = rootView.findViewById(id);
      if (mliTvDate == null) {
        break missingId;
      }

      id = R.id.mli_tv_info;
      TextView mliTvInfo = rootView.findViewById(id);
      if (mliTvInfo == null) {
        break missingId;
      }

      id = R.id.mli_tv_msg_num;
      TextView mliTvMsgNum = rootView.findViewById(id);
      if (mliTvMsgNum == null) {
        break missingId;
      }

      id = R.id.mli_tv_title;
      TextView mliTvTitle = rootView.findViewById(id);
      if (mliTvTitle == null) {
        break missingId;
      }

      id = R.id.mli_v_icon_margin;
      View mliVIconMargin = rootView.findViewById(id);
      if (mliVIconMargin == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast, even after every
      // child was found.
      return new ItemMsgListBinding((FrameLayout) rootView, mliIvIcon, mliTvDate, mliTvInfo,
          mliTvMsgNum, mliTvTitle, mliVIconMargin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
