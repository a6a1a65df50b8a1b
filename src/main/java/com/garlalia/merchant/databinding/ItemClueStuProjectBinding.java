/*
 * Holds typed references to the views of the item_clue_stu_project layout, which has a
 * LinearLayout root. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated tree straight to bind. bind looks up
 * thirteen child views by id in a fixed order and stops at the first one it cannot find, so every
 * field of a built instance is set. After that the object only hands the views out, through
 * getRoot and the public final fields.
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

public final class ItemClueStuProjectBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it is given to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cspiIvArrow;

  @NonNull
  public final ImageView cspiIvState;

  @NonNull
  public final LinearLayout cspiLlContent1;

  @NonNull
  public final LinearLayout cspiLlContent2;

  @NonNull
  public final LinearLayout cspiLlContent3;

  @NonNull
  public final ShadowLayout cspiSlWrapper;

  @NonNull
  public final TextView cspiTvKey1;

  @NonNull
  public final TextView cspiTvKey2;

  @NonNull
  public final TextView cspiTvKey3;

  @NonNull
  public final TextView cspiTvType;

  @NonNull
  public final TextView cspiTvValue1;

  @NonNull
  public final TextView cspiTvValue2;

  @NonNull
  public final TextView cspiTvValue3;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private ItemClueStuProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView cspiIvArrow,
      @NonNull ImageView cspiIvState, @NonNull LinearLayout cspiLlContent1,
      @NonNull LinearLayout cspiLlContent2, @NonNull LinearLayout cspiLlContent3,
      @NonNull ShadowLayout cspiSlWrapper, @NonNull TextView cspiTvKey1,
      @NonNull TextView cspiTvKey2, @NonNull TextView cspiTvKey3, @NonNull TextView cspiTvType,
      @NonNull TextView cspiTvValue1, @NonNull TextView cspiTvValue2,
      @NonNull TextView cspiTvValue3) {
    this.rootView = rootView;
    this.cspiIvArrow = cspiIvArrow;
    this.cspiIvState = cspiIvState;
    this.cspiLlContent1 = cspiLlContent1;
    this.cspiLlContent2 = cspiLlContent2;
    this.cspiLlContent3 = cspiLlContent3;
    this.cspiSlWrapper = cspiSlWrapper;
    this.cspiTvKey1 = cspiTvKey1;
    this.cspiTvKey2 = cspiTvKey2;
    this.cspiTvKey3 = cspiTvKey3;
    this.cspiTvType = cspiTvType;
    this.cspiTvValue1 = cspiTvValue1;
    this.cspiTvValue2 = cspiTvValue2;
    this.cspiTvValue3 = cspiTvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueStuProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. Use the three-argument form when the view will sit inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueStuProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind needs the layout's root. The parent is
    // still used to build layout params.
    View root = inflater.inflate(R.layout.item_clue_stu_project, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueStuProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if cspi_iv_arrow and cspi_iv_state are found but
    // cspi_ll_content1 is not, id holds R.id.cspi_ll_content1 at the break and the message names
    // it.
    missingId: {
      id = R.id.cspi_iv_arrow;
      ImageView cspiIvArrow = rootView.findViewById(id);
      if (cspiIvArrow == null) {
        break missingId;
      }

      id = R.id.cspi_iv_state;
      ImageView cspiIvState = rootView.findViewById(id);
      if (cspiIvState == null) {
        break missingId;
      }

      id = R.id.cspi_ll_content1;
      LinearLayout cspiLlContent1 = rootView.findViewById(id);
      if (cspiLlContent1 == null) {
        break missingId;
      }

      id = R.id.cspi_ll_content2;
      LinearLayout cspiLlContent2 = rootView.findViewById(id);
      if (cspiLlContent2 == null) {
        break missingId;
      }

      id = R.id.cspi_ll_content3;
      LinearLayout cspiLlContent3 = rootView.findViewById(id);
      if (cspiLlContent3 == null) {
        break missingId;
      }

      id = R.id.cspi_sl_wrapper;
      ShadowLayout cspiSlWrapper = rootView.findViewById(id);
      if (cspiSlWrapper == null) {
        break missingId;
      }

      id = R.id.cspi_tv_key1;
      TextView cspiTvKey1 = rootView.findViewById(id);
      if (cspiTvKey1 == null) {
        break missingId;
      }

      id = R.id.cspi_tv_key2;
      TextView cspiTvKey2 = rootView.findViewById(id);
      if (cspiTvKey2 == null) {
        break missingId;
      }

      id = R.id.cspi_tv_key3;
      TextView cspiTvKey3 = rootView.findViewById(id);
      if (cspiTvKey3 == null) {
        break missingId;
      }

      id = R.id.cspi_tv_type;
      TextView cspiTvType = rootView.findViewById(id);
      if (cspiTvType == null) {
        break missingId;
      }

      id = R.id.cspi_tv_value1;
      TextView cspiTvValue1 = rootView.findViewById(id);
      if (cspiTvValue1 == null) {
        break missingId;
      }

      id = R.id.cspi_tv_value2;
      TextView cspiTvValue2 = rootView.findViewById(id);
      if (cspiTvValue2 == null) {
        break missingId;
      }

      id = R.id.cspi_tv_value3;
      TextView cspiTvValue3 = rootView.findViewById(id);
      if (cspiTvValue3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ItemClueStuProjectBinding((LinearLayout) rootView, cspiIvArrow, cspiIvState,
          cspiLlContent1, cspiLlContent2, cspiLlContent3, cspiSlWrapper, cspiTvKey1, cspiTvKey2,
          cspiTvKey3, cspiTvType, cspiTvValue1, cspiTvValue2, cspiTvValue3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
