package com.garlalia.merchant.view.follow

import android.view.View
import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.view.dialogRoot
import com.garlalia.merchant.view.findText
import com.garlalia.merchant.view.latestToast
import com.garlalia.merchant.view.launchLoggedIn
import com.garlalia.merchant.view.tap
import com.garlalia.merchant.view.tapRow
import com.garlalia.merchant.view.tapId
import com.garlalia.merchant.view.tapText
import com.garlalia.merchant.view.type
import com.garlalia.merchant.view.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowJobTest {

    @Test
    fun job53_followAddedFromHistoryShowsOnReturn() {
        AppHost().use { host ->
            host.launchLoggedIn()
            host.tapText("学员")
            host.tapId(R.id.ll_all_stu_action)
            host.tapRow("刘洋")
            val history = host.tapText("查看更多")
            assertEquals(FollowListActivity::class.java, history.javaClass)
            val add = host.tapText("新增")
            assertEquals(FollowAddActivity::class.java, add.javaClass)

            host.tapId(R.id.vaa_tv_confirm)
            assertEquals("请选择线索状态", latestToast())
            add.findViewById<View>(R.id.vaa_stf_state).tap()
            waitFor { dialogRoot().findViewById<View>(R.id.tpd_tv_done) }!!.tap()
            add.type(R.id.vaa_stf_content, "电话确认开班时间")
            add.type(R.id.vaa_stf_result, "下周到校")
            add.findViewById<View>(R.id.vaa_stf_next_time).tap()
            waitFor { dialogRoot().findViewById<View>(R.id.dsd_tv_done) }!!.tap()
            add.type(R.id.vaa_stf_next_content, "到校报名")
            host.tapId(R.id.vaa_tv_confirm)
            assertEquals("新增成功", latestToast())

            // AppHost does not deliver activity results yet: hand the add screen's result back.
            shadowOf(history).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
            assertNotNull(waitFor { history.window.decorView.findText("电话确认开班时间") })
        }
    }
}
