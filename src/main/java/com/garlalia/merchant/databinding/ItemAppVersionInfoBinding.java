/*
 * Binds the item_app_version_info row: a LinearLayout root with a top LinearLayout and three
 * TextViews. An adapter can call inflate with its parent and attachToParent false, then fill the
 * text fields on each bind. bind checks the four IDs in order and throws on the first one it
 * cannot find, so a returned binding always has every field set.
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

public final class ItemAppVersionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aviLlTop;

  @NonNull
  public final TextView aviTvDate;

  @NonNull
  public final TextView aviTvInfo;

  @NonNull
  public final TextView aviTvVersion;

  private ItemAppVersionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aviLlTop, @NonNull TextView aviTvDate, @NonNull TextView aviTvInfo,
      @NonNull TextView aviTvVersion) {
    this.rootView = rootView;
    this.aviLlTop = aviLlTop;
    this.aviTvDate = aviTvDate;
    this.aviTvInfo = aviTvInfo;
    this.aviTvVersion = aviTvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here supplies layout params for the row's root. Passing attachToParent
    // false leaves adding the row to the caller, such as a RecyclerView.
    View root = inflater.inflate(R.layout.item_app_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppVersionInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported. For example, a layout missing both
    // avi_tv_date and avi_tv_info reports avi_tv_date, because that lookup runs first and breaks
    // out.
    missingId: {
      id = R.id.avi_ll_top;
      LinearLayout aviLlTop = rootView.findViewById(id);
      if (aviLlTop == null) {
        break missingId;
      }

      id = R.id.avi_tv_date;
      TextView aviTvDate = rootView.findViewById(id);
      if (aviTvDate == null) {
        break missingId;
      }

      id = R.id.avi_tv_info;
      TextView aviTvInfo = rootView.findViewById(id);
      if (aviTvInfo == null) {
        break missingId;
      }

      id = R.id.avi_tv_version;
      TextView aviTvVersion = rootView.findViewById(id);
      if (aviTvVersion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type fails here even when all four
      // children are present.
      return new ItemAppVersionInfoBinding((LinearLayout) rootView, aviLlTop, aviTvDate, aviTvInfo,
          aviTvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
