/*
 * Binds the single-line form input layout: an EditText and four TextViews under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass its root to bind, which finds each
 * child by id once. Callers then use the public final fields with no further lookups.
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
 * 表单单行输入框基础模板
 */
public final class LayoutFormInputBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText filEtInput;

  @NonNull
  public final TextView filTvEnd;

  @NonNull
  public final TextView filTvIsRequired;

  @NonNull
  public final TextView filTvTitle;

  @NonNull
  public final TextView filTvValue;

  private LayoutFormInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText filEtInput, @NonNull TextView filTvEnd, @NonNull TextView filTvIsRequired,
      @NonNull TextView filTvTitle, @NonNull TextView filTvValue) {
    this.rootView = rootView;
    this.filEtInput = filEtInput;
    this.filTvEnd = filTvEnd;
    this.filTvIsRequired = filTvIsRequired;
    this.filTvTitle = filTvTitle;
    this.filTvValue = filTvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through the addView
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_form_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormInputBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks past the constructor while id still holds the id just tried, so
    // the exception names the first missing view in lookup order. If fil_tv_end is absent, the
    // later ids are never checked.
    missingId: {
      id = R.id.fil_et_input;
      EditText filEtInput = rootView.findViewById(id);
      if (filEtInput == null) {
        break missingId;
      }

      id = R.id.fil_tv_end;
      TextView filTvEnd = rootView.findViewById(id);
      if (filTvEnd == null) {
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

      id = R.id.fil_tv_value;
      TextView filTvValue = rootView.findViewById(id);
      if (filTvValue == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutFormInputBinding((ConstraintLayout) rootView, filEtInput, filTvEnd,
          filTvIsRequired, filTvTitle, filTvValue);
    }
    // The message carries the full resource name, such as "com.garlalia.merchant:id/fil_tv_end".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
