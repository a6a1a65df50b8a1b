/*
 * Binds the activity_common_search layout, whose root is a LinearLayout. It exposes seven
 * descendants: an EditText, two ImageViews, a RecyclerView, two TextViews and a plain View.
 * inflate builds the view tree without letting the inflater attach it, adds it to parent by hand
 * when asked, then delegates to bind. bind is the only producer of instances and either makes
 * every field non-null or throws.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ActivityCommonSearchBinding implements ViewBinding {
  /**
   * Unlike the other two bindings, the root here is a LinearLayout, so getRoot returns that type
   * and bind casts rootView to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText csaEtInput;

  @NonNull
  public final ImageView csaIvBack;

  @NonNull
  public final ImageView csaIvClear;

  @NonNull
  public final RecyclerView csaRvContent;

  @NonNull
  public final TextView csaTvConfirm;

  @NonNull
  public final TextView csaTvHint;

  /**
   * Typed as View and found without a cast, so any view class with the csa_v_status_bar id passes
   * bind.
   */
  @NonNull
  public final View csaVStatusBar;

  private ActivityCommonSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText csaEtInput, @NonNull ImageView csaIvBack, @NonNull ImageView csaIvClear,
      @NonNull RecyclerView csaRvContent, @NonNull TextView csaTvConfirm,
      @NonNull TextView csaTvHint, @NonNull View csaVStatusBar) {
    this.rootView = rootView;
    this.csaEtInput = csaEtInput;
    this.csaIvBack = csaIvBack;
    this.csaIvClear = csaIvClear;
    this.csaRvContent = csaRvContent;
    this.csaTvConfirm = csaTvConfirm;
    this.csaTvHint = csaTvHint;
    this.csaVStatusBar = csaVStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the layout root, and parent only supplies
    // LayoutParams. If parent is null while attachToParent is true, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With csa_et_input present but csa_iv_back absent, id is left at R.id.csa_iv_back, the
    // message ends with csa_iv_back, and the later ids are never checked.
    missingId: {
      id = R.id.csa_et_input;
      EditText csaEtInput = (EditText) rootView.findViewById(id);
      if (csaEtInput == null) {
        break missingId;
      }

      id = R.id.csa_iv_back;
      ImageView csaIvBack = (ImageView) rootView.findViewById(id);
      if (csaIvBack == null) {
        break missingId;
      }

      id = R.id.csa_iv_clear;
      ImageView csaIvClear = (ImageView) rootView.findViewById(id);
      if (csaIvClear == null) {
        break missingId;
      }

      id = R.id.csa_rv_content;
      RecyclerView csaRvContent = (RecyclerView) rootView.findViewById(id);
      if (csaRvContent == null) {
        break missingId;
      }

      id = R.id.csa_tv_confirm;
      TextView csaTvConfirm = (TextView) rootView.findViewById(id);
      if (csaTvConfirm == null) {
        break missingId;
      }

      id = R.id.csa_tv_hint;
      TextView csaTvHint = (TextView) rootView.findViewById(id);
      if (csaTvHint == null) {
        break missingId;
      }

      id = R.id.csa_v_status_bar;
      View csaVStatusBar = rootView.findViewById(id);
      if (csaVStatusBar == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView happens only after all seven lookups pass, so a root of
      // another type raises ClassCastException rather than the missing-view error.
      return new ActivityCommonSearchBinding((LinearLayout) rootView, csaEtInput, csaIvBack,
          csaIvClear, csaRvContent, csaTvConfirm, csaTvHint, csaVStatusBar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. The
    // NullPointerException that follows is unchecked, so it reaches callers of bind or inflate
    // without any throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
