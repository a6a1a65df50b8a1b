/*
 * Wraps layout_form_detail_image, a LinearLayout root holding a RecyclerView, a TextView and two
 * Views with margin IDs. The public fields are filled by bind after each child is found by ID.
 * inflate inflates the layout, optionally adds it to parent and then binds, so both paths share
 * the same checks and failure.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutFormDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RecyclerView, so its content is supplied through an adapter and layout manager
   * rather than an image source.
   */
  @NonNull
  public final RecyclerView fdiIvImg;

  @NonNull
  public final TextView fdiTvText;

  @NonNull
  public final View fdiVMargin1;

  @NonNull
  public final View fdiVMargin2;

  private LayoutFormDetailImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fdiIvImg, @NonNull TextView fdiTvText, @NonNull View fdiVMargin1,
      @NonNull View fdiVMargin2) {
    this.rootView = rootView;
    this.fdiIvImg = fdiIvImg;
    this.fdiTvText = fdiTvText;
    this.fdiVMargin1 = fdiVMargin1;
    this.fdiVMargin2 = fdiVMargin2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutFormDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_form_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormDetailImageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order img, text, margin1, margin2. For example, a layout lacking only
    // fdi_v_margin2 passes three lookups and then fails with that ID named in the message.
    missingId: {
      id = R.id.fdi_iv_img;
      RecyclerView fdiIvImg = rootView.findViewById(id);
      if (fdiIvImg == null) {
        break missingId;
      }

      id = R.id.fdi_tv_text;
      TextView fdiTvText = rootView.findViewById(id);
      if (fdiTvText == null) {
        break missingId;
      }

      id = R.id.fdi_v_margin1;
      View fdiVMargin1 = rootView.findViewById(id);
      if (fdiVMargin1 == null) {
        break missingId;
      }

      id = R.id.fdi_v_margin2;
      View fdiVMargin2 = rootView.findViewById(id);
      if (fdiVMargin2 == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind throws ClassCastException for a root of another type,
      // even when all four children exist.
      return new LayoutFormDetailImageBinding((LinearLayout) rootView, fdiIvImg, fdiTvText,
          fdiVMargin1, fdiVMargin2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
