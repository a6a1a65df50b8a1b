/*
 * Binds the three views of the activity_pay_code layout, an image view, a text view and a title
 * view, to typed final fields so callers reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind, which looks each view up by ID and
 * throws a NullPointerException naming the first ID it cannot find. bind can also be called
 * directly on a root inflated elsewhere. getRoot gives back the LinearLayout at the top of the
 * tree.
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

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityPayCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pcaIvPayCode;

  @NonNull
  public final TextView pcaTvRegenerateCode;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private ActivityPayCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView pcaIvPayCode,
      @NonNull TextView pcaTvRegenerateCode, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.pcaIvPayCode = pcaIvPayCode;
    this.pcaTvRegenerateCode = pcaTvRegenerateCode;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters.
    // Attaching is done by hand below, which means a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.pca_iv_pay_code;
      ImageView pcaIvPayCode = rootView.findViewById(id);
      if (pcaIvPayCode == null) {
        break missingId;
      }

      id = R.id.pca_tv_regenerate_code;
      TextView pcaTvRegenerateCode = rootView.findViewById(id);
      if (pcaTvRegenerateCode == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      return new ActivityPayCodeBinding((LinearLayout) rootView, pcaIvPayCode, pcaTvRegenerateCode,
          stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
