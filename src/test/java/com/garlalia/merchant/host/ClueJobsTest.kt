/*
 * Drives the clue and follow-up screens end to end under Robolectric, with one AppHost per test
 * that is closed after each test. Most tests start at clueHome, which signs in and taps the home
 * tile. From there a test moves by tapping labels or view ids and asserts on toasts, visible text
 * and the activity the host reports after each step. Private helpers find form fields by their
 * exact visible label on the resumed fragment's view, set text on the field's EditText, press
 * fields to open pickers, and set the picker wheel before confirming. Tests that change data
 * depend on the seeded counts and rows the dashboard and lists show.
 */
package com.garlalia.merchant.host

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.contrarywind.view.WheelView
import com.garlalia.merchant.R
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.view.clue.ClueDetailActivity
import com.garlalia.merchant.view.clue.ClueDistListActivity
import com.garlalia.merchant.view.clue.ClueDistSelectActivity
import com.garlalia.merchant.view.clue.ClueHomeActivity
import com.garlalia.merchant.view.clue.ClueMyListActivity
import com.garlalia.merchant.view.clue.ClueMyStuListActivity
import com.garlalia.merchant.view.clue.ClueSearchActivity
import com.garlalia.merchant.view.clue.add.ClueAddActivity
import com.garlalia.merchant.view.clue.quick.QuickClueAddActivity
import com.garlalia.merchant.view.clue.quick.QuickClueListActivity
import com.garlalia.merchant.view.follow.FollowAddActivity
import com.garlalia.merchant.view.follow.FollowListActivity
import com.garlalia.merchant.view.stu.StuDetailActivity
import com.garlalia.merchant.widget.form.IFormView
import com.garlalia.merchant.widget.form.view.PickerActivity
import com.garlalia.merchant.widget.form.view.PickerSearchActivity
import com.garlalia.merchant.widget.formdetail.ImageFormDetailView
import com.garlalia.merchant.widget.rangepicker.DateRangePickActivity
import com.github.mikephil.charting.charts.BarChart
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Jobs 38-54: clues and follow-ups, from the Home tile 线索, against the backend stand-in's seed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ClueJobsTest {
    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * host and no screen state carries over.
     */
    private val host = AppHost()

    /**
     * Runs after every test, failed or not, so the host is released even when an assertion throws.
     */
    @After
    fun close() = host.close()

    @Test
    fun job38_clueDashboard() {
        assertTrue(clueHome() is ClueHomeActivity)
        // The joined texts must hold all four counters in this order with these values, so
        // changing the seeded clue counts breaks this check.
        assertTrue(texts().joinToString().contains("待分配线索, 3, 我的线索, 3, 下属线索, 3, 我的学员, 1"))
        assertTrue(listOf("跟进", "签单", "缴费").all { it in texts() })
        // The funnel and the bar chart each have their own period switch with the same labels, so
        // each period tap below is scoped to one of these containers.
        val funnel = host.screen().findViewById<View>(R.id.ctv_funnel)
        val bars = host.screen().findViewById<View>(R.id.ctv_barchart)
        val chart = host.find { it is BarChart } as BarChart
        // Reads the first legend value as a number; toInt throws on an empty or non-numeric
        // legend, which fails the test.
        fun clues() = host.screen().findViewById<TextView>(R.id.tv_legend1_value).text.toString().toInt()
        // Formats positions 1 up to but not including the axis maximum, so a maximum of 8 yields 7
        // labels, the count the default period expects.
        fun labels() = (1 until chart.xAxis.axisMaximum.toInt()).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) }
        assertEquals(7, labels().size)
        host.tap("本月", funnel)
        host.tap("本月", bars)
        val month = clues()
        // Month view needs one label per day, e.g. a 30-day month gives labels 1日 through 30日, so
        // the axis maximum must be the month length plus one.
        assertEquals((1..LocalDate.now().lengthOfMonth()).map { "${it}日" }, labels())
        host.tap("全年", funnel)
        host.tap("全年", bars)
        // The year total includes the current month, so it can't be below the month total, and it
        // must be positive.
        assertTrue(clues() >= month && clues() > 0)
        assertEquals((1..12).map { "${it}月" }, labels())
        assertTrue(host.tap(R.id.base_core_stv_fl_action) is ClueAddActivity)
    }

    @Test
    fun job39_poolBrowseAndClaim() {
        clueHome()
        assertTrue(host.tap("待分配线索") is ClueDistListActivity)
        assertTrue(shows("姓名：郑浩") && shows("姓名：吴敏") && shows("姓名：钱芳"))
        // Claiming with no row selected only toasts; after a row is selected, the claim removes
        // that row from the pool while the other rows stay.
        host.tap(R.id.cda_tv_get)
        assertEquals("请先选择一条线索", lastToast())
        tapText("姓名：吴敏")
        host.tap(R.id.cda_tv_get)
        assertEquals("领取成功", lastToast())
        assertFalse(shows("吴敏"))
        assertTrue(shows("姓名：钱芳"))
    }

    @Test
    fun job40_distributeToSalesperson() {
        clueHome()
        host.tap("待分配线索")
        // Distribution also needs a selected row before it opens the salesperson screen.
        host.tap(R.id.cda_tv_distribute)
        assertEquals("请先选择一条线索", lastToast())
        tapText("姓名：郑浩")
        assertTrue(host.tap(R.id.cda_tv_distribute) is ClueDistSelectActivity)
        // Confirming before a salesperson is chosen must leave the select screen open.
        host.tap(R.id.cdsa_tv_confirm)
        assertTrue(host.current is ClueDistSelectActivity)
        host.tap("李华")
        assertTrue(host.tap(R.id.cdsa_tv_confirm) is ClueDistListActivity)
        assertEquals("分配成功", lastToast())
        assertFalse(shows("郑浩"))
        // Back to the dashboard; the distributed clue must then show in the subordinates' list.
        back()
        host.tap("下属线索")
        assertTrue(shows("姓名：郑浩"))
    }

    /** Adds 18 own clues to the seed's 3, so 我的线索 holds more than its first page of 20, and opens it. */
    private fun openTwoPagesOfMyClues() {
        clueHome()
        // Names differ by their index suffix, e.g. i = 0 gives 新学员0.
        repeat(18) { i ->
            val clue = JSONObject("""{"is_receive":"1","system_field":{"realname":"新学员$i","phone":"1370000${1000 + i}"}}""")
            // runBlocking waits for each add, so all 18 exist before the list is opened.
            assertTrue(runBlocking { appApi().addClueBasicInfo(clue.toRequestBodyWithTMS()) }.isSuccess)
        }
        host.tap("我的线索")
    }

    @Test
    fun job41_myCluesLoadTheNextPage() {
        openTwoPagesOfMyClues()
        // The seeded row is ordered after the first page of 20, so it only shows once scrolling to
        // the end loads the next page.
        assertFalse(shows("姓名：刘洋"))
        host.scrollToEnd()
        assertTrue(shows("姓名：刘洋"))
    }

    @Test
    fun job41_aNextPageThatFailsCanBeTappedAgain() {
        openTwoPagesOfMyClues()
        // With the backend stopped, the next-page request fails and the list footer turns into a
        // retry prompt.
        host.backend.stop()
        host.scrollToEnd()
        assertTrue(shows("加载失败，点击重试"))
        // Still stopped, the retry fails again and the same prompt comes back, so the footer stays
        // tappable after a failure.
        host.tap("加载失败，点击重试")
        assertTrue(shows("加载失败，点击重试"))
    }

    @Test
    fun job41_myAndSubordinatesClues() {
        clueHome()
        assertTrue(host.tap("我的线索") is ClueMyListActivity)
        assertTrue(shows("姓名：刘洋") && shows("姓名：孙丽") && shows("姓名：周杰"))
        // The project filter keeps only the one seeded clue for that project.
        host.tap(R.id.cma_fl_menu_project)
        host.tap("二级建造师")
        assertTrue(shows("姓名：孙丽"))
        assertFalse(shows("姓名：刘洋") || shows("姓名：周杰"))
        assertTrue(tapText("姓名：孙丽") is ClueDetailActivity)
        // Two backs: from the detail to the list, then from the list to the dashboard.
        back()
        back()
        host.tap("下属线索")
        assertTrue(shows("下属线索") && shows("姓名：冯磊") && shows("姓名：许晨") && shows("姓名：何雪"))
        assertFalse(shows("姓名：刘洋"))
    }

    @Test
    fun job42_myStudentsAsSeller() {
        clueHome()
        assertTrue(host.tap("我的学员") is ClueMyStuListActivity)
        assertTrue(shows("姓名：刘洋") && shows("班级/专业：一建全程班"))
        // Filtering to another project hides the only student, and resetting to all projects
        // brings that row back before it is opened.
        host.tap(R.id.cma_fl_menu_project)
        host.tap("二级建造师")
        assertFalse(shows("姓名：刘洋"))
        host.tap(R.id.cma_fl_menu_project)
        host.tap("全部项目")
        assertTrue(tapText("姓名：刘洋") is StuDetailActivity)
    }

    @Test
    fun job43_searchCluesAndStudents() {
        clueHome()
        host.tap("我的线索")
        assertTrue(host.tap(R.id.base_core_stv_fl_action) is ClueSearchActivity)
        host.type(R.id.csa_et_input, "孙")
        host.tap(R.id.csa_tv_confirm)
        assertTrue(shows("姓名：孙丽"))
        assertFalse(shows("姓名：刘洋"))
        // A phone query replaces the name query, so the earlier match disappears.
        host.type(R.id.csa_et_input, "13900000003")
        host.tap(R.id.csa_tv_confirm)
        assertTrue(shows("姓名：周杰"))
        assertFalse(shows("姓名：孙丽"))
        assertTrue(tapText("姓名：周杰") is ClueDetailActivity)
        // Three backs: the detail, the search screen and the list, ending on the dashboard.
        repeat(3) { back() }
        host.tap("我的学员")
        host.tap(R.id.base_core_stv_fl_action)
        host.type(R.id.csa_et_input, "刘")
        host.tap(R.id.csa_tv_confirm)
        assertTrue(shows("姓名：刘洋") && shows("班级/专业：一建全程班"))
    }

    @Test
    fun job44_clueDetail() {
        clueHome()
        host.tap("我的线索")
        assertTrue(tapText("姓名：刘洋") is ClueDetailActivity)
        for (value in listOf("刘洋", "网络推广", "北京市 北京市 朝阳区", "北京工业大学", "北京建工集团", "刘建国", "liuyang01", "周末",
                "介绍一建全程班课程", "查看更多")) {
            // Each value is also the assertion message, so a failure names the missing text.
            assertTrue(value, shows(value))
        }
        // Tapping the education title collapses that section, which hides its school.
        host.tap(R.id.csda_fl_edu_title)
        assertFalse(shows("北京工业大学"))
        host.tap(R.id.csda_sl_basic_phone_call)
        // The call row fires an intent out of the app; the host records it, and its data must be a
        // tel: URI holding the clue's phone.
        assertEquals("tel:13900000001", host.external.last().data.toString())
        for ((item, title) in listOf("编辑" to "编辑线索", "跟进" to "新增拜访", "新线索" to "添加线索")) {
            // The action menu is reopened for each item, and back returns to the detail before the
            // next round.
            host.tap(R.id.base_core_stv_fl_action)
            menu(item)
            assertTrue(shows(title))
            back()
        }
    }

    @Test
    fun job45_addAndEditClueBasicInfo() {
        clueHome()
        assertTrue(host.tap(R.id.base_core_stv_fl_action) is ClueAddActivity)
        // Saving checks one field at a time in this order: name, phone, project; each toast only
        // shows once the fields before it are filled.
        host.tap(R.id.caa_tv_save)
        assertEquals("请输入姓名", lastToast())
        type("姓名", "林峰")
        host.tap(R.id.caa_tv_save)
        assertEquals("请输入手机号", lastToast())
        type("手机号", "13912345678")
        host.tap(R.id.caa_tv_save)
        assertEquals("请选择报考项目", lastToast())
        choose("报考项目")
        pick(1)
        host.tap(R.id.caa_tv_save)
        assertEquals("基础信息添加成功", lastToast())
        // A clue added from the dashboard goes into the unassigned pool, carrying the project at
        // wheel row 1.
        back()
        host.tap("待分配线索")
        assertTrue(shows("姓名：林峰") && shows("二级建造师"))
        editClueAt("姓名：孙丽", "基础信息")
        type("姓名", "孙丽娟")
        // The region picker takes province, city and district in turn; the detail later shows them
        // joined by spaces.
        choose("所在地区")
        host.tap("广东省")
        host.tap("深圳市")
        host.tap("南山区")
        host.tap(R.id.caa_tv_save)
        assertEquals("基础信息修改成功", lastToast())
        back()
        assertTrue(shows("孙丽娟") && shows("广东省 深圳市 南山区"))
    }

    @Test
    fun job45_aTurnedFormKeepsWhatWasTyped() {
        clueHome()
        host.tap(R.id.base_core_stv_fl_action)
        type("姓名", "林峰")
        // Turning the screen recreates the activity; if the typed name were lost, save would stop
        // at the name toast instead of succeeding.
        host.turn()
        type("手机号", "13912345678")
        choose("报考项目")
        pick(1)
        host.tap(R.id.caa_tv_save)
        assertEquals("基础信息添加成功", lastToast())
    }

    @Test
    fun job46_addAndEditClueEducation() {
        newClueAt("学历信息")
        host.tap(R.id.caa_tv_save)
        assertEquals("请选择学历", lastToast())
        choose("学历")
        pick(2)
        host.tap(R.id.caa_tv_save)
        assertEquals("学历信息添加成功", lastToast())
        editClueAt("姓名：刘洋", "学历信息")
        assertTrue(shows("北京工业大学"))
        // Adds a second education entry, whose fields are then reached with index 1 because index
        // 0 is the existing entry.
        page().findViewById<View>(R.id.caa_ll_add_action).press()
        choose("学历", 1)
        pick(3)
        type("毕业院校", "北京大学", 1)
        // Attaches a picture, which later shows on the detail as an ImageFormDetailView.
        host.pickPicture()
        host.tap(R.id.caa_tv_save)
        assertEquals("学历信息修改成功", lastToast())
        back()
        assertTrue(shows("北京工业大学") && shows("北京大学") && shows("硕士"))
        assertTrue(host.find { it is ImageFormDetailView } != null)
    }

    @Test
    fun job47_addAndEditClueWork() {
        newClueAt("工作信息")
        host.tap(R.id.caa_tv_save)
        assertEquals("请输入单位名称", lastToast())
        type("单位名称", "深圳建工")
        host.tap(R.id.caa_tv_save)
        assertEquals("工作信息添加成功", lastToast())
        editClueAt("姓名：刘洋", "工作信息")
        assertTrue(shows("北京建工集团"))
        type("单位名称", "中建一局")
        host.tap(R.id.caa_tv_save)
        assertEquals("工作信息修改成功", lastToast())
        back()
        assertTrue(shows("工作单位:") && shows("中建一局"))
    }

    @Test
    fun job48_addAndEditClueEmergencyContacts() {
        newClueAt("紧急联系人")
        host.tap(R.id.caa_tv_save)
        assertEquals("请输入联系人姓名", lastToast())
        type("联系人姓名", "林国栋")
        type("联系电话", "13700000021")
        host.tap(R.id.caa_tv_save)
        assertEquals("请选择关系", lastToast())
        choose("关系")
        pick(0)
        host.tap(R.id.caa_tv_save)
        assertEquals("紧急联系人添加成功", lastToast())
        editClueAt("姓名：刘洋", "紧急联系人")
        assertTrue(shows("刘建国"))
        // A blank added contact blocks saving until its fields are filled.
        page().findViewById<View>(R.id.caa_ll_add_action).press()
        host.tap(R.id.caa_tv_save)
        assertEquals("请先填写相关数据", lastToast())
        type("联系人姓名", "刘芳", 1)
        type("联系电话", "13700000011", 1)
        choose("关系", 1)
        pick(1)
        host.tap(R.id.caa_tv_save)
        assertEquals("紧急联系人修改成功", lastToast())
        back()
        assertTrue(shows("联系人姓名: 刘建国") && shows("联系人姓名: 刘芳") && shows("联系人关系: 配偶"))
    }

    @Test
    fun job49_addAndEditClueExtension() {
        newClueAt("其他")
        host.tap(R.id.caa_tv_save)
        assertEquals("请先填写相关数据", lastToast())
        type("报名网站账号", "linfeng01")
        // Saving extra info on a new clue returns straight to the dashboard, while saving an edit
        // returns to the clue detail.
        assertTrue(host.tap(R.id.caa_tv_save) is ClueHomeActivity)
        assertEquals("其他信息添加成功", lastToast())
        editClueAt("姓名：刘洋", "其他")
        assertTrue(shows("liuyang01"))
        type("报名网站账号", "liuyang02")
        choose("期望上课时间")
        pick(0)
        assertTrue(host.tap(R.id.caa_tv_save) is ClueDetailActivity)
        assertEquals("其他信息修改成功", lastToast())
        assertTrue(shows("liuyang02") && shows("工作日晚上"))
    }

    @Test
    fun job50_quickClueScreens() {
        // The quick clue list is started directly with an explicit intent rather than reached by
        // taps.
        val list = Intent(RuntimeEnvironment.getApplication(), QuickClueListActivity::class.java)
        assertTrue(host.start(list) is QuickClueListActivity)
        assertTrue(host.tap(R.id.qcla_iv_add) is QuickClueAddActivity)
    }

    @Test
    fun job51_dateRangePicker() {
        clueHome()
        host.tap("我的线索")
        assertTrue(host.tap(R.id.cma_fl_menu_time) is DateRangePickActivity)
        val today = LocalDate.now()
        // The first tap on today's number starts the range and the second ends it, giving a
        // one-day range; the second tap also returns to the list.
        host.tap(today.dayOfMonth.toString())
        assertTrue(host.tap(today.dayOfMonth.toString()) is ClueMyListActivity)
        // The range label uses the ISO date with dashes turned into slashes, shown as day~day; no
        // clue matches today alone, so no name rows show.
        val day = today.toString().replace("-", "/")
        assertTrue(shows("$day~$day"))
        assertFalse(shows("姓名："))
        host.tap(R.id.cma_fl_menu_time)
        // Confirming the reopened picker with no days chosen returns to the list, which shows the
        // seeded rows again.
        assertTrue(host.tap(R.id.base_core_stv_fl_action) is ClueMyListActivity)
        assertTrue(shows("跟进时间") && shows("姓名：刘洋"))
    }

    @Test
    fun job52_fieldOptionPickers() {
        clueHome()
        host.tap(R.id.base_core_stv_fl_action)
        assertTrue(choose("意向班型") is PickerActivity)
        // Confirming with nothing chosen only toasts; a tapped option comes back as the field's
        // value.
        host.tap(R.id.base_core_stv_fl_action)
        assertEquals("请先选择", lastToast())
        host.tap("全程班")
        assertTrue(host.tap(R.id.base_core_stv_fl_action) is ClueAddActivity)
        assertEquals("全程班", value("意向班型"))
        choose("意向班型")
        assertTrue(host.tap(R.id.pa_fl_search) is PickerSearchActivity)
        host.type(R.id.csa_et_input, "单")
        // Lets the search results load before the option is tapped.
        host.follow()
        host.tap("单科班")
        assertTrue(host.tap(R.id.csa_tv_confirm) is PickerActivity)
        host.tap(R.id.base_core_stv_fl_action)
        // Several choices are shown joined by " , ".
        assertEquals("全程班 , 单科班", value("意向班型"))
        choose("意向程度")
        // Wheel rows are zero-based, so row 2 is the third option.
        pick(2)
        assertEquals("低", value("意向程度"))
        choose("户籍所在地")
        // A province tap alone sets this field; no city or district step follows.
        host.tap("浙江省")
        assertEquals("浙江省", value("户籍所在地"))
    }

    @Test
    fun job53_followUpHistory() {
        clueHome()
        host.tap("我的线索")
        tapText("姓名：刘洋")
        assertTrue(host.tap(R.id.csda_tv_visit_more) is FollowListActivity)
        assertTrue(shows("沟通内容: 介绍一建全程班课程") && shows("沟通结果: 有意向") && shows("拜访人: 张明"))
        assertTrue(host.tap(R.id.vli_iv_edit) is FollowAddActivity)
        assertTrue(shows("编辑拜访") && shows("介绍一建全程班课程") && shows("电话"))
        back()
        assertTrue(host.tap(R.id.base_core_stv_fl_action) is FollowAddActivity)
        assertTrue(shows("新增拜访") && shows("刘洋"))
    }

    @Test
    fun job54_addAndEditFollowUp() {
        clueHome()
        host.tap("我的线索")
        tapText("姓名：孙丽")
        host.tap(R.id.base_core_stv_fl_action)
        assertTrue(menu("跟进") is FollowAddActivity)
        // Confirm checks fields in this order: state, content, result, next time, next content.
        host.tap(R.id.vaa_tv_confirm)
        assertEquals("请选择线索状态", lastToast())
        host.tap(R.id.vaa_stf_state)
        pick(1)
        host.tap(R.id.vaa_tv_confirm)
        assertEquals("请输入沟通内容", lastToast())
        input(R.id.vaa_stf_content, "讲解二建课程")
        host.tap(R.id.vaa_tv_confirm)
        assertEquals("请输入沟通结果", lastToast())
        input(R.id.vaa_stf_result, "约下周面谈")
        host.tap(R.id.vaa_tv_confirm)
        assertEquals("请选择下次沟通时间", lastToast())
        host.tap(R.id.vaa_stf_next_time)
        // Accepting the date dialog unchanged sets a date the detail then shows as today.
        host.tap(R.id.dsd_tv_done)
        host.tap(R.id.vaa_tv_confirm)
        assertEquals("请输入下次沟通内容", lastToast())
        input(R.id.vaa_stf_next_content, "确认报名")
        assertTrue(host.tap(R.id.vaa_tv_confirm) is ClueDetailActivity)
        assertEquals("新增成功", lastToast())
        assertTrue(shows("讲解二建课程") && shows("约下周面谈") && shows(LocalDate.now().toString()))
        host.tap(R.id.csda_tv_visit_more)
        host.tap(R.id.vli_iv_edit)
        input(R.id.vaa_stf_result, "已报名")
        // Saving an edit started from the follow-up list returns to that list.
        assertTrue(host.tap(R.id.vaa_tv_confirm) is FollowListActivity)
        assertEquals("修改成功", lastToast())
        assertTrue(shows("沟通结果: 已报名"))
    }

    /**
     * Returns the activity the tile tap leads to, so callers can assert on it.
     */
    private fun clueHome() = host.signedIn().let { host.tap("线索") }

    private fun texts() = host.visibleTexts(host.screen())

    /**
     * Matches substrings, so a bare name also matches a row text that puts a label in front of it.
     */
    private fun shows(part: String) = texts().any { it.contains(part) }

    /**
     * first throws NoSuchElementException when no visible text contains part, which fails the
     * test.
     */
    private fun tapText(part: String) = host.tap(texts().first { it.contains(part) })

    /**
     * Scoped to the detail's menu view so that a menu label also shown elsewhere on the screen is
     * not hit.
     */
    private fun menu(item: String) = host.tap(item, host.screen().findViewById(R.id.csda_smv_menu))

    /**
     * Presses back on the current activity, then lets the host follow to whatever screen results.
     */
    private fun back() = host.current.onBackPressed().let { host.follow() }

    /** Opens a blank clue at [tab], where saving first asks for the basic info; adds it and comes back to [tab]. */
    private fun newClueAt(tab: String) {
        clueHome()
        host.tap(R.id.base_core_stv_fl_action)
        host.tap(tab)
        // On a blank clue, saving any other tab is refused until the basic info exists.
        host.tap(R.id.caa_tv_save)
        assertEquals("请先添加基础信息", lastToast())
        host.tap("基础信息")
        type("姓名", "林峰")
        type("手机号", "13912345678")
        choose("报考项目")
        pick(0)
        host.tap(R.id.caa_tv_save)
        assertEquals("基础信息添加成功", lastToast())
        // Returns to the requested tab, ready for the caller's own save checks.
        host.tap(tab)
    }

    /** Opens my clue [row] from a fresh start and edits it at [tab]. */
    private fun editClueAt(row: String, tab: String) {
        clueHome()
        host.tap("我的线索")
        tapText(row)
        host.tap(R.id.base_core_stv_fl_action)
        menu("编辑")
        host.tap(tab)
    }

    /** The clue form page that is showing. */
    private fun page(): View =
        (host.current as FragmentActivity).supportFragmentManager.fragments.first { it.isResumed }.requireView()

    /** The [nth] form field labelled [label] on the page. */
    private fun field(label: String, nth: Int = 0): View = all(page()) { v ->
        v is IFormView && host.find(v) { it is TextView && it.text.toString() == label } != null
    }[nth]

    /**
     * Depth-first; hidden subtrees are skipped whole, and a matching view's children are not
     * searched, so a nested match is never counted twice.
     */
    private fun all(root: View, match: (View) -> Boolean): List<View> = when {
        !root.isShown -> emptyList()
        match(root) -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), match) }
        else -> emptyList()
    }

    /**
     * Sets the text directly rather than sending key events.
     */
    private fun type(label: String, text: String, nth: Int = 0) =
        (host.find(field(label, nth)) { it is EditText } as EditText).setText(text)

    /**
     * Presses the field, then follows, so the picker it opens is current for the next step.
     */
    private fun choose(label: String, nth: Int = 0) = field(label, nth).press().let { host.follow() }

    /**
     * The field's visible texts minus its label; single throws unless exactly one other text
     * shows.
     */
    private fun value(label: String) = host.visibleTexts(field(label)).single { it != label }.trim()

    /** Turns the wheel of the open text picker to row [index] and confirms it. */
    private fun pick(index: Int) {
        (host.find { it is WheelView } as WheelView).currentItem = index
        host.tap(R.id.tpd_tv_done)
    }

    private fun input(formId: Int, text: String) {
        // Looks up the form view by id on the current screen, then its EditText inside.
        val form = host.screen().findViewById<View>(formId)
        (host.find(form) { it is EditText } as EditText).setText(text)
    }
}
