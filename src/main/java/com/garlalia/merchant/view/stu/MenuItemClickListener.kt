/*
 * Handles taps on the student detail menu: the label at the tapped position in list decides which
 * screen opens. Most labels start an activity directly. The two follow-up labels and the edit
 * label go through the activity's result launchers. The transfer and attendance labels read the
 * activity's current order entity and open nothing when it is null. After any label, matched or
 * not, the menu view in the activity binding is hidden.
 */
package com.garlalia.merchant.view.stu

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.merchant.view.clue.add.ClueAddActivity
import com.garlalia.merchant.view.follow.FollowAddActivity
import com.garlalia.merchant.view.stu.action.AdjustCourseActivity
import com.garlalia.merchant.view.stu.action.CheckWorkActivity
import com.garlalia.merchant.view.stu.action.ClassTransferActivity
import com.garlalia.merchant.view.stu.action.ExamChangeActivity
import com.garlalia.merchant.view.stu.action.NewClueActivity
import com.garlalia.merchant.view.stu.action.ReStudyActivity
import com.garlalia.merchant.view.stu.action.TransferStuActivity

class MenuItemClickListener(
    private val list: MutableList<String>, private val activity: StuDetailActivity
) : SimpleOnItemClickListener() {
    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder, position: Int) {
        // The position must index list in the same order the menu shows its items; a position past
        // the end of list throws IndexOutOfBoundsException.
        val name = list[position]
        //菜单点击事件
        when (name) {
            //新线索
            "新线索" -> {
                val intent = Intent(activity, NewClueActivity::class.java)
                activity.startActivity(intent)
            }
            //调课
            "调课" -> {
                val intent = Intent(activity, AdjustCourseActivity::class.java)
                activity.startActivity(intent)
            }
            //转班
            "转班" -> {
                val intent = Intent(activity, ClassTransferActivity::class.java)
                activity.startActivity(intent)
            }
            //转移学生
            "转移" -> {
                // With no current order entity, no transfer screen opens, but the menu is still
                // hidden afterwards.
                if (activity.mCurrentStuByOrderEntity != null) {
                    val intent = Intent(activity, TransferStuActivity::class.java)
                    // Both extras are single-element lists, so the transfer screen gets one
                    // student and one order; a null student_id or id is sent as an empty string.
                    intent.putStringArrayListExtra(
                        "stu_id_list",
                        arrayListOf(activity.mCurrentStuByOrderEntity?.student_id ?: "")
                    )//学员列表
                    intent.putStringArrayListExtra(
                        "order_id_list",
                        arrayListOf(activity.mCurrentStuByOrderEntity?.id ?: "")
                    )//订单id列表
                    activity.startActivity(intent)
                }
            }
            //回访
            "回访" -> {
                val intent = Intent(activity, FollowAddActivity::class.java)
                intent.putExtra("student_id", activity.mCurrentStudentId)
                intent.putExtra("student_name", activity.mCurrentStudentName)
                intent.putExtra("from", "stu")
                // Uses mAddVisitLauncher instead of startActivity, so the activity receives the
                // result; this label and the next differ only in the "from" extra, "stu" here and
                // "clue" there.
                activity.mAddVisitLauncher.launch(intent)
            }
            //跟进
            "跟进" -> {
                val intent = Intent(activity, FollowAddActivity::class.java)
                intent.putExtra("student_id", activity.mCurrentStudentId)
                intent.putExtra("student_name", activity.mCurrentStudentName)
                intent.putExtra("from", "clue")
                activity.mAddVisitLauncher.launch(intent)
            }
            //编辑
            "编辑" -> {
                val intent = Intent(activity, ClueAddActivity::class.java)
                //传递学员id
                intent.putExtra("student_id", activity.mCurrentStudentId)
                // Goes through mEditClueLauncher so the activity receives the edit screen's
                // result.
                activity.mEditClueLauncher.launch(intent)
            }
            //考勤
            "考勤" -> {
                if (activity.mCurrentStuByOrderEntity != null) {
                    val intent = Intent(activity, CheckWorkActivity::class.java)
                    //总课时
                    intent.putExtra("total_lesson", activity.mCurrentStuByOrderEntity?.total_lesson ?: 0)
                    intent.putStringArrayListExtra(
                        "order_list", arrayListOf(activity.mCurrentStuByOrderEntity?.id ?: "")
                    )
                    activity.startActivity(intent)
                }
            }
            //重学
            "重学" -> {
                val intent = Intent(activity, ReStudyActivity::class.java)
                activity.startActivity(intent)
            }
            //变更考试
            "变更考试" -> {
                val intent = Intent(activity, ExamChangeActivity::class.java)
                // The whole current entity, which may be null here, is passed as the "entity"
                // extra.
                intent.putExtra("entity", activity.mCurrentStuByOrderEntity)
                activity.startActivity(intent)
            }
        }
        //隐藏菜单
        activity.mBinding.csdaSmvMenu.hide()
    }
}
