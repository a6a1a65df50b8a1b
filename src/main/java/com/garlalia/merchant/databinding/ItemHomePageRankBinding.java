/*
 * Binds the item_home_page_rank layout, a RelativeLayout root with two image views, three text
 * views and two plain views used as a background and a split line. inflate creates and optionally
 * attaches the layout, then bind looks up all seven children by id in field order. The first
 * missing child aborts with an exception naming its resource. The returned object holds final
 * references so callers update the row directly.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemHomePageRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hpriIvRankImg;

  @NonNull
  public final ImageView hpriIvUserImg;

  @NonNull
  public final TextView hpriTvRankNum;

  @NonNull
  public final TextView hpriTvUserMoney;

  @NonNull
  public final TextView hpriTvUserName;

  /**
   * Typed as plain View, so whatever widget the layout puts under hpri_v_bg passes the lookup
   * without a cast check.
   */
  @NonNull
  public final View hpriVBg;

  @NonNull
  public final View hpriVSplitLine;

  private ItemHomePageRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hpriIvRankImg, @NonNull ImageView hpriIvUserImg,
      @NonNull TextView hpriTvRankNum, @NonNull TextView hpriTvUserMoney,
      @NonNull TextView hpriTvUserName, @NonNull View hpriVBg, @NonNull View hpriVSplitLine) {
    this.rootView = rootView;
    this.hpriIvRankImg = hpriIvRankImg;
    this.hpriIvUserImg = hpriIvUserImg;
    this.hpriTvRankNum = hpriTvRankNum;
    this.hpriTvUserMoney = hpriTvUserMoney;
    this.hpriTvUserName = hpriTvUserName;
    this.hpriVBg = hpriVBg;
    this.hpriVSplitLine = hpriVSplitLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root, not the parent, which bind expects. Attaching is a
    // separate step that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_page_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageRankBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing child. For
    // example, if only hpri_tv_user_money is absent, the message reports that id.
    missingId: {
      id = R.id.hpri_iv_rank_img;
      ImageView hpriIvRankImg = rootView.findViewById(id);
      if (hpriIvRankImg == null) {
        break missingId;
      }

      id = R.id.hpri_iv_user_img;
      ImageView hpriIvUserImg = rootView.findViewById(id);
      if (hpriIvUserImg == null) {
        break missingId;
      }

      id = R.id.hpri_tv_rank_num;
      TextView hpriTvRankNum = rootView.findViewById(id);
      if (hpriTvRankNum == null) {
        break missingId;
      }

      id = R.id.hpri_tv_user_money;
      TextView hpriTvUserMoney = rootView.findViewById(id);
      if (hpriTvUserMoney == null) {
        break missingId;
      }

      id = R.id.hpri_tv_user_name;
      TextView hpriTvUserName = rootView.findViewById(id);
      if (hpriTvUserName == null) {
        break missingId;
      }

      // These last two lookups accept any View subclass, so only a missing id, not a type change,
      // fails here.
      id = R.id.hpri_v_bg;
      View hpriVBg = rootView.findViewById(id);
      if (hpriVBg == null) {
        break missingId;
      }

      id = R.id.hpri_v_split_line;
      View hpriVSplitLine = rootView.findViewById(id);
      if (hpriVSplitLine == null) {
        break missingId;
      }

      // All seven children were found. The cast requires the root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ItemHomePageRankBinding((RelativeLayout) rootView, hpriIvRankImg, hpriIvUserImg,
          hpriTvRankNum, hpriTvUserMoney, hpriTvUserName, hpriVBg, hpriVSplitLine);
    }
    // getResourceName converts the failing id to its resource name so the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
