/*
 * Binds the fragment_add_order_step1 layout: one SimpleInputFormView, nine SimpleTextFormViews and
 * one TextView under a NestedScrollView root. inflate creates the view tree and passes the root to
 * bind. bind looks up all eleven views in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first id it could not find. The holder's fields are final and
 * set once, and callers work with the views through them.
 */
package com.garlalia.merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView;
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView;

public final class FragmentAddOrderStep1Binding implements ViewBinding {
  /**
   * Kept as a NestedScrollView because bind casts the root to that type; getRoot hands back this
   * same object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The only SimpleInputFormView here; the other ten child fields are nine SimpleTextFormViews and
   * one TextView.
   */
  @NonNull
  public final SimpleInputFormView oas1SifConvertMoney;

  @NonNull
  public final SimpleTextFormView oas1StfConOrder;

  @NonNull
  public final SimpleTextFormView oas1StfConnect;

  @NonNull
  public final SimpleTextFormView oas1StfConvert;

  @NonNull
  public final SimpleTextFormView oas1StfFirstExamTime;

  @NonNull
  public final SimpleTextFormView oas1StfFirstExamYear;

  @NonNull
  public final SimpleTextFormView oas1StfName;

  @NonNull
  public final SimpleTextFormView oas1StfProject;

  @NonNull
  public final SimpleTextFormView oas1StfResult;

  @NonNull
  public final SimpleTextFormView oas1StfSerType;

  @NonNull
  public final TextView oas1TvGenerateContract;

  /**
   * Parameters follow the lookup order in bind. Nine share the SimpleTextFormView type, so
   * arguments swapped between them still compile; keep this order in step with the call in bind.
   */
  private FragmentAddOrderStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull SimpleInputFormView oas1SifConvertMoney,
      @NonNull SimpleTextFormView oas1StfConOrder,
      @NonNull SimpleTextFormView oas1StfConnect,
      @NonNull SimpleTextFormView oas1StfConvert,
      @NonNull SimpleTextFormView oas1StfFirstExamTime,
      @NonNull SimpleTextFormView oas1StfFirstExamYear,
      @NonNull SimpleTextFormView oas1StfName,
      @NonNull SimpleTextFormView oas1StfProject,
      @NonNull SimpleTextFormView oas1StfResult,
      @NonNull SimpleTextFormView oas1StfSerType,
      @NonNull TextView oas1TvGenerateContract) {
    this.rootView = rootView;
    this.oas1SifConvertMoney = oas1SifConvertMoney;
    this.oas1StfConOrder = oas1StfConOrder;
    this.oas1StfConnect = oas1StfConnect;
    this.oas1StfConvert = oas1StfConvert;
    this.oas1StfFirstExamTime = oas1StfFirstExamTime;
    this.oas1StfFirstExamYear = oas1StfFirstExamYear;
    this.oas1StfName = oas1StfName;
    this.oas1StfProject = oas1StfProject;
    this.oas1StfResult = oas1StfResult;
    this.oas1StfSerType = oas1StfSerType;
    this.oas1TvGenerateContract = oas1TvGenerateContract;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater ignores the root's layout_ attributes and
   * nothing is attached.
   */
  @NonNull
  public static FragmentAddOrderStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout parameters based on parent.
   * attachToParent then adds it, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentAddOrderStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_order_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddOrderStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById checks rootView and every descendant, so the eleven ids may sit inside nested
    // containers of the scroll view. The first lookup returning null breaks out with id set to it.
    missingId: {
      id = R.id.oas1_sif_convert_money;
      SimpleInputFormView oas1SifConvertMoney = rootView.findViewById(id);
      if (oas1SifConvertMoney == null) {
        break missingId;
      }

      id = R.id.oas1_stf_con_order;
      SimpleTextFormView oas1StfConOrder = rootView.findViewById(id);
      if (oas1StfConOrder == null) {
        break missingId;
      }

      id = R.id.oas1_stf_connect;
      SimpleTextFormView oas1StfConnect = rootView.findViewById(id);
      if (oas1StfConnect == null) {
        break missingId;
      }

      id = R.id.oas1_stf_convert;
      SimpleTextFormView oas1StfConvert = rootView.findViewById(id);
      if (oas1StfConvert == null) {
        break missingId;
      }

      id = R.id.oas1_stf_first_exam_time;
      SimpleTextFormView oas1StfFirstExamTime = rootView.findViewById(id);
      if (oas1StfFirstExamTime == null) {
        break missingId;
      }

      id = R.id.oas1_stf_first_exam_year;
      SimpleTextFormView oas1StfFirstExamYear = rootView.findViewById(id);
      if (oas1StfFirstExamYear == null) {
        break missingId;
      }

      id = R.id.oas1_stf_name;
      SimpleTextFormView oas1StfName = rootView.findViewById(id);
      if (oas1StfName == null) {
        break missingId;
      }

      id = R.id.oas1_stf_project;
      SimpleTextFormView oas1StfProject = rootView.findViewById(id);
      if (oas1StfProject == null) {
        break missingId;
      }

      id = R.id.oas1_stf_result;
      SimpleTextFormView oas1StfResult = rootView.findViewById(id);
      if (oas1StfResult == null) {
        break missingId;
      }

      id = R.id.oas1_stf_ser_type;
      SimpleTextFormView oas1StfSerType = rootView.findViewById(id);
      if (oas1StfSerType == null) {
        break missingId;
      }

      id = R.id.oas1_tv_generate_contract;
      TextView oas1TvGenerateContract = rootView.findViewById(id);
      if (oas1TvGenerateContract == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. A root that is not a NestedScrollView
      // throws ClassCastException here.
      return new FragmentAddOrderStep1Binding((NestedScrollView) rootView, oas1SifConvertMoney,
          oas1StfConOrder, oas1StfConnect, oas1StfConvert, oas1StfFirstExamTime,
          oas1StfFirstExamYear, oas1StfName, oas1StfProject, oas1StfResult, oas1StfSerType,
          oas1TvGenerateContract);
    }
    // Example: if oas1_stf_project is absent, the first seven lookups pass and the eighth breaks
    // with id equal to R.id.oas1_stf_project. The message then ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
