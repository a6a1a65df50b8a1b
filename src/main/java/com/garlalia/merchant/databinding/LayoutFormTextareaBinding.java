/*
 * Binds the multi-line form input layout: a divider View, an EditText and four TextViews under a
 * ConstraintLayout root. Inflating goes through bind, which resolves all six children by id in a
 * fixed order. It either returns a binding holding every reference or throws on the first one
 * absent.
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

/**
 * 表单多行输入框基础模板
 */
public final class LayoutFormTextareaBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; the cast in bind guarantees that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view type carrying fcl_v_split_line satisfies the lookup.
   */
  @NonNull
  public final View fclVSplitLine;

  @NonNull
  public final EditText felEtInput;

  @NonNull
  public final TextView felTvInputNum;

  @NonNull
  public final TextView felTvValue;

  @NonNull
  public final TextView ftlTvIsRequired;

  @NonNull
  public final TextView ftlTvTitle;

  private LayoutFormTextareaBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fclVSplitLine, @NonNull EditText felEtInput, @NonNull TextView felTvInputNum,
      @NonNull TextView felTvValue, @NonNull TextView ftlTvIsRequired,
      @NonNull TextView ftlTvTitle) {
    this.rootView = rootView;
    this.fclVSplitLine = fclVSplitLine;
    this.felEtInput = felEtInput;
    this.felTvInputNum = felTvInputNum;
    this.felTvValue = felTvValue;
    this.ftlTvIsRequired = ftlTvIsRequired;
    this.ftlTvTitle = ftlTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_form_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormTextareaBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block before construction, and id then names it. For
    // example, a layout lacking fel_tv_input_num fails with that name even if fel_tv_value and
    // later views are also absent.
    missingId: {
      id = R.id.fcl_v_split_line;
      View fclVSplitLine = rootView.findViewById(id);
      if (fclVSplitLine == null) {
        break missingId;
      }

      id = R.id.fel_et_input;
      EditText felEtInput = rootView.findViewById(id);
      if (felEtInput == null) {
        break missingId;
      }

      id = R.id.fel_tv_input_num;
      TextView felTvInputNum = rootView.findViewById(id);
      if (felTvInputNum == null) {
        break missingId;
      }

      id = R.id.fel_tv_value;
      TextView felTvValue = rootView.findViewById(id);
      if (felTvValue == null) {
        break missingId;
      }

      id = R.id.ftl_tv_is_required;
      TextView ftlTvIsRequired = rootView.findViewById(id);
      if (ftlTvIsRequired == null) {
        break missingId;
      }

      id = R.id.ftl_tv_title;
      TextView ftlTvTitle = rootView.findViewById(id);
      if (ftlTvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutFormTextareaBinding((ConstraintLayout) rootView, fclVSplitLine, felEtInput,
          felTvInputNum, felTvValue, ftlTvIsRequired, ftlTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
