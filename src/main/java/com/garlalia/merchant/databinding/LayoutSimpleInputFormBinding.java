/*
 * Wraps the views of layout_simple_input_form in final, non-null fields under a ConstraintLayout
 * root: two EditTexts, two TextViews and one plain View. The one-argument inflate delegates to the
 * three-argument one with no parent, which inflates the layout resource, optionally adds the root
 * to a parent, and calls bind. bind does all the lookup work, checking the five ids in a fixed
 * order. A layout edit that drops or renames any of them therefore fails on the first bind, not
 * later when a field is used.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class LayoutSimpleInputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText sifvEtInputArea;

  @NonNull
  public final EditText sifvEtSingleInput;

  @NonNull
  public final TextView sifvTvInputNum;

  @NonNull
  public final TextView sifvTvKey;

  @NonNull
  public final View sifvVSplitLine;

  private LayoutSimpleInputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText sifvEtInputArea, @NonNull EditText sifvEtSingleInput,
      @NonNull TextView sifvTvInputNum, @NonNull TextView sifvTvKey, @NonNull View sifvVSplitLine) {
    this.rootView = rootView;
    this.sifvEtInputArea = sifvEtInputArea;
    this.sifvEtSingleInput = sifvEtSingleInput;
    this.sifvTvInputNum = sifvTvInputNum;
    this.sifvTvKey = sifvTvKey;
    this.sifvVSplitLine = sifvVSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleInputFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleInputFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from anywhere in this labelled block skips the return and lands on the error path,
    // with id still holding the lookup that failed. For example, if sifv_tv_input_num is absent,
    // both EditTexts were found, id equals R.id.sifv_tv_input_num, and the message names that
    // entry.
    missingId: {
      id = R.id.sifv_et_input_area;
      EditText sifvEtInputArea = rootView.findViewById(id);
      if (sifvEtInputArea == null) {
        break missingId;
      }

      id = R.id.sifv_et_single_input;
      EditText sifvEtSingleInput = rootView.findViewById(id);
      if (sifvEtSingleInput == null) {
        break missingId;
      }

      id = R.id.sifv_tv_input_num;
      TextView sifvTvInputNum = rootView.findViewById(id);
      if (sifvTvInputNum == null) {
        break missingId;
      }

      id = R.id.sifv_tv_key;
      TextView sifvTvKey = rootView.findViewById(id);
      if (sifvTvKey == null) {
        break missingId;
      }

      id = R.id.sifv_v_split_line;
      View sifvVSplitLine = rootView.findViewById(id);
      if (sifvVSplitLine == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even when all five children are present.
      return new LayoutSimpleInputFormBinding((ConstraintLayout) rootView, sifvEtInputArea,
          sifvEtSingleInput, sifvTvInputNum, sifvTvKey, sifvVSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
