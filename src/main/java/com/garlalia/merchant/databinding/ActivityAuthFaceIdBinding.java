/*
 * Binds the activity_auth_face_id layout to non-null fields for an image view, two text views, a
 * LinearLayout, a RoundedImageView and the title view. Instances are built by bind, either
 * directly on an inflated root or through the inflate overloads. bind checks the six ids in order
 * and throws a NullPointerException naming the first one it cannot find under the root.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAuthFaceIdBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView afaIvAuthImg;

  @NonNull
  public final TextView afaIvAuthText;

  @NonNull
  public final LinearLayout afaLlAuth;

  @NonNull
  public final RoundedImageView afaRivHead;

  @NonNull
  public final TextView afaTvName;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Private, reached only from bind after all six views were found.
   */
  private ActivityAuthFaceIdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afaIvAuthImg, @NonNull TextView afaIvAuthText,
      @NonNull LinearLayout afaLlAuth, @NonNull RoundedImageView afaRivHead,
      @NonNull TextView afaTvName, @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.afaIvAuthImg = afaIvAuthImg;
    this.afaIvAuthText = afaIvAuthText;
    this.afaLlAuth = afaLlAuth;
    this.afaRivHead = afaRivHead;
    this.afaTvName = afaTvName;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthFaceIdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthFaceIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View the layout root; when attachToParent is
    // true it is added to parent next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_auth_face_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthFaceIdBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // findViewById also searches the root itself and all its descendants, so a view at any depth
    // of the layout satisfies its check.
    missingId: {
      id = R.id.afa_iv_auth_img;
      ImageView afaIvAuthImg = rootView.findViewById(id);
      if (afaIvAuthImg == null) {
        break missingId;
      }

      id = R.id.afa_iv_auth_text;
      TextView afaIvAuthText = rootView.findViewById(id);
      if (afaIvAuthText == null) {
        break missingId;
      }

      id = R.id.afa_ll_auth;
      LinearLayout afaLlAuth = rootView.findViewById(id);
      if (afaLlAuth == null) {
        break missingId;
      }

      id = R.id.afa_riv_head;
      RoundedImageView afaRivHead = rootView.findViewById(id);
      if (afaRivHead == null) {
        break missingId;
      }

      id = R.id.afa_tv_name;
      TextView afaTvName = rootView.findViewById(id);
      if (afaTvName == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAuthFaceIdBinding((LinearLayout) rootView, afaIvAuthImg, afaIvAuthText,
          afaLlAuth, afaRivHead, afaTvName, stvTitle);
    }
    // If afa_riv_head is the first absent id, the message ends with its package:id/afa_riv_head
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
