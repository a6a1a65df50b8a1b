/*
 * Click handler for one student lifecycle step. The step text selects a detail activity class, and
 * the activity's quickNavi2LifecycleDetail is called with that class and the project id. Several
 * texts share one screen: "缴费" and "报名缴费" both reach ExamPayActivity.
 */
package com.garlalia.merchant.view.stu

import android.view.View

import com.garlalia.merchant.data.entity.StudentLifecycleEntity
import com.garlalia.merchant.view.stu.project.AttendClassActivity
import com.garlalia.merchant.view.stu.project.ExamPayActivity
import com.garlalia.merchant.view.stu.project.ExamResultActivity
import com.garlalia.merchant.view.stu.project.PrintExamTicketActivity
import com.garlalia.merchant.view.stu.project.RegExamActivity
import com.garlalia.merchant.view.stu.project.SignServiceActivity

/**
 * The lifecycle entry and project id are fixed at construction, so each step row needs its own
 * listener instance.
 */
internal class StuLifecycleClickListener(
    private val lifecycleEntity: StudentLifecycleEntity,
    private val activity: StuDetailActivity,
    private val currentProjectId: String
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A step text that matches no branch does nothing on click, and so do the two exam steps
        // in the last branch.
        when (lifecycleEntity.step) {
            "签订", "签订服务" -> {
                //签订页面
                activity.quickNavi2LifecycleDetail(
                    SignServiceActivity::class.java, currentProjectId
                )
            }
            "报名缴费", "缴费" -> {
                //缴费页面
                activity.quickNavi2LifecycleDetail(ExamPayActivity::class.java, currentProjectId)
            }
            "报考" -> {
                //报考页面
                activity.quickNavi2LifecycleDetail(RegExamActivity::class.java, currentProjectId)
            }
            "考试结果", "结果" -> {
                //考试结果页面
                activity.quickNavi2LifecycleDetail(ExamResultActivity::class.java, currentProjectId)
            }
            "上课" -> {
                //上课
                activity.quickNavi2LifecycleDetail(AttendClassActivity::class.java, currentProjectId)
            }
            "打印准考证", "准考证" -> {
                //打印准考证
                activity.quickNavi2LifecycleDetail(
                    PrintExamTicketActivity::class.java, currentProjectId
                )
            }
            "考试", "参加考试" -> {
                //这两个步骤没有详情页面
            }
        }
    }
}
