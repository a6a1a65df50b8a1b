/*
 * Binds the item_clue_add_mutilple layout: a LinearLayout root plus one required inner
 * LinearLayout, caaLlContent. inflate builds the view tree and hands it to bind, which throws with
 * the resource name when caa_ll_content is absent.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;

public final class ItemClueAddMutilpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout caaLlContent;

  private ItemClueAddMutilpleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caaLlContent) {
    this.rootView = rootView;
    this.caaLlContent = caaLlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClueAddMutilpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClueAddMutilpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand; attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_clue_add_mutilple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClueAddMutilpleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means caa_ll_content was not found, and id holds that
    // value for the message.
    missingId: {
      id = R.id.caa_ll_content;
      LinearLayout caaLlContent = (LinearLayout) rootView.findViewById(id);
      if (caaLlContent == null) {
        break missingId;
      }

      // Both the root and the content are LinearLayouts; a root of any other type throws
      // ClassCastException here.
      return new ItemClueAddMutilpleBinding((LinearLayout) rootView, caaLlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
