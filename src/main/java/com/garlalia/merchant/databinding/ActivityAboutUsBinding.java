/*
 * Binds the activity_about_us layout to typed, non-null references to its four text views and its
 * title view. Both inflate overloads end in bind, which looks each view up under the root in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. A returned
 * binding therefore has every field set, and it holds no state beyond these view references.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auaTvAgreement;

  @NonNull
  public final TextView auaTvCopyright;

  @NonNull
  public final TextView auaTvPrivacy;

  @NonNull
  public final TextView auaTvVersion;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView auaTvAgreement,
      @NonNull TextView auaTvCopyright, @NonNull TextView auaTvPrivacy,
      @NonNull TextView auaTvVersion, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.auaTvAgreement = auaTvAgreement;
    this.auaTvCopyright = auaTvCopyright;
    this.auaTvPrivacy = auaTvPrivacy;
    this.auaTvVersion = auaTvVersion;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root, not the parent, for bind; the parent
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.aua_tv_agreement;
      TextView auaTvAgreement = rootView.findViewById(id);
      if (auaTvAgreement == null) {
        break missingId;
      }

      id = R.id.aua_tv_copyright;
      TextView auaTvCopyright = rootView.findViewById(id);
      if (auaTvCopyright == null) {
        break missingId;
      }

      id = R.id.aua_tv_privacy;
      TextView auaTvPrivacy = rootView.findViewById(id);
      if (auaTvPrivacy == null) {
        break missingId;
      }

      id = R.id.aua_tv_version;
      TextView auaTvVersion = rootView.findViewById(id);
      if (auaTvVersion == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, auaTvAgreement, auaTvCopyright,
          auaTvPrivacy, auaTvVersion, stvTitle);
    }
    // If only aua_tv_privacy is missing, the first two lookups pass and the message ends with its
    // name in package:id/aua_tv_privacy form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
