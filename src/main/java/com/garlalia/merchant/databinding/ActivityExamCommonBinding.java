/*
 * Binds the activity_exam_common layout to a ConstraintLayout root plus eleven child views: three
 * LinearLayouts, a MenuPicker, three TextViews, three FrameLayouts and a SimpleTitleView. Both
 * inflate overloads funnel into bind. bind resolves every field exactly once, in declaration
 * order, and the returned binding keeps those references for its lifetime. Construction either
 * yields a binding with every field non-null or throws, so code using the fields needs no null
 * checks.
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

public final class ActivityExamCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eaLlBasicInfo;

  @NonNull
  public final LinearLayout eaLlExamSelect;

  @NonNull
  public final LinearLayout eaLlExamTable;

  @NonNull
  public final MenuPicker eaMpPicker;

  @NonNull
  public final TextView eaTvExamName;

  @NonNull
  public final TextView eaTvTableName;

  @NonNull
  public final FrameLayout flBottomAction;

  @NonNull
  public final FrameLayout frameLayout0;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityExamCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eaLlBasicInfo, @NonNull LinearLayout eaLlExamSelect,
      @NonNull LinearLayout eaLlExamTable, @NonNull MenuPicker eaMpPicker,
      @NonNull TextView eaTvExamName, @NonNull TextView eaTvTableName,
      @NonNull FrameLayout flBottomAction, @NonNull FrameLayout frameLayout0,
      @NonNull FrameLayout frameLayout1, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    // Plain assignment with no lookups; the constructor trusts that bind has already rejected
    // every null view.
    this.rootView = rootView;
    this.eaLlBasicInfo = eaLlBasicInfo;
    this.eaLlExamSelect = eaLlExamSelect;
    this.eaLlExamTable = eaLlExamTable;
    this.eaMpPicker = eaMpPicker;
    this.eaTvExamName = eaTvExamName;
    this.eaTvTableName = eaTvTableName;
    this.flBottomAction = flBottomAction;
    this.frameLayout0 = frameLayout0;
    this.frameLayout1 = frameLayout1;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller is then responsible for
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView after inflation rather than by the
    // inflater. Passing true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_exam_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on failure id names exactly the first view missing
    // in this order. For example, if ea_mp_picker and tv_submit are both absent, only ea_mp_picker
    // is reported.
    missingId: {
      id = R.id.ea_ll_basic_info;
      LinearLayout eaLlBasicInfo = rootView.findViewById(id);
      if (eaLlBasicInfo == null) {
        break missingId;
      }

      id = R.id.ea_ll_exam_select;
      LinearLayout eaLlExamSelect = rootView.findViewById(id);
      if (eaLlExamSelect == null) {
        break missingId;
      }

      id = R.id.ea_ll_exam_table;
      LinearLayout eaLlExamTable = rootView.findViewById(id);
      if (eaLlExamTable == null) {
        break missingId;
      }

      id = R.id.ea_mp_picker;
      // findViewById returns a generic type, so a view of another class under ea_mp_picker fails
      // here with ClassCastException rather than with the missing-view message.
      MenuPicker eaMpPicker = rootView.findViewById(id);
      if (eaMpPicker == null) {
        break missingId;
      }

      id = R.id.ea_tv_exam_name;
      TextView eaTvExamName = rootView.findViewById(id);
      if (eaTvExamName == null) {
        break missingId;
      }

      id = R.id.ea_tv_table_name;
      TextView eaTvTableName = rootView.findViewById(id);
      if (eaTvTableName == null) {
        break missingId;
      }

      id = R.id.fl_bottom_action;
      FrameLayout flBottomAction = rootView.findViewById(id);
      if (flBottomAction == null) {
        break missingId;
      }

      id = R.id.frame_layout_0;
      FrameLayout frameLayout0 = rootView.findViewById(id);
      if (frameLayout0 == null) {
        break missingId;
      }

      id = R.id.frame_layout_1;
      FrameLayout frameLayout1 = rootView.findViewById(id);
      if (frameLayout1 == null) {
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

      // All eleven views are known to be non-null at this point. The cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityExamCommonBinding((ConstraintLayout) rootView, eaLlBasicInfo,
          eaLlExamSelect, eaLlExamTable, eaMpPicker, eaTvExamName, eaTvTableName, flBottomAction,
          frameLayout0, frameLayout1, stvTitle, tvSubmit);
    }
    // getResourceName turns the int id into a readable "package:id/name" string, so the exception
    // shows which view is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
