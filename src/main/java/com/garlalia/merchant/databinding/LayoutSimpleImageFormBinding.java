/*
 * Holds typed references to the views of layout_simple_image_form: a LinearLayout root containing
 * a RecyclerView, a TextView and a plain View. Both inflate overloads build the view tree and pass
 * its root to bind, which finds each child by id and returns a binding only when all three exist.
 * The fields are final and set once, so callers read them directly instead of repeating lookups.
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

public final class LayoutSimpleImageFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sifvRvContent;

  @NonNull
  public final TextView sifvTvKey;

  @NonNull
  public final View sifvVSplitLine;

  private LayoutSimpleImageFormBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sifvRvContent, @NonNull TextView sifvTvKey,
      @NonNull View sifvVSplitLine) {
    this.rootView = rootView;
    this.sifvRvContent = sifvRvContent;
    this.sifvTvKey = sifvTvKey;
    this.sifvVSplitLine = sifvVSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleImageFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleImageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build the root's layout parameters. Attachment
    // stays false here and is done by the addView below, so the same root is returned whether or
    // not attachToParent is set.
    View root = inflater.inflate(R.layout.layout_simple_image_form, parent, false);
    // attachToParent true needs a non-null parent, since parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleImageFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sifv_rv_content;
      RecyclerView sifvRvContent = rootView.findViewById(id);
      if (sifvRvContent == null) {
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

      return new LayoutSimpleImageFormBinding((LinearLayout) rootView, sifvRvContent, sifvTvKey,
          sifvVSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
