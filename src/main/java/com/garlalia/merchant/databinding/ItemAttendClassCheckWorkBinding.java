/*
 * Binds the item_attend_class_check_work row: a LinearLayout root holding three TextViews found by
 * ID. inflate builds the row, optionally adds it to a parent, and hands it to bind. bind checks
 * the three IDs in a fixed order and creates the binding only after all three are found, so none
 * of the public fields is ever null.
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

public final class ItemAttendClassCheckWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accwiTvNum;

  @NonNull
  public final TextView accwiTvResult;

  @NonNull
  public final TextView accwiTvTime;

  private ItemAttendClassCheckWorkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accwiTvNum, @NonNull TextView accwiTvResult, @NonNull TextView accwiTvTime) {
    this.rootView = rootView;
    this.accwiTvNum = accwiTvNum;
    this.accwiTvResult = accwiTvResult;
    this.accwiTvTime = accwiTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendClassCheckWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendClassCheckWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_attend_class_check_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendClassCheckWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from accwi_tv_num to accwi_tv_result to accwi_tv_time, and id is set before
      // each one. For example, if only accwi_tv_time is missing, the first two succeed and the
      // exception names accwi_tv_time.
      id = R.id.accwi_tv_num;
      TextView accwiTvNum = rootView.findViewById(id);
      if (accwiTvNum == null) {
        break missingId;
      }

      id = R.id.accwi_tv_result;
      TextView accwiTvResult = rootView.findViewById(id);
      if (accwiTvResult == null) {
        break missingId;
      }

      id = R.id.accwi_tv_time;
      TextView accwiTvTime = rootView.findViewById(id);
      if (accwiTvTime == null) {
        break missingId;
      }

      return new ItemAttendClassCheckWorkBinding((LinearLayout) rootView, accwiTvNum, accwiTvResult,
          accwiTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
