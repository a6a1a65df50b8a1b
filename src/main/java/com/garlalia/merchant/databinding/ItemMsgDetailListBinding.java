/*
 * Wraps the item_msg_detail_list layout so callers reach its content LinearLayout and its date,
 * description and title TextViews through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which resolves the four views once and throws if any one is absent.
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

public final class ItemMsgDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mdliLlContent;

  @NonNull
  public final TextView mdliTvDate;

  @NonNull
  public final TextView mdliTvDesc;

  @NonNull
  public final TextView mdliTvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the four
   * views is null.
   */
  private ItemMsgDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mdliLlContent, @NonNull TextView mdliTvDate,
      @NonNull TextView mdliTvDesc, @NonNull TextView mdliTvTitle) {
    this.rootView = rootView;
    this.mdliLlContent = mdliLlContent;
    this.mdliTvDate = mdliTvDate;
    this.mdliTvDesc = mdliTvDesc;
    this.mdliTvTitle = mdliTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching afterwards by hand means bind still receives the layout root and not
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_msg_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block with id still holding that view's id, so only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.mdli_ll_content;
      LinearLayout mdliLlContent = rootView.findViewById(id);
      if (mdliLlContent == null) {
        break missingId;
      }

      id = R.id.mdli_tv_date;
      TextView mdliTvDate = rootView.findViewById(id);
      if (mdliTvDate == null) {
        break missingId;
      }

      id = R.id.mdli_tv_desc;
      TextView mdliTvDesc = rootView.findViewById(id);
      if (mdliTvDesc == null) {
        break missingId;
      }

      id = R.id.mdli_tv_title;
      TextView mdliTvTitle = rootView.findViewById(id);
      if (mdliTvTitle == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMsgDetailListBinding((LinearLayout) rootView, mdliLlContent, mdliTvDate,
          mdliTvDesc, mdliTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
