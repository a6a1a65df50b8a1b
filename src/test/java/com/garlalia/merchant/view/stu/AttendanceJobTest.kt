/*
 * Opens student LiuYang and picks "考勤" from the title menu to reach CheckWorkActivity. It submits
 * three times: with nothing chosen, with only the class number picked, and with both the class
 * number and the state. The first two submits must name the missing field in a toast, and the last
 * must toast "考勤成功".
 */
package com.garlalia.merchant.view.stu

import android.view.View
import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.openStudentLiuYang
import com.garlalia.merchant.view.dialogRoot
import com.garlalia.merchant.host.lastToast
import com.garlalia.merchant.view.tap
import com.garlalia.merchant.view.openMenu
import com.garlalia.merchant.view.tapId
import com.garlalia.merchant.view.stu.action.CheckWorkActivity
import com.garlalia.merchant.view.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AttendanceJobTest {

    @Test
    fun job64_recordAttendance() {
        AppHost().use { host ->
            host.openStudentLiuYang()
            val checkWork = host.openMenu(R.id.csda_smv_menu, "考勤")
            assertEquals(CheckWorkActivity::class.java, checkWork.javaClass)

            // Submitting the empty form shows the class number is checked before the state.
            host.tapId(R.id.tv_submit)
            assertEquals("请选择考勤课次", lastToast())
            // Opens the field's picker and accepts the row it starts on; waitFor polls until the
            // shown dialog has its done button.
            fun pickFirst(field: Int) {
                checkWork.findViewById<View>(field).tap()
                waitFor { dialogRoot().findViewById<View>(R.id.tpd_tv_done) }!!.tap()
            }
            pickFirst(R.id.stf_class_num)
            host.tapId(R.id.tv_submit)
            assertEquals("请选择考勤状态", lastToast())
            pickFirst(R.id.stf_class_state)
            host.tapId(R.id.tv_submit)
            assertEquals("考勤成功", lastToast())
        }
    }
}
