/*
 * Binds the item_clue_my_stu layout, giving typed access to four text views and one plain view
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks the five child
 * ids in order and throws with the resource name of the first one that is missing.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemClueMyStuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView smiTvClass;

  @NonNull
  public final TextView smiTvName;

  @NonNull
  public final TextView smiTvPhone;

  @NonNull
  public final TextView smiTvTitle;

  /**
   * Kept as View, so no type cast is applied to the view under smi_v_bg.
   */
  @NonNull
  public final View smiVBg;

  private ItemClueMyStuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView smiTvClass,
      @NonNull TextView smiTvName, @NonNull TextView smiTvPhone, @NonNull TextView smiTvTitle,
      @NonNull View smiVBg) {
    this.rootView = rootView;
    this.smiTvClass = smiTvClass;
    this.smiTvName = smiTvName;
    this.smiTvPhone = smiTvPhone;
    this.smiTvTitle = smiTvTitle;
    this.smiVBg = smiVBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueMyStuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueMyStuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and attached below; when attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_clue_my_stu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueMyStuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared error exit. id is written before each findViewById, so if
    // smi_tv_name is missing after smi_tv_class was found, id holds R.id.smi_tv_name at the break.
    missingId: {
      id = R.id.smi_tv_class;
      TextView smiTvClass = (TextView) rootView.findViewById(id);
      if (smiTvClass == null) {
        break missingId;
      }

      id = R.id.smi_tv_name;
      TextView smiTvName = (TextView) rootView.findViewById(id);
      if (smiTvName == null) {
        break missingId;
      }

      id = R.id.smi_tv_phone;
      TextView smiTvPhone = (TextView) rootView.findViewById(id);
      if (smiTvPhone == null) {
        break missingId;
      }

      id = R.id.smi_tv_title;
      TextView smiTvTitle = (TextView) rootView.findViewById(id);
      if (smiTvTitle == null) {
        break missingId;
      }

      id = R.id.smi_v_bg;
      View smiVBg = rootView.findViewById(id);
      if (smiVBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of a different type throws ClassCastException
      // rather than the missing-view error.
      return new ItemClueMyStuBinding((ConstraintLayout) rootView, smiTvClass, smiTvName,
          smiTvPhone, smiTvTitle, smiVBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
