/*
 * Binds the activity_attend_class layout, whose root is a ConstraintLayout, to non-null fields for
 * four LinearLayout containers, a MenuPicker, two text views, a MyTabLayout and the title view.
 * Either inflate overload inflates the layout without attaching it, adds it to the parent on
 * request and passes the root to bind. bind performs nine lookups in a fixed order; the first that
 * returns null stops the sequence and is reported by resource name in a NullPointerException. The
 * constructor is private and is called only after all nine checks, so no field of a returned
 * binding is null.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.base_core.widget.SimpleTitleView;
import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.menupicker.MenuPicker;
import com.garlalia.merchant.widget.tab.MyTabLayout;

public final class ActivityAttendClassBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so getRoot returns that type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout acaLlBasicInfo;

  @NonNull
  public final LinearLayout acaLlCheckInfo;

  @NonNull
  public final LinearLayout acaLlOutlineInfo;

  @NonNull
  public final LinearLayout acaLlTeachInfo;

  @NonNull
  public final MenuPicker acaMpPicker;

  @NonNull
  public final TextView acaTvClassAttendType;

  @NonNull
  public final TextView acaTvClassName;

  @NonNull
  public final MyTabLayout scaTlTeachTb;

  @NonNull
  public final SimpleTitleView stvTitle;

  /**
   * Takes the root and the nine children in the same order bind finds them.
   */
  private ActivityAttendClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout acaLlBasicInfo, @NonNull LinearLayout acaLlCheckInfo,
      @NonNull LinearLayout acaLlOutlineInfo, @NonNull LinearLayout acaLlTeachInfo,
      @NonNull MenuPicker acaMpPicker, @NonNull TextView acaTvClassAttendType,
      @NonNull TextView acaTvClassName, @NonNull MyTabLayout scaTlTeachTb,
      @NonNull SimpleTitleView stvTitle) {
    this.rootView = rootView;
    this.acaLlBasicInfo = acaLlBasicInfo;
    this.acaLlCheckInfo = acaLlCheckInfo;
    this.acaLlOutlineInfo = acaLlOutlineInfo;
    this.acaLlTeachInfo = acaLlTeachInfo;
    this.acaMpPicker = acaMpPicker;
    this.acaTvClassAttendType = acaTvClassAttendType;
    this.acaTvClassName = acaTvClassName;
    this.scaTlTeachTb = scaTlTeachTb;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttendClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the ConstraintLayout root itself, which bind casts
    // below.
    View root = inflater.inflate(R.layout.activity_attend_class, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttendClassBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Example: if only sca_tl_teach_tb is absent, seven lookups succeed, the eighth breaks out
    // with id set to R.id.sca_tl_teach_tb, and stv_title is never looked up.
    missingId: {
      id = R.id.aca_ll_basic_info;
      LinearLayout acaLlBasicInfo = rootView.findViewById(id);
      if (acaLlBasicInfo == null) {
        break missingId;
      }

      id = R.id.aca_ll_check_info;
      LinearLayout acaLlCheckInfo = rootView.findViewById(id);
      if (acaLlCheckInfo == null) {
        break missingId;
      }

      id = R.id.aca_ll_outline_info;
      LinearLayout acaLlOutlineInfo = rootView.findViewById(id);
      if (acaLlOutlineInfo == null) {
        break missingId;
      }

      id = R.id.aca_ll_teach_info;
      LinearLayout acaLlTeachInfo = rootView.findViewById(id);
      if (acaLlTeachInfo == null) {
        break missingId;
      }

      id = R.id.aca_mp_picker;
      MenuPicker acaMpPicker = rootView.findViewById(id);
      if (acaMpPicker == null) {
        break missingId;
      }

      id = R.id.aca_tv_class_attend_type;
      TextView acaTvClassAttendType = rootView.findViewById(id);
      if (acaTvClassAttendType == null) {
        break missingId;
      }

      id = R.id.aca_tv_class_name;
      TextView acaTvClassName = rootView.findViewById(id);
      if (acaTvClassName == null) {
        break missingId;
      }

      id = R.id.sca_tl_teach_tb;
      MyTabLayout scaTlTeachTb = rootView.findViewById(id);
      if (scaTlTeachTb == null) {
        break missingId;
      }

      id = R.id.stv_title;
      SimpleTitleView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityAttendClassBinding((ConstraintLayout) rootView, acaLlBasicInfo,
          acaLlCheckInfo, acaLlOutlineInfo, acaLlTeachInfo, acaMpPicker, acaTvClassAttendType,
          acaTvClassName, scaTlTeachTb, stvTitle);
    }
    // getResourceName yields a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
