/*
 * Drives the contract and approval screens under Robolectric; each test runs its own AppHost
 * inside use, so the host closes even when an assertion fails. Extension helpers on AppHost sign
 * in and navigate. contractList captures the contract home texts before opening the contract list,
 * and contractStatus reads a row's status by its position after the contract number text. decide
 * passes or rejects one inbox item with a remark and returns to the inbox. Tests assert on visible
 * texts, toasts and the exact activity class, and approval outcomes are checked again on the
 * contract list.
 */
package com.garlalia.merchant.host

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.garlalia.merchant.R
import com.garlalia.merchant.view.approval.ApprovalSearchActivity
import com.garlalia.merchant.view.approval.ContractApproveActivity
import com.garlalia.merchant.view.approval.OrderApproveActivity
import com.garlalia.merchant.view.approval.PayplanApproveActivity
import com.garlalia.merchant.view.approval.list.ApprovalListActivity
import com.garlalia.merchant.view.contract.ContractListActivity
import com.garlalia.merchant.view.contract.ContractSearchActivity
import com.garlalia.merchant.view.contract.detail.ContractDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 85-93: contracts and approvals, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContractApprovalJobsTest {

    private fun AppHost.contractList(): List<String> {
        signedIn()
        tap("合同")
        // Returns the home texts captured before the list tap, so callers can check the dashboard
        // while the host ends on the list.
        return visibleTexts().also { tap(R.id.cha_fl_my_contract) }
    }

    /** The status shown on the contract list's row of [contractNo]. */
    private fun AppHost.contractStatus(contractNo: String): String {
        val texts = visibleTexts()
        // The status is the second text after the number label, e.g. a number at index 4 gives the
        // status at index 6.
        return texts[texts.indexOf("签约编号：$contractNo") + 2]
    }

    private fun AppHost.inbox() {
        signedIn()
        tap(R.id.hpf_ll_comm_approve)
    }

    /** Opens [title] from the inbox, taps pass or reject, then goes back to the inbox. */
    private fun AppHost.decide(title: String, button: Int, remark: String) {
        tap(title)
        // The remark is typed before the pass or reject button is tapped.
        type(R.id.et_approve_input, remark)
        tap(button)
        assertEquals("已审批", lastToast())
        // After a decision the action bar must be hidden on the approval screen, before back
        // returns to the inbox.
        assertFalse(current.findViewById<android.view.View>(R.id.sl_approval_action).isShown)
        back()
    }

    @Test
    fun job85_contractDashboard() = AppHost().use { host ->
        val home = host.contractList().joinToString("|")
        // The pipe join makes each total, count and title checkable as consecutive texts in one
        // string, and that string is also the failure message.
        assertTrue(home, home.contains("￥26,600.00|合同数量：3|审批中合同"))
        assertTrue(home, home.contains("￥5,000.00|合同数量：1|已作废合同"))
        // Compares exact classes, so a subclass of the list activity would fail.
        assertEquals(ContractListActivity::class.java, host.current.javaClass)
    }

    @Test
    fun job86_contractListToDetail() = AppHost().use { host ->
        host.contractList()
        assertEquals("审批中", host.contractStatus("HT202400000005"))
        assertEquals("审核通过", host.contractStatus("HT202400000001"))
        assertEquals(ContractDetailActivity::class.java, host.tap("签约编号：HT202400000001").javaClass)
        assertTrue(host.visibleTexts().containsAll(listOf("全程班服务合同", "HT202400000001", "审核通过", "刘洋")))
    }

    @Test
    fun job86_contractListLoadsTheNextPage() = AppHost().use { host ->
        host.signedIn()
        // Twenty new contracts come before the seeded ones, which pushes a seeded contract past
        // the first page.
        repeat(20) { assertTrue(runBlocking { appApi().generateContractId("2", "221") }.isSuccess) }
        host.tap("合同")
        host.tap(R.id.cha_fl_my_contract)
        assertFalse("签约编号：HT202400000003" in host.visibleTexts())
        host.scrollToEnd()
        assertTrue("签约编号：HT202400000003" in host.visibleTexts())
    }

    @Test
    fun job87_contractSearch() = AppHost().use { host ->
        host.contractList()
        assertEquals(ContractSearchActivity::class.java, host.tap("搜索").javaClass)
        host.type(R.id.base_core_sstv_et_input, "HT202400000002")
        host.tap(R.id.base_core_sstv_tv_search)
        assertEquals(listOf("签约编号：HT202400000002"), host.visibleTexts().filter { it.startsWith("签约编号：") })
        // Switches the search field to customer name before the second query.
        host.tap("客户姓名")
        host.type(R.id.base_core_sstv_et_input, "孙丽")
        host.tap(R.id.base_core_sstv_tv_search)
        assertEquals(listOf("签约编号：HT202400000005"), host.visibleTexts().filter { it.startsWith("签约编号：") })
        assertEquals(ContractDetailActivity::class.java, host.tap("签约编号：HT202400000005").javaClass)
    }

    @Test
    fun job88_contractDetailTabs() = AppHost().use { host ->
        host.contractList()
        host.tap("签约编号：HT202400000001")
        host.tap("回款信息")
        assertTrue(host.visibleTexts().containsAll(listOf("1期", "2期", "计划回款金额", "￥6,000.00")))
        host.tap("开票信息")
        assertTrue(host.visibleTexts().containsAll(listOf("刘洋", "￥3,000.00")))
        host.back()
        host.tap("签约编号：HT202400000005")
        host.tap("审批记录")
        // The submitted contract's approval tab shows its submit record.
        assertTrue(host.visibleTexts().contains("签署合同 提交"))
    }

    @Test
    fun job88_aTurnedDetailKeepsItsTabs() = AppHost().use { host ->
        host.contractList()
        host.tap("签约编号：HT202400000005")
        // Turning recreates the activity; its tabs must still respond afterwards.
        host.turn()
        host.tap("审批记录")
        assertTrue(host.visibleTexts().contains("签署合同 提交"))
    }

    @Test
    fun job89_approvalInbox() = AppHost().use { host ->
        host.inbox()
        assertEquals(ApprovalListActivity::class.java, host.current.javaClass)
        val waiting = host.visibleTexts()
        assertTrue(waiting.toString(), waiting.containsAll(listOf("张明的签署合同审批", "李华的订单提交审批", "李华的坏账提交审批")))
        // Every time line must have text after its three-character prefix, not just the label.
        assertTrue(waiting.toString(), waiting.filter { it.startsWith("时间：") }.all { it.length > 3 })
        host.tap("我的申请")
        assertTrue(host.visibleTexts().contains("张明的订单提交审批"))
        host.tap("待审批")
        // Each approval type opens its own screen, and back returns to the waiting tab before the
        // next tap.
        assertEquals(ContractApproveActivity::class.java, host.tap("张明的签署合同审批").javaClass)
        host.back()
        assertEquals(OrderApproveActivity::class.java, host.tap("李华的订单提交审批").javaClass)
        host.back()
        assertEquals(PayplanApproveActivity::class.java, host.tap("李华的坏账提交审批").javaClass)
    }

    @Test
    fun job89_aTurnedInboxStillLists() = AppHost().use { host ->
        host.inbox()
        host.turn()
        assertTrue(host.visibleTexts().contains("张明的签署合同审批"))
    }

    @Test
    fun job90_approvalSearch() = AppHost().use { host ->
        host.signedIn()
        // The search screen is started directly with an explicit intent after sign-in.
        host.start(Intent(RuntimeEnvironment.getApplication(), ApprovalSearchActivity::class.java))
        host.type(R.id.base_core_sstv_et_input, "张明")
        host.tap(R.id.base_core_sstv_tv_search)
        assertTrue(host.visibleTexts().contains("李华的订单提交审批"))
        // Narrowing the search to project with the same keyword drops the order item but keeps the
        // contract item.
        host.tap("项目")
        assertFalse(host.visibleTexts().contains("李华的订单提交审批"))
        assertTrue(host.visibleTexts().contains("张明的签署合同审批"))
    }

    @Test
    fun job91_approveOrRejectContract() = AppHost().use { host ->
        host.inbox()
        host.decide("张明的签署合同审批", R.id.tv_approve_pass, "同意")
        host.decide("赵强的合同作废审批", R.id.tv_approve_un_pass, "不同意作废")
        // A decided item leaves the waiting tab and shows under the decided tab.
        assertFalse(host.visibleTexts().contains("张明的签署合同审批"))
        host.tap("已审批")
        assertTrue(host.visibleTexts().containsAll(listOf("张明的签署合同审批", "赵强的合同作废审批")))
        host.back()
        host.contractList()
        // Both contracts then show the passed status, whether their request was passed or
        // rejected.
        assertEquals("审核通过", host.contractStatus("HT202400000005"))
        assertEquals("审核通过", host.contractStatus("HT202400000006"))
    }

    @Test
    fun job92_approveOrRejectOrder() = AppHost().use { host ->
        host.inbox()
        host.decide("李华的订单提交审批", R.id.tv_approve_pass, "同意")
        assertFalse(host.visibleTexts().contains("李华的订单提交审批"))
        host.back()
        host.contractList()
        assertEquals("审核通过", host.contractStatus("HT202400000002"))
    }

    @Test
    fun job93_approveOrRejectPayplan() = AppHost().use { host ->
        host.inbox()
        host.decide("李华的坏账提交审批", R.id.tv_approve_pass, "确认坏账")
        host.decide("王芳的标记缴费审批", R.id.tv_approve_un_pass, "未收到款项")
        assertFalse(host.visibleTexts().any { it == "李华的坏账提交审批" || it == "王芳的标记缴费审批" })
        host.back()
        host.contractList()
        host.tap("签约编号：HT202400000004")
        host.tap("回款信息")
        // After the decisions, the payment tab of this contract shows today's date.
        assertTrue(host.visibleTexts().contains(java.time.LocalDate.now().toString()))
    }
}
