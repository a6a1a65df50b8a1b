/*
 * Binds eighteen required children of the activity_student_home layout to public fields, with the
 * LinearLayout root held privately and returned by getRoot. inflate turns the layout into a view
 * tree and passes its root to bind. bind checks every child by id before calling the private
 * constructor, so a constructed binding has no null field. A missing child ends the process with a
 * NullPointerException naming its id, and nothing is constructed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlalia.merchant.R;
import com.garlalia.merchant.widget.staticard.StatisticsCardView;

public final class ActivityStudentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProjArrow;

  @NonNull
  public final LinearLayout llAllStuAction;

  @NonNull
  public final LinearLayout llMonthAddAction;

  @NonNull
  public final LinearLayout llProjContainer;

  @NonNull
  public final LinearLayout llTodayAddAction;

  /**
   * Four fields share the StatisticsCardView type and are told apart only by id. Swapping ids in
   * the layout would swap what each field refers to without any error.
   */
  @NonNull
  public final StatisticsCardView scvClassStu;

  @NonNull
  public final StatisticsCardView scvExamResult;

  @NonNull
  public final StatisticsCardView scvExamYear;

  @NonNull
  public final StatisticsCardView scvReturnMoney;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  /**
   * The four TextView fields are likewise distinguished only by their ids.
   */
  @NonNull
  public final TextView tvAllStuNum;

  @NonNull
  public final TextView tvMonthAddNum;

  @NonNull
  public final TextView tvProjName;

  @NonNull
  public final TextView tvTodayAddNum;

  @NonNull
  public final View vStatus;

  @NonNull
  public final View vTopBg;

  /**
   * Private, so bind is its only caller. Many parameters share a type, so only the argument order
   * in bind pairs each view with its field. A misordered call would still compile.
   */
  private ActivityStudentHomeBinding(@NonNull LinearLayout rootView, @NonNull Guideline glVertical,
      @NonNull ImageView ivBack, @NonNull ImageView ivProjArrow,
      @NonNull LinearLayout llAllStuAction, @NonNull LinearLayout llMonthAddAction,
      @NonNull LinearLayout llProjContainer, @NonNull LinearLayout llTodayAddAction,
      @NonNull StatisticsCardView scvClassStu, @NonNull StatisticsCardView scvExamResult,
      @NonNull StatisticsCardView scvExamYear, @NonNull StatisticsCardView scvReturnMoney,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvAllStuNum,
      @NonNull TextView tvMonthAddNum, @NonNull TextView tvProjName,
      @NonNull TextView tvTodayAddNum, @NonNull View vStatus, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.glVertical = glVertical;
    this.ivBack = ivBack;
    this.ivProjArrow = ivProjArrow;
    this.llAllStuAction = llAllStuAction;
    this.llMonthAddAction = llMonthAddAction;
    this.llProjContainer = llProjContainer;
    this.llTodayAddAction = llTodayAddAction;
    this.scvClassStu = scvClassStu;
    this.scvExamResult = scvExamResult;
    this.scvExamYear = scvExamYear;
    this.scvReturnMoney = scvReturnMoney;
    this.srlRefresh = srlRefresh;
    this.tvAllStuNum = tvAllStuNum;
    this.tvMonthAddNum = tvMonthAddNum;
    this.tvProjName = tvProjName;
    this.tvTodayAddNum = tvTodayAddNum;
    this.vStatus = vStatus;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs. The
    // parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_student_home, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block. Because id is set before each lookup, it then
    // names the missing view.
    missingId: {
      // Lookups go in alphabetical order of id and stop at the first missing view, so only the
      // first absent id in this order is reported.
      id = R.id.gl_vertical;
      // findViewById is generic, so a view found under this id but of another class throws
      // ClassCastException at this assignment rather than failing the null check.
      Guideline glVertical = rootView.findViewById(id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_proj_arrow;
      ImageView ivProjArrow = rootView.findViewById(id);
      if (ivProjArrow == null) {
        break missingId;
      }

      id = R.id.ll_all_stu_action;
      LinearLayout llAllStuAction = rootView.findViewById(id);
      if (llAllStuAction == null) {
        break missingId;
      }

      id = R.id.ll_month_add_action;
      LinearLayout llMonthAddAction = rootView.findViewById(id);
      if (llMonthAddAction == null) {
        break missingId;
      }

      id = R.id.ll_proj_container;
      LinearLayout llProjContainer = rootView.findViewById(id);
      if (llProjContainer == null) {
        break missingId;
      }

      id = R.id.ll_today_add_action;
      LinearLayout llTodayAddAction = rootView.findViewById(id);
      if (llTodayAddAction == null) {
        break missingId;
      }

      id = R.id.scv_class_stu;
      StatisticsCardView scvClassStu = rootView.findViewById(id);
      if (scvClassStu == null) {
        break missingId;
      }

      id = R.id.scv_exam_result;
      StatisticsCardView scvExamResult = rootView.findViewById(id);
      if (scvExamResult == null) {
        break missingId;
      }

      id = R.id.scv_exam_year;
      StatisticsCardView scvExamYear = rootView.findViewById(id);
      if (scvExamYear == null) {
        break missingId;
      }

      id = R.id.scv_return_money;
      StatisticsCardView scvReturnMoney = rootView.findViewById(id);
      if (scvReturnMoney == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_stu_num;
      TextView tvAllStuNum = rootView.findViewById(id);
      if (tvAllStuNum == null) {
        break missingId;
      }

      id = R.id.tv_month_add_num;
      TextView tvMonthAddNum = rootView.findViewById(id);
      if (tvMonthAddNum == null) {
        break missingId;
      }

      id = R.id.tv_proj_name;
      TextView tvProjName = rootView.findViewById(id);
      if (tvProjName == null) {
        break missingId;
      }

      id = R.id.tv_today_add_num;
      TextView tvTodayAddNum = rootView.findViewById(id);
      if (tvTodayAddNum == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = rootView.findViewById(id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned views. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityStudentHomeBinding((LinearLayout) rootView, glVertical, ivBack, ivProjArrow,
          llAllStuAction, llMonthAddAction, llProjContainer, llTodayAddAction, scvClassStu,
          scvExamResult, scvExamYear, scvReturnMoney, srlRefresh, tvAllStuNum, tvMonthAddNum,
          tvProjName, tvTodayAddNum, vStatus, vTopBg);
    }
    // Example: if v_top_bg is the only absent view, all seventeen earlier lookups pass and id
    // equals R.id.v_top_bg. The message is "Missing required view with ID: " followed by that id's
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
