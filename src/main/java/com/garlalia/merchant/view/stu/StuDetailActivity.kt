/*
 * Shows one student's detail screen, with five collapsible info sections, the latest visit record
 * and a per-project lifecycle timeline. onCreate reads the student id from the intent, wires the
 * section toggles, the menu and the LiveData observers, and then asks the view model for clue info
 * and the project order list. Each info observer turns its response into groups of
 * ClueStuCustomField, and addClueInfo renders them into that section's container before openDetail
 * expands it. The project list fills a tab bar, whose selection fetches that project's lifecycle,
 * and setStuLifecycle rebuilds the timeline rows. Two result launchers refetch only the data that
 * an edit or a new visit changed.
 */
package com.garlalia.merchant.view.stu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.ClueStuCustomField
import com.garlalia.merchant.data.entity.ClueStuCustomFieldData
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.entity.StudentLifecycleEntity
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.databinding.ActivityClueStuDetailBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.nullOrDefValue
import com.garlalia.merchant.util.parseHanYuNum
import com.garlalia.merchant.util.parseToOssUrl
import com.garlalia.merchant.view.follow.FollowListActivity
import com.garlalia.merchant.viewmodel.clue.ClueStuDetailVM
import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.garlalia.merchant.widget.formdetail.ImageFormDetailView
import com.garlalia.merchant.widget.formdetail.TextFormDetailView
import com.luck.picture.lib.SimplePictureSelector
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * Hilt entry point. mBinding is the ActivityClueStuDetailBinding view binding that every method
 * here reads and writes.
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class StuDetailActivity : Hilt_StuDetailActivity<ActivityClueStuDetailBinding>() {
    //学员id
    var mCurrentStudentId = ""

    //学员名称
    var mCurrentStudentName = ""

    //学员电话
    private var mCurrentStudentPhone = ""

    /**
     * Created on first access, which happens in setVm during onCreate.
     */
    private val vm by lazy { initViewModel(ClueStuDetailVM::class.java) }

    /**
     * Parcelable received as stu_entity. It stays null when the extra is absent.
     */
    var mCurrentStuByOrderEntity: StuByOrderEntity? = null
    /**
     * Mirrors the latest project list so that setStuLifecycle can map the selected tab index back
     * to a project_id. It is cleared on every project emission.
     */
    private val mCurrentProjectList: ArrayList<StuByOrderEntity> by lazy { ArrayList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setTitleText("学员详情")
        mBinding.stvTitle.setOnActionClickListener { mBinding.csdaSmvMenu.toggle() }
        setupSimpleTitleView(mBinding.stvTitle)

        // A missing extra yields an empty id, and that empty id is then passed to every request
        // below.
        mCurrentStudentId = intent.getStringExtra("student_id") ?: ""

        if (intent.hasExtra("stu_entity")) {
            mCurrentStuByOrderEntity = intent.getParcelableExtra("stu_entity")
        }

        // Only the basic info observer calls hideLoading, so the spinner stays until that response
        // arrives, whether it succeeds or fails.
        showLoading()

        setListener()
        setMenu()
        // The observers are registered before the two requests below are issued, so the responses
        // are rendered by setVm's handlers.
        setVm()
        vm.getClueInfo(mCurrentStudentId)
        vm.getProjectOrderList(mCurrentStudentId)
    }

    private fun setListener() {
        // All five sections share one toggle helper. Tapping a title flips its content and rotates
        // its arrow.
        setListener(mBinding.csdaFlBasicTitle, mBinding.csdaLlBasicContent, mBinding.csdaIvBasicTitleArrow)
        setListener(mBinding.csdaFlEduTitle, mBinding.csdaLlEduContent, mBinding.csdaIvEduTitleArrow)
        setListener(mBinding.csdaFlWorkTitle, mBinding.csdaLlWorkContent, mBinding.csdaIvWorkTitleArrow)
        setListener(mBinding.csdaFlContactTitle, mBinding.csdaLlContactContent, mBinding.csdaIvContactTitleArrow)
        setListener(mBinding.csdaFlExtTitle, mBinding.csdaLlExtContent, mBinding.csdaIvExtTitleArrow)

        // Opens the dialer with the number already filled in. ACTION_DIAL leaves placing the call
        // to the user.
        mBinding.csdaSlBasicPhoneCall.onClick {
            if (mCurrentStudentPhone.isNotEmptyy()) {
                val phone = mCurrentStudentPhone
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                startActivity(intent)
            }
        }

        // An smsto: URI with ACTION_SENDTO opens a messaging app already addressed to the number.
        mBinding.csdaSlBasicMsg.onClick {
            if (mCurrentStudentPhone.isNotEmptyy()) {
                val phone = mCurrentStudentPhone
                val uri = Uri.parse("smsto:$phone")
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                startActivity(intent)
            }
        }
    }

    /**
     * 点击标题栏展开或收起对应的内容
     */
    private fun setListener(clickView: View, targetView: View, imgView: View) {
        // The current visibility decides the direction, so the open or closed state lives in the
        // view itself. Any state other than VISIBLE, including INVISIBLE, counts as closed and
        // opens.
        clickView.onClick {
            if (targetView.visibility == View.VISIBLE) {
                closeDetail(targetView, imgView)
            } else {
                openDetail(targetView, imgView)
            }
        }
    }

    /**
     * Makes the content visible and rotates the arrow to 180 degrees over 150 ms. It runs on taps
     * and also after each section loads, so a freshly loaded section always appears expanded.
     */
    fun openDetail(targetView: View, imgView: View) {
        targetView.visibility = View.VISIBLE
        val animator = imgView.animate().rotation(180.0f)
        animator.duration = 150
        animator.start()
    }

    /**
     * The reverse of openDetail. GONE removes the content from layout, and the arrow returns to 0
     * degrees.
     */
    fun closeDetail(targetView: View, imgView: View) {
        targetView.visibility = View.GONE
        val animator = imgView.animate().rotation(0.0f)
        animator.duration = 150
        animator.start()
    }

    /**
     * 根据来源（线索/学员）区分显示的菜单
     */
    private fun setMenu() {
        // A missing from extra is treated as clue.
        val from = intent.getStringExtra("from") ?: "clue"
        val mp = arrayListOf<String>()
        // A clue gets two items, edit and follow-up. Any other source gets five: edit, visit,
        // transfer, attendance and exam change.
        if (from == "clue") {
            mp.add("编辑")
            mp.add("跟进")
        } else {
            mp.add("编辑")
            mp.add("回访")
            mp.add("转移")
            mp.add("考勤")
            mp.add("变更考试")
        }
        mBinding.csdaSmvMenu.setMenuData(mp as List<String>)
        // The listener receives the same list, so it can match a clicked position to its label.
        mBinding.csdaSmvMenu.setOnItemClickListener(MenuItemClickListener(mp, this))
    }

    private fun setVm() {
        // A failed response only hides the loading indicator. The section, the name and the phone
        // number keep whatever they showed before.
        vm.clueBasicInfo.observe(this) {
            hideLoading()
            if (it.isSuccess) {
                val basic = it.data
                mBinding.csdaSlBasicName.setText(basic?.realname)
                mBinding.csdaSlBasicTag.setText(ConstantValue.getClueStatus(basic?.clue_status))
                mBinding.csdaSlBasicType.setText(basic?.project_id_name)
                mCurrentStudentPhone = basic?.phone ?: ""
                // Runs after 500 ms because a TextView reports lineCount only after layout. The
                // delayed check therefore sees how the project name actually wrapped.
                postDelay({
                    //项目名称超过一行时隐藏，改为拼接在电话前显示
                    val lineCount = mBinding.csdaSlBasicType.lineCount
                    // Example: a project name that wraps to two lines is made INVISIBLE, which
                    // keeps its space, and the phone row then reads the name, four spaces, then
                    // the phone.
                    if (lineCount > 1) {
                        mBinding.csdaSlBasicType.visibility = View.INVISIBLE
                        mBinding.csdaSlBasicPhone.text = "${basic?.project_id_name}    ${basic?.phone}"
                    } else {
                        mBinding.csdaSlBasicType.visibility = View.VISIBLE
                        mBinding.csdaSlBasicPhone.text = basic?.phone
                    }
                }, 500)

                // If basic or realname is null, this field holds "", and that is what
                // FollowListActivity receives as student_name.
                mCurrentStudentName = basic?.realname ?: ""

                // Basic info always forms exactly one group, so addClueInfo takes its single-group
                // path, with key/value rows and no heading.
                val list = arrayListOf<List<ClueStuCustomField>>()
                val lineOne = arrayListOf<ClueStuCustomField>()
                // Built-in fields are wrapped as select fields so they render through the same
                // path as server-defined custom fields, which are appended after them.
                lineOne.add(convertClueStuCustomField("来源", basic?.source_id_name, "select"))
                lineOne.add(
                    convertClueStuCustomField(
                        "所属地域",
                        "${basic?.province_id_name} ${basic?.city_id_name} ${basic?.district_id_name}",
                        "select"
                    )
                )
                lineOne.add(convertClueStuCustomField("客户类型", basic?.customer_type_id_name, "select"))
                lineOne.add(convertClueStuCustomField("户籍省", basic?.census_register_id_name, "select"))
                lineOne.add(convertClueStuCustomField("国家", basic?.country_id_name, "select"))
                lineOne.add(convertClueStuCustomField("犯罪记录", basic?.crime_type_name, "select"))
                lineOne.add(convertClueStuCustomField("工作年限", basic?.work_years_id_name, "select"))
                lineOne.add(convertClueStuCustomField("证件类型", basic?.credentials_type_id_name, "select"))

                // A non-empty custom_field implies that basic is non-null, which is why both
                // non-null assertions on the next line hold.
                if (!basic?.custom_field.isNullOrEmpty()) {
                    lineOne.addAll(basic!!.custom_field!!)
                }
                list.add(lineOne)

                addClueInfo(list, mBinding.csdaLlBasicContent, "")
                openDetail(mBinding.csdaLlBasicContent, mBinding.csdaIvBasicTitleArrow)
            }
        }

        // Each education entity becomes one group: seven built-in fields followed by its own
        // custom fields.
        vm.clueEduInfo.observe(this) {
            val list = arrayListOf<List<ClueStuCustomField>>()
            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                it.data?.forEach { entity ->
                    val lineOne = arrayListOf<ClueStuCustomField>()
                    lineOne.add(convertClueStuCustomField("学历类型", entity.edu_background_type_id_name, "select"))
                    lineOne.add(convertClueStuCustomField("学历", entity.edu_background_id_name, "select"))
                    lineOne.add(convertClueStuCustomField("专业", entity.edu_major_id_name, "select"))
                    lineOne.add(convertClueStuCustomField("毕业学校", entity.graduation_school, "input"))
                    lineOne.add(convertClueStuCustomField("毕业日期", entity.graduation_date, "select"))
                    lineOne.add(convertClueStuCustomField("毕业证附件", entity.graduation_certificate_attachment, "file"))
                    lineOne.add(convertClueStuCustomField("学位证附件", entity.degree_certificate_attachment, "file"))
                    if (!entity.custom_field.isNullOrEmpty()) {
                        lineOne.addAll(entity.custom_field!!)
                    }
                    list.add(lineOne)
                }
            } else {
                // On failure or empty data, a single group of blank fields is shown, so the labels
                // still appear, each with the empty-value placeholder.
                val lineOne = arrayListOf<ClueStuCustomField>()
                lineOne.add(convertClueStuCustomField("学历类型", "", "select"))
                lineOne.add(convertClueStuCustomField("学历", "", "select"))
                lineOne.add(convertClueStuCustomField("专业", "", "select"))
                lineOne.add(convertClueStuCustomField("毕业学校", "", "input"))
                lineOne.add(convertClueStuCustomField("毕业日期", "", "select"))
                lineOne.add(convertClueStuCustomField("毕业证附件", "", "file"))
                lineOne.add(convertClueStuCustomField("学位证附件", "", "file"))
                list.add(lineOne)
            }

            // With one entity, or with the blank fallback, the single-group path runs and the
            // title is not used. With two or more entities, N is replaced in each heading, e.g.
            // the second group passes 2 to parseHanYuNum.
            addClueInfo(
                list,
                mBinding.csdaLlEduContent,
                "第N学历"
            )
            openDetail(mBinding.csdaLlEduContent, mBinding.csdaIvEduTitleArrow)
        }

        // Same shape as education: seven built-in fields per entry, a blank group as the fallback,
        // and numbered headings only from two entries up.
        vm.clueWorkInfo.observe(this) {
            val list = arrayListOf<List<ClueStuCustomField>>()
            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                it.data?.forEach { entity ->
                    val lineOne = arrayListOf<ClueStuCustomField>()
                    lineOne.add(convertClueStuCustomField("从事行业", entity.work_industry_id_name, "select"))
                    lineOne.add(convertClueStuCustomField("社保形式", entity.social_security_type_id_name, "select"))
                    lineOne.add(convertClueStuCustomField("工作单位", entity.work_unit, "input"))
                    lineOne.add(convertClueStuCustomField("职务", entity.post, "input"))
                    lineOne.add(convertClueStuCustomField("社保单位名称", entity.social_security_unit_name, "input"))
                    lineOne.add(convertClueStuCustomField("任职开始日期", entity.start_date, "select"))
                    lineOne.add(convertClueStuCustomField("任职结束日期", entity.end_date, "select"))
                    if (!entity.custom_field.isNullOrEmpty()) {
                        lineOne.addAll(entity.custom_field!!)
                    }
                    list.add(lineOne)
                }
            } else {
                val lineOne = arrayListOf<ClueStuCustomField>()
                lineOne.add(convertClueStuCustomField("从事行业", "", "select"))
                lineOne.add(convertClueStuCustomField("社保形式", "", "select"))
                lineOne.add(convertClueStuCustomField("工作单位", "", "input"))
                lineOne.add(convertClueStuCustomField("职务", "", "input"))
                lineOne.add(convertClueStuCustomField("社保单位名称", "", "input"))
                lineOne.add(convertClueStuCustomField("任职开始日期", "", "select"))
                lineOne.add(convertClueStuCustomField("任职结束日期", "", "select"))
                list.add(lineOne)
            }

            addClueInfo(
                list,
                mBinding.csdaLlWorkContent,
                "工作经历N"
            )
            openDetail(mBinding.csdaLlWorkContent, mBinding.csdaIvWorkTitleArrow)
        }

        // Three built-in fields per contact. Numbered headings appear only when two or more
        // contacts arrive.
        vm.clueContactInfo.observe(this) {
            val list = arrayListOf<List<ClueStuCustomField>>()

            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                it.data?.forEach { entity ->
                    val lineOne = arrayListOf<ClueStuCustomField>()
                    lineOne.add(convertClueStuCustomField("联系人关系", entity.contact_relationship_id_name, "select"))
                    lineOne.add(convertClueStuCustomField("联系电话", entity.phone, "input"))
                    lineOne.add(convertClueStuCustomField("联系人姓名", entity.name, "input"))
                    if (!entity.custom_field.isNullOrEmpty()) {
                        lineOne.addAll(entity.custom_field!!)
                    }
                    list.add(lineOne)
                }
            } else {
                val lineOne = arrayListOf<ClueStuCustomField>()
                lineOne.add(convertClueStuCustomField("联系人关系", "", "select"))
                lineOne.add(convertClueStuCustomField("联系电话", "", "input"))
                lineOne.add(convertClueStuCustomField("联系人姓名", "", "input"))
                list.add(lineOne)
            }

            addClueInfo(
                list,
                mBinding.csdaLlContactContent,
                "紧急联系人N"
            )
            openDetail(mBinding.csdaLlContactContent, mBinding.csdaIvContactTitleArrow)
        }

        // Two input fields per entry. The empty title passed below hides group headings even when
        // several entries arrive.
        vm.clueExtInfo.observe(this) {
            val list = arrayListOf<List<ClueStuCustomField>>()
            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                it.data?.forEach { entity ->
                    val lineOne = arrayListOf<ClueStuCustomField>()
                    lineOne.add(convertClueStuCustomField("学信网账号", entity.xx_account, "input"))
                    lineOne.add(convertClueStuCustomField("学信网密码", entity.xx_password, "input"))
                    if (!entity.custom_field.isNullOrEmpty()) {
                        lineOne.addAll(entity.custom_field!!)
                    }
                    list.add(lineOne)
                }
            } else {
                val lineOne = arrayListOf<ClueStuCustomField>()
                lineOne.add(convertClueStuCustomField("学信网账号", "", "input"))
                lineOne.add(convertClueStuCustomField("学信网密码", "", "input"))
                list.add(lineOne)
            }

            addClueInfo(
                list,
                mBinding.csdaLlExtContent,
                ""
            )
            openDetail(mBinding.csdaLlExtContent, mBinding.csdaIvExtTitleArrow)
        }

        // A failure goes through the same empty branch as an empty page.
        vm.visitInfo.observe(this) {
            if (it.isSuccess) {
                setupVisitInfo(it.data)
            } else {
                setupVisitInfo(null)
            }
        }

        // An empty list clears the mirror but leaves the tab bar and the timeline as they were.
        // Only a non-empty list rebuilds them.
        vm.projectInfo.observe(this) {
            mCurrentProjectList.clear()
            if (it.isNotEmpty()) {
                mCurrentProjectList.addAll(it)
                setupProjectInfo(it)
            }
        }

        // Every lifecycle response, triggered by any tab selection, rebuilds the timeline from
        // scratch.
        vm.studentLifecycleInfo.observe(this) {
            setStuLifecycle(it)
        }
    }

    /**
     * Builds a ClueStuCustomField for a built-in field from its label, its raw value and its form
     * type. The type decides how addClueInfo renders the field.
     */
    private fun convertClueStuCustomField(
        key: String,
        value: String?,
        type: String
    ): ClueStuCustomField {
        // value and value_name both receive the value, with null becoming an empty string.
        // Text-like types display value_name and file types read value, so this one helper serves
        // both.
        val data = ClueStuCustomFieldData("", "", "", value ?: "", value ?: "")
        val field = CustomFormEntity()
        field.label = key
        field.type = type

        return ClueStuCustomField(data, field)
    }

    /**
     * Shows only the first visit of the page and enables the see-more link. With no visits, the
     * link text is cleared.
     */
    private fun setupVisitInfo(data: PagingList<VisitInfoEntity>?) {
        if (data != null && !data.data.isNullOrEmpty()) {
            mBinding.csdaTvVisitMore.text = "查看更多"
            mBinding.csdaLlVisitContent.visibility = View.VISIBLE

            // Index 0 exists because this branch requires a non-empty page.
            val info = data.data!![0]

            mBinding.csdaTvVisitType.text = info.follow_mode_id_name
            mBinding.csdaTvVisitTitle.text = "${info.contact_name}-${info.contact_telephone}"
            mBinding.csdaTvVisitContent.text = info.content
            mBinding.csdaTvVisitResult.text = info.result
            mBinding.csdaTvVisitNextTime.text = info.next_follow_date
            mBinding.csdaTvVisitName.text = info.creator_name
            mBinding.csdaTvVisitManType.text = info.follow_type_name
            mBinding.csdaTvVisitTime.text = info.created

            // The listener reads the id and the name when tapped, not when set, so it picks up any
            // later change to those fields.
            mBinding.csdaTvVisitMore.onClick {
                val intent = Intent(this, FollowListActivity::class.java)
                intent.putExtra("student_id", mCurrentStudentId)
                intent.putExtra("student_name", mCurrentStudentName)
                intent.putExtra("from", "stu")
                startActivity(intent)
            }
        } else {
            mBinding.csdaTvVisitMore.text = ""
            // Replaces any listener left by an earlier non-empty response with one that does
            // nothing.
            mBinding.csdaTvVisitMore.onClick { }
        }
    }

    /**
     * 选中某一项目的时候对应展示某一项目的生命周期内容
     */
    private fun setupProjectInfo(projectList: ArrayList<StuByOrderEntity>) {
        // Both views are made visible only here, so they first appear with the first non-empty
        // project list.
        mBinding.csdaTlProjectTab.visibility = View.VISIBLE
        mBinding.csdaLlProjectContent.visibility = View.VISIBLE

        // Tab titles follow list order, so a tab's position equals its index in projectList and in
        // mCurrentProjectList.
        val mTab = arrayListOf<String>()
        for (index in projectList.indices) {
            mTab.add(projectList[index].project_id_name)
        }

        mBinding.csdaTlProjectTab.setTabs(mTab)
        mBinding.csdaTlProjectTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Selecting a tab fetches that project's lifecycle by the order's id. The result
                // arrives through studentLifecycleInfo.
                vm.getStuLifecycle(projectList[position].id)
            }

            // Reselecting the current tab keeps the timeline that is already shown.
            override fun onTabReselect(position: Int) {
            }
        })

        // When a tab other than the first is selected, it is moved back to 0 without animation.
        // When the first tab is already selected, its lifecycle is requested directly.
        if (mBinding.csdaTlProjectTab.currentTab != 0) {
            mBinding.csdaTlProjectTab.setCurrentTab(0, false)
        } else {
            vm.getStuLifecycle(projectList[0].id)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setStuLifecycle(lifecycleList: List<StudentLifecycleEntity>) {
        // Old rows are removed first, so each response fully replaces the timeline.
        mBinding.csdaLlProjectContent.removeAllViews()

        if (lifecycleList.isNotEmpty()) {
            lifecycleList.forEachIndexed { index, entity ->
                val rootView = LayoutInflater.from(this).inflate(R.layout.item_clue_stu_project, null)
                // The last row hides its arrow, so no connector trails after the final step.
                if (index == lifecycleList.size - 1) {
                    rootView.findViewById<ImageView>(R.id.cspi_iv_arrow).visibility = View.GONE
                }
                val tvType = rootView.findViewById<TextView>(R.id.cspi_tv_type)
                val llContent1 = rootView.findViewById<LinearLayout>(R.id.cspi_ll_content1)
                val tvKey1 = rootView.findViewById<TextView>(R.id.cspi_tv_key1)
                val tvValue1 = rootView.findViewById<TextView>(R.id.cspi_tv_value1)

                val llContent2 = rootView.findViewById<LinearLayout>(R.id.cspi_ll_content2)
                val tvKey2 = rootView.findViewById<TextView>(R.id.cspi_tv_key2)
                val tvValue2 = rootView.findViewById<TextView>(R.id.cspi_tv_value2)

                val llContent3 = rootView.findViewById<LinearLayout>(R.id.cspi_ll_content3)
                val tvKey3 = rootView.findViewById<TextView>(R.id.cspi_tv_key3)
                val tvValue3 = rootView.findViewById<TextView>(R.id.cspi_tv_value3)

                //步骤名称逐字换行竖排显示
                val sbType = StringBuilder()
                // This inner index shadows the row index only inside this lambda. Example: the
                // step 报考 becomes 报, a newline, then 考, so the name reads top to bottom.
                entity.step.forEachIndexed { index, c ->
                    if (index != 0) {
                        sbType.append("\n")
                    }
                    sbType.append(c)
                }
                tvType.text = sbType.toString()
                // Only steps with flag set get a coloured background, chosen by step name, and
                // several names share one drawable. Unknown names and unflagged steps get the
                // empty background.
                val typeResId = if (lifecycleList[index].flag) {
                    when (entity.step) {
                        "打印准考证" -> {
                            R.drawable.bg_clue_stu_project_item_5
                        }
                        "上课" -> {
                            R.drawable.bg_clue_stu_project_item_2
                        }
                        "报考" -> {
                            R.drawable.bg_clue_stu_project_item_3
                        }
                        "签订" -> {
                            R.drawable.bg_clue_stu_project_item_1
                        }
                        "结果" -> {
                            R.drawable.bg_clue_stu_project_item_7
                        }
                        "缴费" -> {
                            R.drawable.bg_clue_stu_project_item_4
                        }
                        "考试" -> {
                            R.drawable.bg_clue_stu_project_item_6
                        }
                        "准考证" -> {
                            R.drawable.bg_clue_stu_project_item_5
                        }
                        "参加考试" -> {
                            R.drawable.bg_clue_stu_project_item_6
                        }
                        "报名缴费" -> {
                            R.drawable.bg_clue_stu_project_item_4
                        }
                        "签订服务" -> {
                            R.drawable.bg_clue_stu_project_item_1
                        }
                        "考试结果" -> {
                            R.drawable.bg_clue_stu_project_item_7
                        }
                        else -> {
                            R.drawable.bg_clue_stu_project_item_empty
                        }
                    }
                } else {
                    R.drawable.bg_clue_stu_project_item_empty
                }
                tvType.setBackgroundResource(typeResId)

                // At most the first three content entries are shown, and each unused slot is
                // hidden. Example: two entries show rows one and two and hide row three.
                if (entity.content.isNotEmpty()) {
                    llContent1.visibility = View.VISIBLE
                    tvKey1.text = "${entity.content[0].key}:"
                    tvValue1.text = entity.content[0].value.nullOrDefValue()

                    if (entity.content.size > 1) {
                        llContent2.visibility = View.VISIBLE
                        tvKey2.text = "${entity.content[1].key}:"
                        tvValue2.text = entity.content[1].value.nullOrDefValue()
                    } else {
                        llContent2.visibility = View.GONE
                    }

                    if (entity.content.size > 2) {
                        llContent3.visibility = View.VISIBLE
                        tvKey3.text = "${entity.content[2].key}:"
                        tvValue3.text = entity.content[2].value.nullOrDefValue()
                    } else {
                        llContent3.visibility = View.GONE
                    }
                } else {
                    llContent1.visibility = View.GONE
                    llContent2.visibility = View.GONE
                    llContent3.visibility = View.GONE
                }

                // The project_id comes from the tab selected when this response is rendered,
                // matched by index into mCurrentProjectList.
                val projectId = mCurrentProjectList[mBinding.csdaTlProjectTab.currentTab].project_id
                // The click handler receives the step entity, this activity and that project id.
                rootView.findViewById<View>(R.id.cspi_sl_wrapper).onClick(StuLifecycleClickListener(entity, this, projectId))

                mBinding.csdaLlProjectContent.addView(rootView)
            }
        } else {
            // With no steps, a single centred grey placeholder, 120 dp tall, fills the timeline.
            val tvText = TextView(this)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120.dp.toInt())
            tvText.gravity = Gravity.CENTER
            tvText.layoutParams = params
            tvText.text = getString(R.string.no_data)
            tvText.textSize = 14f
            tvText.setTextColor(0xFF999999.toInt())

            mBinding.csdaLlProjectContent.addView(tvText)
        }
    }

    fun quickNavi2LifecycleDetail(target: Class<*>, projectId: String) {
        // Starts whatever activity class the caller passes, with project_id and the current
        // student_id as extras.
        val intent = Intent(this, target)
        intent.putExtra("project_id", projectId)
        intent.putExtra("student_id", mCurrentStudentId)
        startActivity(intent)
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    val mEditClueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Each extra present in the returned intent refetches only its own section.
                // Example: a result carrying basic and work reloads those two and leaves the other
                // sections as shown. Only the presence of each extra is checked, not its value.
                if (result.data!!.hasExtra("basic")) {
                    vm.getClueBasicInfo(mCurrentStudentId)
                }
                if (result.data!!.hasExtra("edu")) {
                    vm.getClueEduInfo(mCurrentStudentId)
                }
                if (result.data!!.hasExtra("work")) {
                    vm.getClueWorkInfo(mCurrentStudentId)
                }
                if (result.data!!.hasExtra("contact")) {
                    vm.getClueContactInfo(mCurrentStudentId)
                }
                if (result.data!!.hasExtra("ext")) {
                    vm.getClueExtInfo(mCurrentStudentId)
                }
            }
        }

    /**
     * 在某个信息节点下显示N组数据，多组数据结构相同，因此需要动态添加
     */
    @SuppressLint("SetTextI18n")
    private fun addClueInfo(
        data: List<List<ClueStuCustomField>>,
        wrapper: LinearLayout,
        title: String
    ) {
        // The wrapper is emptied first, so each call replaces the section's content instead of
        // appending to it.
        wrapper.removeAllViews()

        // One group renders straight into a plain vertical layout without a heading. Two or more
        // groups each get a container with an optional numbered title. An empty data list adds
        // nothing.
        if (data.size == 1) {
            val list = data[0]
            val itemWrapper = LinearLayout(this)
            itemWrapper.orientation = LinearLayout.VERTICAL
            itemWrapper.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            for (item in list) {
                val form = item.field
                when {
                    (form != null && form.label.isNotEmptyy() && form.type.isNotEmptyy()) -> {
                        when (form.type) {
                            "radio", "checkbox", "date", "select", "input", "textarea" -> {
                                val itemView = LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info, null)
                                val tvKey = itemView.findViewById<TextView>(R.id.ssbi_tv_key)
                                val tvValue = itemView.findViewById<TextView>(R.id.ssbi_tv_value)

                                // Text-like types show value_name in a key/value row. The
                                // form_value_null string is used when data is null or value_name
                                // is empty.
                                var value = getString(R.string.form_value_null)
                                if (item.data != null && item.data.value_name.isNotEmptyy()) {
                                    value = item.data.value_name
                                }

                                tvKey.text = "${form.label}:"
                                tvValue.text = value
                                itemWrapper.addView(itemView)
                            }
                            "file" -> {
                                if (form.label.isNotEmptyy()) {
                                    // A file field with no data, a null value or an empty string
                                    // form is shown as a placeholder text row instead of an image
                                    // view.
                                    if (item.data == null || item.data.value == null || !item.data.value.toString().isNotEmptyy()) {
                                        val itemView = LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info, null)
                                        val tvKey = itemView.findViewById<TextView>(R.id.ssbi_tv_key)
                                        val tvValue = itemView.findViewById<TextView>(R.id.ssbi_tv_value)

                                        tvKey.text = "${form.label}:"
                                        tvValue.text = getString(R.string.form_value_null)

                                        itemWrapper.addView(itemView)
                                    } else {
                                        val itemView = ImageFormDetailView(this)
                                        itemView.setExtraMarginVisible(true)

                                        itemView.setTitle("${form.label}: ")

                                        val imgs = arrayListOf<String>()
                                        val value = item.data.value
                                        // A list value is taken as a list of image paths. Any
                                        // other value becomes one path through toString, e.g. a
                                        // single stored path string.
                                        if (value is List<*>) {
                                            imgs.addAll(value as List<String>)
                                        } else {
                                            imgs.add(value.toString())
                                        }

                                        itemView.setImageData(imgs)

                                        // Taps open a read-only preview that starts at the tapped
                                        // image.
                                        itemView.setOnItemClickListener { list, position ->
                                            onDetailImgPreview(list, position)
                                        }

                                        itemWrapper.addView(itemView)
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // The single group's layout is added once, after all of its items.
            wrapper.addView(itemWrapper)
        } else {
            for ((index, list) in data.withIndex()) {
                val rootView = LayoutInflater.from(this).inflate(R.layout.item_clue_stu_detail_container, null)
                val tvTitle = rootView.findViewById<TextView>(R.id.csdc_tv_container_title)

                // Titles containing N are numbered from one by group position. Titles without N,
                // such as the empty ones, hide the heading.
                if (title.contains("N")) {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = title.replace("N", index.plus(1).parseHanYuNum())
                } else {
                    tvTitle.visibility = View.GONE
                }

                val itemWrapper = rootView.findViewById<LinearLayout>(R.id.csdc_ll_container)
                if (list.isNotEmpty()) {
                    for (item in list) {
                        val form = item.field
                        when {
                            (form != null && form.label.isNotEmptyy() && form.type.isNotEmptyy()) -> {
                                when (form.type) {
                                    "radio", "checkbox", "date", "select", "input", "textarea" -> {
                                        // Here each text item becomes one line joining label and
                                        // value, rather than a separate key/value row.
                                        val itemView = TextFormDetailView(this)

                                        var value = getString(R.string.form_value_null)
                                        if (item.data != null && item.data.value_name.isNotEmptyy()) {
                                            value = item.data.value_name
                                        }

                                        itemView.setText("${form.label}: $value")

                                        itemWrapper.addView(itemView)
                                    }
                                    "file" -> {
                                        if (form.label.isNotEmptyy()) {
                                            val itemView = ImageFormDetailView(this)

                                            val imgs = arrayListOf<String>()
                                            // Unlike the single-group path, an empty file field
                                            // still gets an image view, with the placeholder in
                                            // its title and no images.
                                            if (item.data == null || item.data.value == null || !item.data.value.toString().isNotEmptyy()) {
                                                itemView.setTitle("${form.label}: ${getString(R.string.form_value_null)}")
                                            } else {
                                                itemView.setTitle("${form.label}: ")

                                                val value = item.data.value
                                                if (value is List<*>) {
                                                    imgs.addAll(value as List<String>)
                                                } else {
                                                    imgs.add(value.toString())
                                                }

                                                itemView.setOnItemClickListener { list, position ->
                                                    onDetailImgPreview(list, position)
                                                }

                                                itemView.setImageData(imgs)
                                            }
                                            itemWrapper.addView(itemView)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                // Each group's container is added even when its list is empty or all of its items
                // were skipped.
                wrapper.addView(rootView)
            }
        }
    }

    /**
     * 图片预览（仅预览）
     */
    private fun onDetailImgPreview(list: List<String>, position: Int) {
        // Each stored path is converted with parseToOssUrl before preview. Order and starting
        // position are kept.
        val result = arrayListOf<String>()
        list.forEach {
            result.add(it.parseToOssUrl())
        }
        SimplePictureSelector.prevImage(this, result, position)
    }


    /**
     * Registered at construction, like mEditClueLauncher. On RESULT_OK it reloads the visit list
     * for this student and the current user, and it does nothing when there is no current user.
     */
    val mAddVisitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && BasicDataProxy.getCurrentUser() != null) {
                vm.getVisitList(mCurrentStudentId, BasicDataProxy.getCurrentUser()!!.id)
            }
        }
}
