/*
 * Binds layout_form_image, a LinearLayout row with seven typed children: a LinearLayout and
 * RoundedImageView with icon IDs, a content RecyclerView, two TextViews, an ImageView arrow and a
 * split line View. Both inflate overloads inflate the layout and call bind, and bind also works on
 * a root inflated elsewhere. bind resolves the seven children one after another. It constructs the
 * binding only when all are found, and otherwise throws NullPointerException with the missing
 * view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutFormImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from both the root and filRivIcon; both are bound, so the container
   * and the image can be addressed separately.
   */
  @NonNull
  public final LinearLayout filLlIcon;

  /**
   * The view found at fil_riv_icon must be a RoundedImageView or a subclass. Otherwise the generic
   * findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView filRivIcon;

  @NonNull
  public final RecyclerView filRvContent;

  @NonNull
  public final TextView filTvIsRequired;

  @NonNull
  public final TextView filTvTitle;

  @NonNull
  public final ImageView filVRightArrow;

  @NonNull
  public final View filVSplitLine;

  private LayoutFormImageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filLlIcon,
      @NonNull RoundedImageView filRivIcon, @NonNull RecyclerView filRvContent,
      @NonNull TextView filTvIsRequired, @NonNull TextView filTvTitle,
      @NonNull ImageView filVRightArrow, @NonNull View filVSplitLine) {
    this.rootView = rootView;
    this.filLlIcon = filLlIcon;
    this.filRivIcon = filRivIcon;
    this.filRvContent = filRvContent;
    this.filTvIsRequired = filTvIsRequired;
    this.filTvTitle = filTvTitle;
    this.filVRightArrow = filVRightArrow;
    this.filVSplitLine = filVSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutFormImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attachToParent is true. addView below does
    // the attaching, and the returned root must be the layout's own LinearLayout for bind's cast.
    View root = inflater.inflate(R.layout.layout_form_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormImageBinding bind(@NonNull View rootView) {
    int id;
    // If fil_rv_content were absent, id would be left at that ID after two successful lookups and
    // the message would name it. The four later children would not be searched.
    missingId: {
      id = R.id.fil_ll_icon;
      LinearLayout filLlIcon = rootView.findViewById(id);
      if (filLlIcon == null) {
        break missingId;
      }

      id = R.id.fil_riv_icon;
      RoundedImageView filRivIcon = rootView.findViewById(id);
      if (filRivIcon == null) {
        break missingId;
      }

      id = R.id.fil_rv_content;
      RecyclerView filRvContent = rootView.findViewById(id);
      if (filRvContent == null) {
        break missingId;
      }

      id = R.id.fil_tv_is_required;
      TextView filTvIsRequired = rootView.findViewById(id);
      if (filTvIsRequired == null) {
        break missingId;
      }

      id = R.id.fil_tv_title;
      TextView filTvTitle = rootView.findViewById(id);
      if (filTvTitle == null) {
        break missingId;
      }

      id = R.id.fil_v_right_arrow;
      ImageView filVRightArrow = rootView.findViewById(id);
      if (filVRightArrow == null) {
        break missingId;
      }

      id = R.id.fil_v_split_line;
      View filVSplitLine = rootView.findViewById(id);
      if (filVSplitLine == null) {
        break missingId;
      }

      return new LayoutFormImageBinding((LinearLayout) rootView, filLlIcon, filRivIcon, filRvContent,
          filTvIsRequired, filTvTitle, filVRightArrow, filVSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
