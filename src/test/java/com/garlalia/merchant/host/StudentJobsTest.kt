/*
 * Drives the student screens end to end under Robolectric: dashboard counts, project and class
 * switching, filtered and searched lists, the student detail with its lifecycle step cards, and
 * the transfer, exam-change and upload flows. JUnit makes a new instance for each test, so each
 * test gets its own AppHost, closed in close(). Each test signs in, either directly or through
 * home() or detail(). Private helpers read views of the current activity by id, collect matching
 * views in a shown subtree, and tap list rows through their background view. Expected names,
 * counts and amounts come from the seed data, with exam years taken relative to the current year.
 */
package com.garlalia.merchant.host

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.garlalia.merchant.R
import com.garlalia.merchant.view.follow.FollowListActivity
import com.garlalia.merchant.view.stu.ClassStuListActivity
import com.garlalia.merchant.view.stu.MyStuListActivity
import com.garlalia.merchant.view.stu.SelectClassActivity
import com.garlalia.merchant.view.stu.SelectProjectActivity
import com.garlalia.merchant.view.stu.StuDetailActivity
import com.garlalia.merchant.view.stu.StuSearchActivity
import com.garlalia.merchant.view.stu.StudentHomeActivity
import com.garlalia.merchant.view.stu.action.CheckWorkActivity
import com.garlalia.merchant.view.stu.action.ExamChangeActivity
import com.garlalia.merchant.view.stu.action.SelectEmployeeActivity
import com.garlalia.merchant.view.stu.action.TransferStuActivity
import com.garlalia.merchant.view.stu.project.AttendClassActivity
import com.garlalia.merchant.view.stu.project.ExamPayActivity
import com.garlalia.merchant.view.stu.project.ExamResultActivity
import com.garlalia.merchant.view.stu.project.PrintExamTicketActivity
import com.garlalia.merchant.view.stu.project.RegExamActivity
import com.garlalia.merchant.view.stu.project.SignServiceActivity
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudentJobsTest {
    private val host = AppHost()
    /**
     * Current calendar year; expected exam labels such as "${year}年报考" and the year before are
     * built from it, so the tests follow the clock.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Two texts that single out 刘洋's 一级建造师 row. He also has a 二级建造师 row with the same name line,
     * so the name alone would match twice.
     */
    private val liu = arrayOf("刘洋 13900000001", "项目：一级建造师")

    @After
    fun close() = host.close()

    /**
     * Looks up by id in the top activity's window only, unlike host.screen(), which prefers a
     * showing dialog.
     */
    private fun view(id: Int): View = host.current.findViewById(id)
    /**
     * Visible texts under the view, with line breaks removed so wrapped labels compare as one
     * string.
     */
    private fun texts(id: Int) = host.visibleTexts(view(id)).map { it.replace("\n", "") }
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Collects every shown view under root that matches, each parent before its children in
     * depth-first order. A hidden view drops its whole subtree; unlike find, this doesn't stop at
     * the first match.
     */
    private fun all(root: View, match: (View) -> Boolean): List<View> =
        if (!root.isShown) emptyList()
        else listOfNotNull(root.takeIf(match)) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), match) } } ?: emptyList())

    /** The names on the list's rows. */
    private fun rows() = all(view(R.id.rv_content)) { it.id == R.id.tv_title }.map { (it as TextView).text.toString() }

    /** Taps the background of the list row that shows all of [shown]. */
    private fun row(vararg shown: String) = host.find { it.id == R.id.v_bg && host.visibleTexts(it.parent as View).containsAll(shown.toList()) }!!
        .press().let { host.follow() }

    /** The value beside the label [key] in a key/value row. */
    private fun kv(key: String) = all(host.current.window.decorView) { it.id == R.id.ssbi_tv_key && (it as TextView).text == key }
        .single().let { (it.parent as View).findViewById<TextView>(R.id.ssbi_tv_value).text.toString() }

    /**
     * Signs in and opens the 学员 tab, returning the activity it lands on.
     */
    private fun home() = host.signedIn().let { host.tap("学员") }

    /**
     * From the dashboard, opens the full student list through the total count and taps the row
     * that shows all of shown; it fails with a null assertion if no row does.
     */
    private fun detail(vararg shown: String) = home().let { host.tap(R.id.tv_all_stu_num); row(*shown) }

    /**
     * The item is looked up only inside the detail's menu view, so the same text elsewhere on the
     * screen isn't tapped.
     */
    private fun menu(item: String) = host.tap(R.id.base_core_stv_fl_action).let { host.tap(item, view(R.id.csda_smv_menu)) }

    /** Taps the lifecycle step card named [name] on the student detail. */
    private fun step(name: String) = all(view(R.id.csda_ll_project_content)) { it.id == R.id.cspi_sl_wrapper }
        .single { it.findViewById<TextView>(R.id.cspi_tv_type).text.toString().replace("\n", "") == name }.press().let { host.follow() }

    /** Picks a picture for the exam shown, uploads it and goes back to the student detail. */
    private fun upload() {
        // Adds a picture through the gallery stub shared in Steps, then submits it.
        host.pickPicture()
        host.tap(R.id.tv_submit)
        assertEquals("上传成功", lastToast())
        // Back to the student detail; callers tap the step again to see the new uploader.
        host.back()
    }

    /**
     * Opens the exam selector and taps the named exam within its picker only.
     */
    private fun pickExam(name: String) = host.tap(R.id.ea_ll_exam_select).let { host.tap(name, view(R.id.ea_mp_picker)) }

    /**
     * Dashboard totals: 4 students, counts per class and per exam result, and "--" for the empty
     * 不通过 result. Tapping a class opens its roster, tapping a result opens the full list
     * pre-filtered with a removable chip, and the count opens the unfiltered list of 4.
     */
    @Test
    fun job55_studentDashboard() {
        assertTrue(home() is StudentHomeActivity)
        assertEquals("4", text(R.id.tv_all_stu_num))
        assertEquals(listOf("班级学员统计", "一建全程班", "2", "一建单科班", "1", "二建全程班", "1"), texts(R.id.scv_class_stu))
        assertEquals(listOf("考试结果统计", "未考试", "3", "通过", "1", "不通过", "--"), texts(R.id.scv_exam_result))
        // Year counts are keyed by the current and previous year; containsAll tolerates other
        // entries around them.
        assertTrue(texts(R.id.scv_exam_year).containsAll(listOf("${year}年", "3", "${year - 1}年", "1")))

        assertTrue(host.tap("一建全程班", view(R.id.scv_class_stu)) is ClassStuListActivity)
        assertEquals("一建全程班", text(R.id.tv_title_text))
        assertEquals(listOf("冯磊 13900000007", "刘洋 13900000001"), rows())
        host.back()
        assertTrue(host.tap("通过", view(R.id.scv_exam_result)) is MyStuListActivity)
        assertEquals(listOf("通过 ✕"), texts(R.id.ll_filter_content))
        assertEquals(listOf("刘洋 13900000001"), rows())
        // The one 通过 row is 刘洋's 二级建造师 record, not his 一级 one.
        assertTrue(host.visibleTexts(view(R.id.rv_content)).contains("项目：二级建造师"))
        host.back()
        host.tap(R.id.tv_all_stu_num)
        assertEquals(4, rows().size)
    }

    /**
     * Choosing a project narrows the dashboard: 二级建造师 has 1 student and 消防工程师 has 0. The chooser's
     * history lists 所有项目, then the later pick 消防工程师, then 二级建造师, and 所有项目 restores the count of 4.
     */
    @Test
    fun job56_chooseBusinessProject() {
        home()
        assertTrue(host.tap(R.id.ll_proj_container) is SelectProjectActivity)
        assertEquals(listOf("一级建造师", "二级建造师", "消防工程师"), texts(R.id.rv_content))
        assertTrue(host.tap("二级建造师", view(R.id.rv_content)) is StudentHomeActivity)
        assertEquals("二级建造师", text(R.id.tv_proj_name))
        assertEquals("1", text(R.id.tv_all_stu_num))
        assertEquals(listOf("班级学员统计", "二建全程班", "1"), texts(R.id.scv_class_stu))
        host.tap(R.id.ll_proj_container)
        host.tap("消防工程师", view(R.id.rv_content))
        assertEquals("0", text(R.id.tv_all_stu_num))
        host.tap(R.id.ll_proj_container)
        assertEquals(listOf("所有项目", "消防工程师", "二级建造师"), texts(R.id.fl_his_content))
        host.tap("所有项目", view(R.id.fl_his_content))
        assertEquals("所有项目", text(R.id.tv_proj_name))
        assertEquals("4", text(R.id.tv_all_stu_num))
    }

    /**
     * The list has one row per student record, so 刘洋 appears twice among 4 rows. Filtering on 通过
     * and 已缴费 makes two chips and leaves one row; removing both chips restores all 4.
     */
    @Test
    fun job57_myStudentsWithFilters() {
        home()
        assertTrue(host.tap(R.id.tv_all_stu_num) is MyStuListActivity)
        assertEquals(listOf("许晨 13900000009", "冯磊 13900000007", "刘洋 13900000001", "刘洋 13900000001"), rows())
        host.tap(R.id.base_core_stv_fl_action)
        host.tap("通过", view(R.id.fv_filter))
        host.tap("已缴费", view(R.id.fv_filter))
        host.tap(R.id.fvl_tv_confirm)
        assertEquals(listOf("通过 ✕", "已缴费 ✕"), texts(R.id.ll_filter_content))
        assertEquals(listOf("刘洋 13900000001"), rows())
        host.tap("已缴费 ✕")
        host.tap("通过 ✕")
        assertEquals(emptyList<String>(), texts(R.id.ll_filter_content))
        assertEquals(4, rows().size)
    }

    /**
     * 17 drafts for another student are added first, which pushes 刘洋's 二级建造师 row off the first
     * page; it appears only after scrolling to the end.
     */
    @Test
    fun job57_myStudentsLoadTheNextPage() {
        host.signedIn()
        repeat(17) { draftOrder() }
        host.tap("学员")
        host.tap(R.id.tv_all_stu_num)
        // A lambda, so each call searches the screen as it stands then.
        val oldest = { host.find { it.id == R.id.v_bg && host.visibleTexts(it.parent as View).containsAll(listOf("刘洋 13900000001", "项目：二级建造师")) } }
        assertNull(oldest())
        host.scrollToEnd(view(R.id.rv_content) as RecyclerView)
        assertNotNull(oldest())
    }

    /**
     * Batch actions appear only in the roster's edit mode. With no row selected, both actions
     * refuse. With two rows selected, the time change refuses because it allows one, while
     * attendance opens.
     */
    @Test
    fun job58_classRosterBatchActions() {
        home()
        host.tap("一建全程班", view(R.id.scv_class_stu))
        assertFalse(view(R.id.tv_action_update_time).isShown)
        host.tap(R.id.iv_title_edit)
        assertTrue(view(R.id.sl_bottom_action).isShown && view(R.id.tv_action_update_time).isShown)
        host.tap(R.id.tv_action_update_time)
        assertEquals("请先选择一条记录", lastToast())
        host.tap(R.id.tv_action_check_work)
        assertEquals("请先选择一条记录", lastToast())
        row("冯磊 13900000007")
        row("刘洋 13900000001")
        host.tap(R.id.tv_action_update_time)
        assertEquals("只能选择一条记录", lastToast())
        assertTrue(host.tap(R.id.tv_action_check_work) is CheckWorkActivity)
        host.back()
        // Tapping 冯磊 again leaves one row selected, so the time change opens with the class's
        // project.
        row("冯磊 13900000007")
        assertTrue(host.tap(R.id.tv_action_update_time) is ExamChangeActivity)
        assertTrue(texts(R.id.stf_project).contains("一级建造师"))
        host.back()
        // Leaving edit mode hides the bar, and a row tap then opens the student's detail instead
        // of selecting the row.
        host.tap(R.id.iv_title_edit)
        assertFalse(view(R.id.tv_action_update_time).isShown)
        assertTrue(row("刘洋 13900000001") is StuDetailActivity)
    }

    /**
     * The roster title opens the class chooser, and picking another class reloads the roster under
     * that name.
     */
    @Test
    fun job59_selectClass() {
        home()
        host.tap("一建全程班", view(R.id.scv_class_stu))
        assertTrue(host.tap(R.id.tv_title_text) is SelectClassActivity)
        assertEquals(listOf("一建全程班", "一建单科班", "二建全程班"), texts(R.id.rv_content))
        assertTrue(host.tap("一建单科班", view(R.id.rv_content)) is ClassStuListActivity)
        assertEquals("一建单科班", text(R.id.tv_title_text))
        assertEquals(listOf("许晨 13900000009"), rows())
    }

    /**
     * Search shows the empty view for no match and hides it once a phone number finds 许晨, whose
     * detail opens from the result.
     */
    @Test
    fun job60_searchStudents() {
        home()
        host.tap(R.id.tv_all_stu_num)
        assertTrue(host.tap(R.id.fl_search) is StuSearchActivity)
        host.type(R.id.base_core_sstv_et_input, "无此学员")
        host.tap(R.id.base_core_sstv_tv_search)
        assertTrue(view(R.id.empty_view).isShown)
        host.type(R.id.base_core_sstv_et_input, "13900000009")
        host.tap(R.id.base_core_sstv_tv_search)
        assertFalse(view(R.id.empty_view).isShown)
        assertEquals(listOf("许晨 13900000009"), rows())
        assertTrue(host.tap("许晨 13900000009") is StuDetailActivity)
        assertEquals("许晨", text(R.id.csda_sl_basic_name))
    }

    /**
     * 刘洋's detail shows a tab for each of his two projects, seven step cards in lifecycle order,
     * and the contract and lesson count of the 一级 project; the 二级 tab shows its own contract and
     * class. The visit summary links to the follow list, and the action menu holds five entries.
     */
    @Test
    fun job61_studentDetail() {
        assertTrue(detail(*liu) is StuDetailActivity)
        assertEquals("刘洋", text(R.id.csda_sl_basic_name))
        assertEquals(listOf("一级建造师", "二级建造师"), texts(R.id.csda_tl_project_tab))
        val steps = all(view(R.id.csda_ll_project_content)) { it.id == R.id.cspi_tv_type }.map { (it as TextView).text.toString().replace("\n", "") }
        assertEquals(listOf("签订服务", "缴费", "报考", "打印准考证", "上课", "考试", "考试结果"), steps)
        assertTrue(texts(R.id.csda_ll_project_content).containsAll(listOf("合同编号:", "HT202400000001", "已上课次:", "2")))
        host.tap("二级建造师", view(R.id.csda_tl_project_tab))
        assertTrue(texts(R.id.csda_ll_project_content).containsAll(listOf("HT202400000003", "二建全程班")))
        assertEquals("介绍一建全程班课程", text(R.id.csda_tv_visit_content))
        assertTrue(host.tap(R.id.csda_tv_visit_more) is FollowListActivity)
        host.back()
        host.tap(R.id.base_core_stv_fl_action)
        assertEquals(listOf("编辑", "回访", "转移", "考勤", "变更考试"), texts(R.id.csda_smv_menu))
    }

    /**
     * Transfer needs a servicer first. Moving 刘洋's 二级建造师 record to 王芳 removes it from this user's
     * list, which drops from four rows to three.
     */
    @Test
    fun job62_transferToAnotherServicer() {
        detail("项目：二级建造师")
        assertTrue(menu("转移") is TransferStuActivity)
        host.tap(R.id.tv_submit)
        assertEquals("请选择负责教务", lastToast())
        host.tap(R.id.stf_service)
        host.tap("王芳")
        (host.find(view(R.id.sif_remark)) { it is EditText } as EditText).setText("转班主任跟进")
        assertTrue(host.tap(R.id.tv_submit) is StuDetailActivity)
        assertEquals("转移成功", lastToast())
        // Two backs reach the dashboard, and reopening the list loads it again.
        host.back()
        host.back()
        host.tap(R.id.tv_all_stu_num)
        assertEquals(listOf("许晨 13900000009", "冯磊 13900000007", "刘洋 13900000001"), rows())
        assertFalse(host.visibleTexts(view(R.id.rv_content)).contains("项目：二级建造师"))
    }

    /**
     * The employee chooser lists four names under its title bar. Backing out leaves the field
     * without 张明, and picking 李华 fills it.
     */
    @Test
    fun job63_selectEmployee() {
        detail(*liu)
        menu("转移")
        assertTrue(host.tap(R.id.stf_service) is SelectEmployeeActivity)
        assertEquals(listOf("返回", "选择销售", "张明", "李华", "王芳", "赵强"), host.visibleTexts(host.screen()))
        assertTrue(host.back() is TransferStuActivity)
        assertFalse(texts(R.id.stf_service).contains("张明"))
        host.tap(R.id.stf_service)
        assertTrue(host.tap("李华") is TransferStuActivity)
        assertTrue(texts(R.id.stf_service).contains("李华"))
    }

    /**
     * Exam change needs a new time. Wheel index 1 picks the second entry, whose text is read back
     * and must appear on the 一建 class roster after saving.
     */
    @Test
    fun job65_changeExamTime() {
        detail(*liu)
        assertTrue(menu("变更考试") is ExamChangeActivity)
        assertTrue(texts(R.id.stf_project).contains("一级建造师"))
        host.tap(R.id.tv_submit)
        assertEquals("请选择考试时间", lastToast())
        host.tap(R.id.stf_new_exam)
        (host.find { it is WheelView } as WheelView).currentItem = 1
        host.tap("确定")
        val time = texts(R.id.stf_new_exam).last()
        host.tap(R.id.tv_submit)
        assertEquals("变更成功", lastToast())
        // Three backs return to the dashboard, from which the class roster is opened.
        repeat(3) { host.back() }
        host.tap("一建全程班", view(R.id.scv_class_stu))
        assertTrue(host.visibleTexts(view(R.id.rv_content)).contains("当前考试时间：$time"))
    }

    /**
     * The signed-service card shows the order, class, price, contract name and payment totals. The
     * labels mix full-width and ASCII colons ("课程售价:"), and kv matches them exactly.
     */
    @Test
    fun job66_signedServiceDetails() {
        detail(*liu)
        assertTrue(step("签订服务") is SignServiceActivity)
        assertTrue(texts(R.id.tl_order_tb).contains("DD2024000001"))
        assertEquals("一建全程班", kv("班级名称："))
        assertEquals("￥12,800.00", kv("课程售价:"))
        assertEquals("全程班服务合同", kv("合同名称："))
        assertTrue(texts(R.id.ll_pay).containsAll(listOf("计划付款金额：￥6,000.00", "已回款金额：￥2,000.00")))
    }

    /**
     * The registration card for this year's exam shows account, password and status, with no
     * uploader. After an upload the uploader is 张明, and picking last year's exam switches the
     * card's name and year.
     */
    @Test
    fun job67_examRegistration() {
        detail(*liu)
        assertTrue(step("报考") is RegExamActivity)
        assertEquals("${year}年报考", text(R.id.ea_tv_exam_name))
        assertEquals("13900000001", kv("报名账号："))
        assertEquals("Ks000001", kv("账号密码："))
        assertEquals("是", kv("是否已报名："))
        assertEquals("--", kv("上传人："))
        upload()
        step("报考")
        assertEquals("张明", kv("上传人："))
        pickExam("${year - 1}年报考")
        assertEquals("${year - 1}年报考", text(R.id.ea_tv_exam_name))
        assertEquals("${year - 1}年", kv("报考时间："))
    }

    /**
     * The test backend is stopped between picking and submitting, so the upload request fails and
     * must show the generic failure toast.
     */
    @Test
    fun job67_anUploadThatFailsSaysSo() {
        detail(*liu)
        step("报考")
        host.pickPicture()
        host.backend.stop()
        host.tap(R.id.tv_submit)
        assertEquals("请求失败，请稍后重试", lastToast())
    }

    /**
     * The fee card must show paid, self-paid, and a payment time that is neither blank nor "--".
     */
    @Test
    fun job68_examFeePayment() {
        detail(*liu)
        assertTrue(step("缴费") is ExamPayActivity)
        assertEquals("已缴纳", kv("是否缴费："))
        assertEquals("自己缴纳", kv("缴费方式："))
        assertTrue(kv("缴费时间：").isNotBlank() && kv("缴费时间：") != "--")
    }

    /**
     * The admission-ticket card starts with no uploader, shows 张明 after an upload, and still shows
     * 张明 and the same account for last year's exam.
     */
    @Test
    fun job69_admissionTicket() {
        detail(*liu)
        assertTrue(step("打印准考证") is PrintExamTicketActivity)
        assertEquals("--", kv("上传人："))
        upload()
        step("打印准考证")
        assertEquals("张明", kv("上传人："))
        pickExam("${year - 1}年报考")
        assertEquals("张明", kv("上传人："))
        assertEquals("13900000001", kv("报名账号："))
    }

    /**
     * The result card for this year's exam lists its subjects with blank scores. Last year's shows
     * 52 as 不通过 and 61 as 通过.
     */
    @Test
    fun job70_examResult() {
        detail(*liu)
        assertTrue(step("考试结果") is ExamResultActivity)
        assertEquals("${year}年报考", text(R.id.era_tv_exam_name))
        // Drops the 考试时间 lines, so only subject, result and score texts are compared.
        val scores = { texts(R.id.era_ll_exam_result).filterNot { it.startsWith("考试时间：") } }
        assertEquals(listOf("建设工程经济", "得分：", "建设工程法规", "得分："), scores())
        assertEquals("--", kv("上传人："))
        upload()
        step("考试结果")
        assertEquals("张明", kv("上传人："))
        host.tap(R.id.era_ll_exam_select)
        host.tap("${year - 1}年报考", view(R.id.ea_mp_picker))
        assertEquals("${year - 1}年报考", text(R.id.era_tv_exam_name))
        assertEquals(listOf("建设工程经济", "不通过", "得分：52", "建设工程法规", "通过", "得分：61"), scores())
    }

    /**
     * The attendance card shows the class, 48 lessons, the head teacher, and an attendance table.
     */
    @Test
    fun job71_attendClass() {
        detail(*liu)
        assertTrue(step("上课") is AttendClassActivity)
        assertEquals("一建全程班", text(R.id.aca_tv_class_name))
        assertEquals("48", kv("总课次："))
        // The value may repeat the name with spaces; trim, split and distinct must leave exactly
        // one name, so "王芳 王芳" passes and two different names fail.
        assertEquals("王芳", kv("班主任：").trim().split(" ").distinct().single())
        // Reads one table column by id, header first, then one cell per lesson.
        val column = { id: Int -> all(view(R.id.aca_ll_check_info)) { it.id == id }.map { (it as TextView).text.toString() } }
        assertEquals(listOf("课次", "1", "2", "3", "4"), column(R.id.accwi_tv_num))
        assertEquals(listOf("考勤结果", "正常", "正常", "缺勤", "请假"), column(R.id.accwi_tv_result))
    }
}
