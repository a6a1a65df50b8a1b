/*
 * Maps the layout_form_common row, a ConstraintLayout, to six typed children: TextViews with IDs
 * for a required flag, a title and single and multiple values, an ImageView arrow and a split line
 * View. Instances are made only by bind, which each inflate overload calls once it has inflated
 * the layout. bind checks the children in declaration order and throws on the first absent one, so
 * every public field is non-null on a returned binding.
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

public final class LayoutFormCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fclTvIsRequired;

  @NonNull
  public final TextView fclTvTitle;

  @NonNull
  public final TextView fclTvValueMultiple;

  @NonNull
  public final TextView fclTvValueSingle;

  @NonNull
  public final ImageView fclVRightArrow;

  @NonNull
  public final View fclVSplitLine;

  private LayoutFormCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fclTvIsRequired, @NonNull TextView fclTvTitle,
      @NonNull TextView fclTvValueMultiple, @NonNull TextView fclTvValueSingle,
      @NonNull ImageView fclVRightArrow, @NonNull View fclVSplitLine) {
    this.rootView = rootView;
    this.fclTvIsRequired = fclTvIsRequired;
    this.fclTvTitle = fclTvTitle;
    this.fclTvValueMultiple = fclTvValueMultiple;
    this.fclTvValueSingle = fclTvValueSingle;
    this.fclVRightArrow = fclVRightArrow;
    this.fclVSplitLine = fclVSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no parent LayoutParams, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   * @param parent for inflated layout parameters; must be non-null if
   *         {@code attachToParent} is true.
   */
  @NonNull
  public static LayoutFormCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_form_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormCommonBinding bind(@NonNull View rootView) {
    int id;
    // If fcl_tv_value_single is absent, the first three lookups succeed and id becomes
    // fcl_tv_value_single. The break then jumps past the block, and the exception names that ID;
    // the arrow and split line are never searched.
    missingId: {
      id = R.id.fcl_tv_is_required;
      TextView fclTvIsRequired = rootView.findViewById(id);
      if (fclTvIsRequired == null) {
        break missingId;
      }

      id = R.id.fcl_tv_title;
      TextView fclTvTitle = rootView.findViewById(id);
      if (fclTvTitle == null) {
        break missingId;
      }

      id = R.id.fcl_tv_value_multiple;
      TextView fclTvValueMultiple = rootView.findViewById(id);
      if (fclTvValueMultiple == null) {
        break missingId;
      }

      id = R.id.fcl_tv_value_single;
      TextView fclTvValueSingle = rootView.findViewById(id);
      if (fclTvValueSingle == null) {
        break missingId;
      }

      id = R.id.fcl_v_right_arrow;
      ImageView fclVRightArrow = rootView.findViewById(id);
      if (fclVRightArrow == null) {
        break missingId;
      }

      id = R.id.fcl_v_split_line;
      View fclVSplitLine = rootView.findViewById(id);
      if (fclVSplitLine == null) {
        break missingId;
      }

      // Construction happens only after all six lookups, so no partly filled binding exists. The
      // cast requires the inflated root to be a ConstraintLayout.
      return new LayoutFormCommonBinding((ConstraintLayout) rootView, fclTvIsRequired, fclTvTitle,
          fclTvValueMultiple, fclTvValueSingle, fclVRightArrow, fclVSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
