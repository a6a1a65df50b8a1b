/*
 * Binds the activity_exam_result layout to a ConstraintLayout root and eleven typed child views.
 * The three-argument inflate creates the view tree and optionally attaches it; bind then walks the
 * required ids in a fixed order. Every field is final and set once in the private constructor, so
 * a binding is only ever fully populated. A missing view stops construction with an exception that
 * names its resource id.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.menupicker.MenuPicker;

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MenuPicker eaMpPicker;

  @NonNull
  public final LinearLayout eraLlExamCertificate;

  @NonNull
  public final LinearLayout eraLlExamHistory;

  @NonNull
  public final LinearLayout eraLlExamResult;

  @NonNull
  public final LinearLayout eraLlExamSelect;

  @NonNull
  public final TextView eraTvExamName;

  @NonNull
  public final TextView eraTvExamResult;

  @NonNull
  public final TextView eraTvExamResultType;

  @NonNull
  public final FrameLayout flBottomAction;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityExamResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuPicker eaMpPicker, @NonNull LinearLayout eraLlExamCertificate,
      @NonNull LinearLayout eraLlExamHistory, @NonNull LinearLayout eraLlExamResult,
      @NonNull LinearLayout eraLlExamSelect, @NonNull TextView eraTvExamName,
      @NonNull TextView eraTvExamResult, @NonNull TextView eraTvExamResultType,
      @NonNull FrameLayout flBottomAction, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    // Field order here mirrors the lookup order in bind; changing either requires changing the
    // constructor call at its end.
    this.rootView = rootView;
    this.eaMpPicker = eaMpPicker;
    this.eraLlExamCertificate = eraLlExamCertificate;
    this.eraLlExamHistory = eraLlExamHistory;
    this.eraLlExamResult = eraLlExamResult;
    this.eraLlExamSelect = eraLlExamSelect;
    this.eraTvExamName = eraTvExamName;
    this.eraTvExamResult = eraTvExamResult;
    this.eraTvExamResultType = eraTvExamResultType;
    this.flBottomAction = flBottomAction;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the ConstraintLayout type directly, so callers need no cast to use constraint-specific
    // APIs on the root.
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form fixes parent to null and attachToParent to false, so root layout
    // attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds to parent only on request. This keeps the returned root
    // the layout's own root; the inflater's attach mode would return the parent instead.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited either by the return at its end or by a break. Falling out of it always
    // means the lookup for the current id returned null.
    missingId: {
      // This is the same R.id.ea_mp_picker constant that ActivityExamCommonBinding uses, so both
      // layouts must tag their picker with that identical id.
      id = R.id.ea_mp_picker;
      MenuPicker eaMpPicker = rootView.findViewById(id);
      if (eaMpPicker == null) {
        break missingId;
      }

      id = R.id.era_ll_exam_certificate;
      LinearLayout eraLlExamCertificate = rootView.findViewById(id);
      if (eraLlExamCertificate == null) {
        break missingId;
      }

      id = R.id.era_ll_exam_history;
      LinearLayout eraLlExamHistory = rootView.findViewById(id);
      if (eraLlExamHistory == null) {
        break missingId;
      }

      id = R.id.era_ll_exam_result;
      LinearLayout eraLlExamResult = rootView.findViewById(id);
      if (eraLlExamResult == null) {
        break missingId;
      }

      id = R.id.era_ll_exam_select;
      LinearLayout eraLlExamSelect = rootView.findViewById(id);
      if (eraLlExamSelect == null) {
        break missingId;
      }

      id = R.id.era_tv_exam_name;
      TextView eraTvExamName = rootView.findViewById(id);
      if (eraTvExamName == null) {
        break missingId;
      }

      id = R.id.era_tv_exam_result;
      TextView eraTvExamResult = rootView.findViewById(id);
      if (eraTvExamResult == null) {
        break missingId;
      }

      // A layout that drops era_tv_exam_result_type fails here even if everything checked later is
      // present, because nothing after a failed lookup runs.
      id = R.id.era_tv_exam_result_type;
      TextView eraTvExamResultType = rootView.findViewById(id);
      if (eraTvExamResultType == null) {
        break missingId;
      }

      id = R.id.fl_bottom_action;
      FrameLayout flBottomAction = rootView.findViewById(id);
      if (flBottomAction == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a wrong root type is reported only when
      // every child is present.
      return new ActivityExamResultBinding((ConstraintLayout) rootView, eaMpPicker,
          eraLlExamCertificate, eraLlExamHistory, eraLlExamResult, eraLlExamSelect, eraTvExamName,
          eraTvExamResult, eraTvExamResultType, flBottomAction, stvTitle, tvSubmit);
    }
    // id still holds the last id attempted, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
