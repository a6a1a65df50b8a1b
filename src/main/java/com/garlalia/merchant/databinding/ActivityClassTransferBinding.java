/*
 * Inflates the class transfer layout and binds five children under a LinearLayout root: a
 * SimpleInputFormView, two SimpleTextFormViews, a SimpleTitleView and a TextView. inflate builds
 * the view tree and forwards its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks the views up by id one after another and throws at the first one it cannot
 * find, naming that id, so a returned binding always holds all five views.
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
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView;
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView;

/**
 * Each public field refers to a view inside rootView's tree; the binding keeps no other state.
 */
public final class ActivityClassTransferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleInputFormView sifRemark;

  @NonNull
  public final SimpleTextFormView stfClassBook;

  @NonNull
  public final SimpleTextFormView stfClassRoom;

  @NonNull
  public final SimpleTitleView stvTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityClassTransferBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleInputFormView sifRemark, @NonNull SimpleTextFormView stfClassBook,
      @NonNull SimpleTextFormView stfClassRoom, @NonNull SimpleTitleView stvTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.sifRemark = sifRemark;
    this.stfClassBook = stfClassBook;
    this.stfClassRoom = stfClassRoom;
    this.stvTitle = stvTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent is used, so no layout params are derived for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_class_transfer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: sif_remark, stf_class_book, stf_class_room, stv_title, tv_submit; with both
    // stf_class_room and tv_submit absent, only stf_class_room is reported.
    missingId: {
      // findViewById searches rootView and its descendants, so matching is limited to this layout
      // even though ids like sif_remark and stv_title appear in other layouts too.
      SimpleInputFormView sifRemark = rootView.findViewById(R.id.sif_remark);
      if (sifRemark == null) {
        id = R.id.sif_remark;
        break missingId;
      }
      SimpleTextFormView stfClassBook = rootView.findViewById(R.id.stf_class_book);
      if (stfClassBook == null) {
        id = R.id.stf_class_book;
        break missingId;
      }
      SimpleTextFormView stfClassRoom = rootView.findViewById(R.id.stf_class_room);
      if (stfClassRoom == null) {
        id = R.id.stf_class_room;
        break missingId;
      }
      SimpleTitleView stvTitle = rootView.findViewById(R.id.stv_title);
      if (stvTitle == null) {
        id = R.id.stv_title;
        break missingId;
      }
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        id = R.id.tv_submit;
        break missingId;
      }
      // Runs only after every lookup returned a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityClassTransferBinding((LinearLayout) rootView, sifRemark, stfClassBook,
          stfClassRoom, stvTitle, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, taken from the root's
    // Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
