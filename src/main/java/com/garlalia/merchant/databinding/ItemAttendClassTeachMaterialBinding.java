/*
 * Binds the item_attend_class_teach_material row: a ConstraintLayout root with a state ImageView,
 * a RoundedImageView, three TextViews and a plain View. inflate builds the row and passes it to
 * bind. bind resolves the six IDs in order, and the binding is returned only when every view is
 * found. getRoot gives back the ConstraintLayout for adapters or callers to attach.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAttendClassTeachMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actmiIvState;

  @NonNull
  public final RoundedImageView actmiRivIcon;

  @NonNull
  public final TextView actmiTvKd;

  @NonNull
  public final TextView actmiTvMoney;

  @NonNull
  public final TextView actmiTvName;

  /**
   * Typed as plain View because bind looks it up without a narrower type, so only View methods
   * such as visibility and background are available here.
   */
  @NonNull
  public final View actmiVLine;

  private ItemAttendClassTeachMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actmiIvState, @NonNull RoundedImageView actmiRivIcon,
      @NonNull TextView actmiTvKd, @NonNull TextView actmiTvMoney, @NonNull TextView actmiTvName,
      @NonNull View actmiVLine) {
    this.rootView = rootView;
    this.actmiIvState = actmiIvState;
    this.actmiRivIcon = actmiRivIcon;
    this.actmiTvKd = actmiTvKd;
    this.actmiTvMoney = actmiTvMoney;
    this.actmiTvName = actmiTvName;
    this.actmiVLine = actmiVLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendClassTeachMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendClassTeachMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent has to be non-null, since the root is added to it by
    // hand after a detached inflate.
    View root = inflater.inflate(R.layout.item_attend_class_teach_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendClassTeachMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before findViewById, so a break leaves the ID of the first missing view.
    // For example, a row lacking actmi_tv_money but having the three IDs before it reports
    // actmi_tv_money.
    missingId: {
      id = R.id.actmi_iv_state;
      ImageView actmiIvState = rootView.findViewById(id);
      if (actmiIvState == null) {
        break missingId;
      }

      id = R.id.actmi_riv_icon;
      RoundedImageView actmiRivIcon = rootView.findViewById(id);
      if (actmiRivIcon == null) {
        break missingId;
      }

      id = R.id.actmi_tv_kd;
      TextView actmiTvKd = rootView.findViewById(id);
      if (actmiTvKd == null) {
        break missingId;
      }

      id = R.id.actmi_tv_money;
      TextView actmiTvMoney = rootView.findViewById(id);
      if (actmiTvMoney == null) {
        break missingId;
      }

      id = R.id.actmi_tv_name;
      TextView actmiTvName = rootView.findViewById(id);
      if (actmiTvName == null) {
        break missingId;
      }

      id = R.id.actmi_v_line;
      View actmiVLine = rootView.findViewById(id);
      if (actmiVLine == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other root type fails at this cast even
      // when all six children resolve.
      return new ItemAttendClassTeachMaterialBinding((ConstraintLayout) rootView, actmiIvState,
          actmiRivIcon, actmiTvKd, actmiTvMoney, actmiTvName, actmiVLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
