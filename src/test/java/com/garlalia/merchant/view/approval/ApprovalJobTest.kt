package com.garlalia.merchant.view.approval

import com.garlalia.merchant.R
import com.garlalia.merchant.host.AppHost
import com.garlalia.merchant.host.signedIn
import com.garlalia.merchant.host.tap
import com.garlalia.merchant.view.approval.list.ApprovalListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ApprovalJobTest {

    @Test
    fun job89_approvalInbox() {
        AppHost().use { host ->
            host.signedIn()
            val screen = host.tap(R.id.hpf_ll_comm_approve)
            assertEquals(ApprovalListActivity::class.java, screen.javaClass)
            val texts = host.visibleTexts()
            val yesterday = LocalDate.now().minusDays(1)
            val row = texts.indexOf("王芳的标记缴费审批")
            assertTrue(texts.toString(), row > 0)
            assertEquals(listOf("一级建造师", "负责销售：王芳", "刘洋（13900000001）", "时间：$yesterday 15:00:00"),
                texts.subList(row - 4, row))
        }
    }
}
