/*
 * Adds a follow-up record for student LiuYang in two ways. job54 uses the host's tap, pick and
 * typeIn helpers and checks the record on the history screen. job53 starts from the history screen
 * and uses the view helpers (tapText, tapId, waitFor, dialogRoot). Both flows first confirm an
 * empty form and expect "请选择线索状态", then fill the state, content, result, next time and next
 * content and expect "新增成功".
 */
package com.garlalia.merchant.view.follow

import com.garlalia.merchant.R
import android.view.View
import com.garlalia.merchant.view.dialogRoot
import com.garlalia.merchant.view.findText
import com.garlalia.merchant.host.lastToast
import com.garlalia.merchant.view.tap
import com.garlalia.merchant.view.tapId
import com.garlalia.merchant.view.tapText
import com.garlalia.merchant.view.type
import com.garlalia.merchant.view.waitFor
import org.junit.Assert.assertNotNull
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.openStudentLiuYang
import com.garlalia.merchant.host.pick
import com.garlalia.merchant.host.tap
import com.garlalia.merchant.host.typeIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode and a fixed w360dp-h800dp screen make layout and drawing run with real
 * sizes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class FollowJobTest {

    @Test
    fun job54_followUpWithAContact() {
        AppHost().use { host ->
            host.openStudentLiuYang()
            host.tap(R.id.base_core_stv_fl_action)
            val add = host.tap("回访")
            assertEquals(FollowAddActivity::class.java, add.javaClass)
            // Confirming the untouched form first proves the state check fires before anything is
            // picked.
            host.tap(R.id.vaa_tv_confirm)
            assertEquals("请选择线索状态", lastToast())
            host.tap(R.id.vaa_stf_contact)
            host.pick(1, R.id.tpd_tv_done)
            host.tap(R.id.vaa_stf_state)
            host.pick(1, R.id.tpd_tv_done)
            host.typeIn(R.id.vaa_stf_content, "询问父亲意见")
            host.typeIn(R.id.vaa_stf_result, "同意报班")
            host.tap(R.id.vaa_stf_next_time)
            // The date dialog is accepted with its preset value, so no date is typed.
            host.tap(R.id.dsd_tv_done)
            host.typeIn(R.id.vaa_stf_next_content, "确认缴费时间")
            host.tap(R.id.vaa_tv_confirm)
            assertEquals("新增成功", lastToast())
            host.tap("查看更多")
            val texts = host.visibleTexts()
            // The list of texts is the failure message, so the whole screen is shown if the
            // contact row or content row is missing.
            assertTrue(texts.toString(), texts.containsAll(listOf("刘建国-13700000001", "沟通内容: 询问父亲意见")))
        }
    }

    @Test
    fun job53_followAddedFromHistoryShowsOnReturn() {
        AppHost().use { host ->
            host.openStudentLiuYang()
            val history = host.tapText("查看更多")
            assertEquals(FollowListActivity::class.java, history.javaClass)
            val add = host.tapText("新增")
            assertEquals(FollowAddActivity::class.java, add.javaClass)

            host.tapId(R.id.vaa_tv_confirm)
            assertEquals("请选择线索状态", lastToast())
            // Only the state is picked here, not the contact, so the save below must succeed
            // without a contact.
            add.findViewById<View>(R.id.vaa_stf_state).tap()
            // dialogRoot throws if no dialog is up; while a dialog lacks tpd_tv_done, waitFor
            // keeps polling it, and !! fails the test if the button never appears.
            waitFor { dialogRoot().findViewById<View>(R.id.tpd_tv_done) }!!.tap()
            add.type(R.id.vaa_stf_content, "电话确认开班时间")
            add.type(R.id.vaa_stf_result, "下周到校")
            add.findViewById<View>(R.id.vaa_stf_next_time).tap()
            waitFor { dialogRoot().findViewById<View>(R.id.dsd_tv_done) }!!.tap()
            add.type(R.id.vaa_stf_next_content, "到校报名")
            host.tapId(R.id.vaa_tv_confirm)
            assertEquals("新增成功", lastToast())

            // The history activity stays alive under the form, so its decor view is polled until
            // the new content text appears after the return.
            assertNotNull(waitFor { history.window.decorView.findText("电话确认开班时间") })
        }
    }
}
