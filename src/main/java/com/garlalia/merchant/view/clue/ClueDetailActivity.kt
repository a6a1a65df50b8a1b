/*
 * Shows one clue record as collapsible sections (basic, education, work, contacts, extra) plus its
 * latest follow-up, and offers a menu to edit it, add a follow-up, sign an order or create a new
 * clue. onCreate reads the student id, wires the section headers, call and SMS buttons and menu,
 * attaches the view-model observers, then requests the clue. Each section observer turns entities
 * into lists of ClueStuCustomField rows: fixed fields built by convertClueStuCustomField, followed
 * by the record's own custom fields. It hands them to addClueInfo, which rebuilds that section's
 * layout, and then expands the section. The id, name and phone fields hold state that the menu,
 * buttons and visit handler read at click time, and the two result launchers reload only the
 * affected data.
 */
package com.garlalia.merchant.view.clue

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.garlalia.base_core.adapter.listener.SimpleOnItemClickListener
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.ClueStuCustomField
import com.garlalia.merchant.data.entity.ClueStuCustomFieldData
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.parseHanYuNum
import com.garlalia.merchant.util.parseToOssUrl
import com.garlalia.merchant.view.clue.add.ClueAddActivity
import com.garlalia.merchant.view.follow.FollowAddActivity
import com.garlalia.merchant.view.follow.FollowListActivity
import com.garlalia.merchant.view.order.add.AddOrderActivity
import com.garlalia.merchant.viewmodel.clue.ClueStuDetailVM
import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.garlalia.merchant.widget.formdetail.ImageFormDetailView
import com.garlalia.merchant.widget.formdetail.TextFormDetailView
import com.luck.picture.lib.SimplePictureSelector
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityClueStuDetailBinding

/**
 * 线索详情页面
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class ClueDetailActivity : Hilt_ClueDetailActivity<ActivityClueStuDetailBinding>() {

    /**
     * Created on first access; the result launchers and observers all go through this one
     * instance, so every section reload comes back to the observers attached in setVm.
     */
    private val vm by lazy {
        initViewModel(ClueStuDetailVM::class.java)
    }

    // 点击的线索id
    private var mCurrentStudentId = ""
    //名称
    private var mCurrentStudentName = ""
    //电话
    private var mCurrentPhone = ""

    //编辑线索
    private val mEditClueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
                // Only the presence of each extra is checked, never its value. Each key present
                // reloads just its own section, so one edit result can refresh several sections,
                // and a result with none of these keys refreshes nothing.
                if (activityResult.data!!.hasExtra("basic")) {
                    vm.getClueBasicInfo(mCurrentStudentId)
                }
                if (activityResult.data!!.hasExtra("edu")) {
                    vm.getClueEduInfo(mCurrentStudentId)
                }
                if (activityResult.data!!.hasExtra("work")) {
                    vm.getClueWorkInfo(mCurrentStudentId)
                }
                if (activityResult.data!!.hasExtra("contact")) {
                    vm.getClueContactInfo(mCurrentStudentId)
                }
                if (activityResult.data!!.hasExtra("ext")) {
                    vm.getClueExtInfo(mCurrentStudentId)
                }
            }
        }

    //添加回访
    private val mAddVisitLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // The visit list is requested per student and per current user, so when no user is
                // logged in the new follow-up is not reloaded here.
                if (BasicDataProxy.getCurrentUser() != null) {
                    vm.getVisitList(mCurrentStudentId, BasicDataProxy.getCurrentUser()!!.id)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title bar's action button opens and closes the menu view; its entries and handlers
        // are set in setMenu.
        mBinding.stvTitle.setTitleText("线索详情")
        mBinding.stvTitle.setOnActionClickListener {
            mBinding.csdaSmvMenu.toggle()
        }
        setupSimpleTitleView(mBinding.stvTitle)


        // A missing extra becomes an empty id, which is still sent with every request and passed
        // to every screen launched from here.
        mCurrentStudentId = intent.getStringExtra("student_id") ?: ""

        // Dismissed only by the basic-info observer, which hides it whether or not the request
        // succeeded; the other section observers never touch it.
        showLoading()

        // All listeners and observers are in place before getClueInfo sends the first request.
        setListener()
        setMenu()
        setVm()

        vm.getClueInfo(mCurrentStudentId)

    }

    /**
     * Each of the five sections gets the same toggle: tapping the title row shows or hides its
     * content and turns its arrow.
     */
    private fun setListener() {
        setListener(
            mBinding.csdaFlBasicTitle,
            mBinding.csdaLlBasicContent,
            mBinding.csdaIvBasicTitleArrow
        )
        setListener(
            mBinding.csdaFlEduTitle,
            mBinding.csdaLlEduContent,
            mBinding.csdaIvEduTitleArrow
        )
        setListener(
            mBinding.csdaFlWorkTitle,
            mBinding.csdaLlWorkContent,
            mBinding.csdaIvWorkTitleArrow
        )
        setListener(
            mBinding.csdaFlContactTitle,
            mBinding.csdaLlContactContent,
            mBinding.csdaIvContactTitleArrow
        )
        setListener(
            mBinding.csdaFlExtTitle,
            mBinding.csdaLlExtContent,
            mBinding.csdaIvExtTitleArrow
        )

        onClick(mBinding.csdaSlBasicPhoneCall) {
            // The number is stored when the phone text is filled in, so taps before that, or with
            // no phone, are ignored.
            if (mCurrentPhone.isNotEmptyy()) {
                val sb = mCurrentPhone
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to start the call.
                val intent = Intent(Intent.ACTION_DIAL)
                val data: Uri = Uri.parse("tel:" + sb)
                intent.setData(data)
                startActivity(intent)
            }
        }
        onClick(mBinding.csdaSlBasicMsg) {
            if (mCurrentPhone.isNotEmptyy()) {
                val sb = mCurrentPhone
                // The smsto: scheme makes ACTION_SENDTO open a messaging app addressed to the
                // stored number.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.setData(Uri.parse("smsto:$sb"))
                startActivity(intent)
            }
        }
    }

    /**
     * The toggle follows the content's visibility at the time of the tap, so it stays correct even
     * after the observers open a section from code.
     */
    private fun setListener(clickView: View, content: View, arrow: View) {
        onClick(clickView) {
            if (content.visibility == View.VISIBLE) {
                closeDetail(content, arrow)
            } else {
                openDetail(content, arrow)
            }
        }
    }

    /**
     * The rotation is an absolute angle, not an increment, so opening an already open section
     * leaves the arrow at 180 degrees instead of turning it further.
     */
    private fun openDetail(content: View, arrow: View) {
        content.visibility = View.VISIBLE
        arrow.animate()
            .rotation(180f)
            .setDuration(150)
            .start()
    }

    /**
     * GONE also frees the content's layout space, so the sections below move up when it closes.
     */
    private fun closeDetail(content: View, arrow: View) {
        content.visibility = View.GONE
        arrow.animate()
            .rotation(0f)
            .setDuration(150)
            .start()
    }

    /**
     * The when branches below match on list position, so entry 0 is edit, 1 is follow-up, 2 is
     * order and 3 is new clue. Reordering or inserting a menu entry without changing the branches
     * would open the wrong screen.
     */
    private fun setMenu() {
        val menu = mutableListOf<String>("编辑", "跟进", "签单", "新线索")
        mBinding.csdaSmvMenu.setMenuData(menu)
        mBinding.csdaSmvMenu.setOnItemClickListener(object : SimpleOnItemClickListener() {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                when (position) {
                    // Editing goes through mEditClueLauncher, so the extras the edit screen
                    // returns decide which sections reload.
                    0 -> {
                        val intent = Intent(this@ClueDetailActivity, ClueAddActivity::class.java)
                        intent.putExtra("student_id", mCurrentStudentId)
                        mEditClueLauncher.launch(intent)
                    }
                    // The name comes from the basic-info observer. It is an empty string until
                    // that data has loaded, and the result reloads the visit list through
                    // mAddVisitLauncher.
                    1 -> {
                        val intent = Intent(this@ClueDetailActivity, FollowAddActivity::class.java)
                        intent.putExtra("student_id", mCurrentStudentId)
                        intent.putExtra("student_name", mCurrentStudentName)
                        intent.putExtra("from", "clue")
                        mAddVisitLauncher.launch(intent)
                    }
                    // Started without a result launcher, so nothing on this screen reloads when
                    // the order screen closes.
                    2 -> {
                        val intent =
                            Intent(this@ClueDetailActivity, AddOrderActivity::class.java)
                        intent.putExtra("student_id", mCurrentStudentId)
                        intent.putExtra("student_name", mCurrentStudentName)
                        startActivity(intent)
                    }
                    // The same add screen as edit, but without a student id, so it opens for a new
                    // clue; nothing is reloaded afterwards.
                    3 -> {
                        val intent = Intent(this@ClueDetailActivity, ClueAddActivity::class.java)
                        startActivity(intent)
                    }
                }
                // Runs after every tap, including positions no branch matches, so the menu always
                // closes.
                mBinding.csdaSmvMenu.hide()
            }
        })
    }

    private fun setVm() {
        vm.clueBasicInfo.observe(this) {
            // Called before the success check, so a failed basic request still removes the loading
            // indicator but leaves all basic fields unchanged.
            hideLoading()
            if (it.isSuccess) {
                val data = it.data as ClueStuEntity?
                mBinding.csdaSlBasicName.text = data?.realname
                mBinding.csdaSlBasicTag.text = ConstantValue.getClueStatus(data?.clue_status)
                mBinding.csdaSlBasicType.text = data?.project_id_name
                // lineCount is only reliable after the TextView has been laid out, so the check
                // waits 500 ms. If the project name wraps, for example to 2 lines, the type view
                // becomes INVISIBLE (it keeps its space) and the phone line shows the project
                // name, four spaces and the phone. With 1 line the type stays visible and the
                // phone line shows only the phone.
                postDelay({
                    mCurrentPhone = data?.phone.orEmpty()
                    if (mBinding.csdaSlBasicType.lineCount > 1) {
                        mBinding.csdaSlBasicType.visibility = View.INVISIBLE
                        mBinding.csdaSlBasicPhone.text =
                            (data?.project_id_name) + "    " + data?.phone
                    } else {
                        mBinding.csdaSlBasicType.visibility = View.VISIBLE
                        mBinding.csdaSlBasicPhone.text = data?.phone
                    }
                }, 500)
                // With a null realname this stores "", which is then passed on to the follow-up,
                // order and follow-list screens.
                mCurrentStudentName = data?.realname ?: ""

                // Basic info is always a single group, so addClueInfo takes its flat one-group
                // branch and shows no group title.
                val basicList = mutableListOf<List<ClueStuCustomField>>()
                val basicInfo = mutableListOf<ClueStuCustomField>()
                // Fixed fields are added first and the record's custom fields after them, so
                // custom fields always appear below the built-in ones; the region entry joins the
                // province, city and district names with single spaces.
                basicInfo.add(convertClueStuCustomField("来源", data?.source_id_name, "select"))
                //地区
                basicInfo.add(
                    convertClueStuCustomField(
                        "所属地域",
                        "${data?.province_id_name} ${data?.city_id_name} ${data?.district_id_name}",
                        "select"
                    )
                )
                basicInfo.add(
                    convertClueStuCustomField(
                        "客户类型",
                        data?.customer_type_id_name,
                        "select"
                    )
                )
                basicInfo.add(
                    convertClueStuCustomField(
                        "户籍省",
                        data?.census_register_id_name,
                        "select"
                    )
                )
                basicInfo.add(convertClueStuCustomField("国家", data?.country_id_name, "select"))
                basicInfo.add(convertClueStuCustomField("犯罪记录", data?.crime_type_name, "select"))
                basicInfo.add(
                    convertClueStuCustomField(
                        "工作年限",
                        data?.work_years_id_name,
                        "select"
                    )
                )
                basicInfo.add(
                    convertClueStuCustomField(
                        "证件类型",
                        data?.credentials_type_id_name,
                        "select"
                    )
                )
                // A null or empty custom-field list adds nothing, leaving only the eight fixed
                // rows.
                if (data?.custom_field != null && data.custom_field!!.isNotEmpty()) {
                    basicInfo.addAll(data.custom_field!!)
                }

                basicList.add(basicInfo)

                // The empty title has no effect here, because the one-group branch never shows a
                // title.
                addClueInfo(basicList, mBinding.csdaLlBasicContent, "")
                // The section is expanded after every successful load, even if the user had
                // collapsed it before a reload.
                openDetail(mBinding.csdaLlBasicContent, mBinding.csdaIvBasicTitleArrow)
            }
        }

        // Unlike the basic observer, this one renders even when the request fails, and it leaves
        // the loading indicator alone.
        vm.clueEduInfo.observe(this) {
            val data = it.data as List<ClueStuEntity>?

            val eduList = mutableListOf<List<ClueStuCustomField>>()
            // Each education record becomes its own group. A failed request or an empty list falls
            // through to one placeholder group instead.
            if (it.isSuccess && !data.isNullOrEmpty()) {
                data.forEach { edu ->
                    val eduInfo = mutableListOf<ClueStuCustomField>()
                    //学历类型
                    eduInfo.add(
                        convertClueStuCustomField(
                            "学历类型",
                            edu.edu_background_type_id_name,
                            "select"
                        )
                    )
                    //学历
                    eduInfo.add(
                        convertClueStuCustomField(
                            "学历",
                            edu.edu_background_id_name,
                            "select"
                        )
                    )
                    //专业
                    eduInfo.add(
                        convertClueStuCustomField(
                            "专业",
                            edu.edu_major_id_name,
                            "select"
                        )
                    )
                    //毕业学校
                    eduInfo.add(convertClueStuCustomField("毕业学校", edu.graduation_school, "input"))
                    //毕业时间
                    eduInfo.add(convertClueStuCustomField("毕业日期", edu.graduation_date, "select"))
                    //毕业证
                    eduInfo.add(
                        convertClueStuCustomField(
                            "毕业证附件",
                            edu.graduation_certificate_attachment,
                            "file"
                        )
                    )
                    //学位证
                    eduInfo.add(
                        convertClueStuCustomField(
                            "学位证附件",
                            edu.degree_certificate_attachment,
                            "file"
                        )
                    )
                    // Custom fields are appended per record, so every group lists its own extra
                    // fields after the seven fixed ones.
                    if (edu.custom_field != null && edu.custom_field!!.isNotEmpty()) {
                        eduInfo.addAll(edu.custom_field!!)
                    }
                    eduList.add(eduInfo)
                }
            } else {
                // The placeholder uses empty values. addClueInfo then shows its null-value text
                // for each label, and the two file rows show text instead of images.
                val eduInfo = mutableListOf<ClueStuCustomField>()
                //学历类型
                eduInfo.add(
                    convertClueStuCustomField(
                        "学历类型",
                        "",
                        "select"
                    )
                )
                //学历
                eduInfo.add(
                    convertClueStuCustomField(
                        "学历",
                        "",
                        "select"
                    )
                )
                //专业
                eduInfo.add(
                    convertClueStuCustomField(
                        "专业",
                        "",
                        "select"
                    )
                )
                //毕业学校
                eduInfo.add(convertClueStuCustomField("毕业学校", "", "input"))
                //毕业时间
                eduInfo.add(convertClueStuCustomField("毕业日期", "", "select"))
                //毕业证
                eduInfo.add(
                    convertClueStuCustomField(
                        "毕业证附件",
                        "",
                        "file"
                    )
                )
                //学位证
                eduInfo.add(
                    convertClueStuCustomField(
                        "学位证附件",
                        "",
                        "file"
                    )
                )
                eduList.add(eduInfo)
            }

            // The N in the title is replaced by index + 1, converted with parseHanYuNum. This
            // happens only when there are two or more groups; a single group is drawn flat with no
            // title.
            addClueInfo(eduList, mBinding.csdaLlEduContent, "第N学历")
            openDetail(mBinding.csdaLlEduContent, mBinding.csdaIvEduTitleArrow)
        }

        // Built the same way as education: one group per work record, or one empty placeholder
        // group when the request fails or returns nothing.
        vm.clueWorkInfo.observe(this) {
            val data = it.data as List<ClueStuEntity>?

            val workList = mutableListOf<List<ClueStuCustomField>>()
            if (it.isSuccess && !data.isNullOrEmpty()) {
                data.forEach { work ->
                    val workInfo = mutableListOf<ClueStuCustomField>()
                    //从事行业
                    workInfo.add(
                        convertClueStuCustomField("从事行业", work.work_industry_id_name, "select")
                    )
                    //社保形式
                    workInfo.add(
                        convertClueStuCustomField(
                            "社保形式",
                            work.social_security_type_id_name,
                            "select"
                        )
                    )
                    //工作单位
                    workInfo.add(
                        convertClueStuCustomField("工作单位", work.work_unit, "input")
                    )
                    //职务
                    workInfo.add(
                        convertClueStuCustomField("职务", work.post, "input")
                    )
                    //社保单位名称
                    workInfo.add(
                        convertClueStuCustomField("社保单位名称", work.social_security_unit_name, "input")
                    )
                    //任职开始日期
                    workInfo.add(convertClueStuCustomField("任职开始日期", work.start_date, "select"))
                    //任职结束日期
                    workInfo.add(convertClueStuCustomField("任职结束日期", work.end_date, "select"))
                    if (work.custom_field != null && work.custom_field!!.isNotEmpty()) {
                        workInfo.addAll(work.custom_field!!)
                    }
                    workList.add(workInfo)
                }
            } else {
                val workInfo = mutableListOf<ClueStuCustomField>()
                //从事行业
                workInfo.add(
                    convertClueStuCustomField(
                        "从事行业",
                        "",
                        "select"
                    )
                )
                //社保形式
                workInfo.add(
                    convertClueStuCustomField(
                        "社保形式",
                        "",
                        "select"
                    )
                )
                //工作单位
                workInfo.add(
                    convertClueStuCustomField("工作单位", "", "input")
                )
                //职务
                workInfo.add(
                    convertClueStuCustomField("职务", "", "input")
                )
                //社保单位名称
                workInfo.add(
                    convertClueStuCustomField("社保单位名称", "", "input")
                )
                //任职开始日期
                workInfo.add(convertClueStuCustomField("任职开始日期", "", "select"))
                //任职结束日期
                workInfo.add(convertClueStuCustomField("任职结束日期", "", "select"))
                workList.add(workInfo)
            }

            // Groups are titled by replacing N with each one's position; a single record gets no
            // title.
            addClueInfo(workList, mBinding.csdaLlWorkContent, "工作经历N")
            openDetail(mBinding.csdaLlWorkContent, mBinding.csdaIvWorkTitleArrow)
        }

        // One group per contact, with relationship, phone and name, followed by that contact's
        // custom fields.
        vm.clueContactInfo.observe(this) {
            val data = it.data as List<ClueStuEntity>?

            val contactList = mutableListOf<List<ClueStuCustomField>>()
            if (it.isSuccess && !data.isNullOrEmpty()) {
                data.forEach { contact ->
                    val contactInfo = mutableListOf<ClueStuCustomField>()
                    //联系人关系
                    contactInfo.add(
                        convertClueStuCustomField(
                            "联系人关系",
                            contact.contact_relationship_id_name,
                            "select"
                        )
                    )
                    //联系人电话
                    contactInfo.add(convertClueStuCustomField("联系电话", contact.phone, "input"))
                    //联系人姓名
                    contactInfo.add(convertClueStuCustomField("联系人姓名", contact.name, "input"))
                    if (contact.custom_field != null && contact.custom_field!!.isNotEmpty()) {
                        contactInfo.addAll(contact.custom_field!!)
                    }
                    contactList.add(contactInfo)
                }
            } else {
                // The placeholder keeps the three contact labels visible with the null-value text
                // when the request fails or returns no contacts.
                val contactInfo = mutableListOf<ClueStuCustomField>()
                //联系人关系
                contactInfo.add(
                    convertClueStuCustomField("联系人关系", "", "select")
                )
                //联系人电话
                contactInfo.add(convertClueStuCustomField("联系电话", "", "input"))
                //联系人姓名
                contactInfo.add(convertClueStuCustomField("联系人姓名", "", "input"))

                contactList.add(contactInfo)
            }

            addClueInfo(contactList, mBinding.csdaLlContactContent, "紧急联系人N")
            openDetail(mBinding.csdaLlContactContent, mBinding.csdaIvContactTitleArrow)
        }

        // Each extra record gives an account row and a password row, both shown as plain text
        // rows.
        vm.clueExtInfo.observe(this) {
            val data = it.data as List<ClueStuEntity>?
            val extList = mutableListOf<List<ClueStuCustomField>>()
            if (it.isSuccess && !data.isNullOrEmpty()) {
                data.forEach { ext ->
                    val extInfo = mutableListOf<ClueStuCustomField>()
                    //学信网账号
                    extInfo.add(convertClueStuCustomField("学信网账号", ext.xx_account, "input"))
                    //学信网密码
                    extInfo.add(convertClueStuCustomField("学信网密码", ext.xx_password, "input"))
                    if (ext.custom_field != null && ext.custom_field!!.isNotEmpty()) {
                        extInfo.addAll(ext.custom_field!!)
                    }
                    extList.add(extInfo)
                }
            } else {
                val extInfo = mutableListOf<ClueStuCustomField>()
                //学信网账号
                extInfo.add(convertClueStuCustomField("学信网账号", "", "input"))
                //学信网密码
                extInfo.add(convertClueStuCustomField("学信网密码", "", "input"))

                extList.add(extInfo)
            }

            // With an empty title, the groups stay untitled even when there are several, because
            // only titles that contain N are shown.
            addClueInfo(extList, mBinding.csdaLlExtContent, "")
            openDetail(mBinding.csdaLlExtContent, mBinding.csdaIvExtTitleArrow)
        }

        // A failed request is handled the same as an empty list: setupVisitInfo(null) hides the
        // visit block.
        vm.visitInfo.observe(this) {
            if (it.isSuccess) {
                setupVisitInfo(it.data as PagingList<VisitInfoEntity>?)
            } else {
                setupVisitInfo(null)
            }
        }
    }

    /**
     * Wraps a fixed label and value in the same shape as a server custom field, so addClueInfo can
     * draw both kinds with one code path.
     */
    private fun convertClueStuCustomField(
        key: String,
        value: String?,
        type: String
    ): ClueStuCustomField {
        // A null value becomes "". That string fills both of the last two arguments, while the
        // first three are left empty. addClueInfo reads value_name for text rows and value for
        // file rows, so each row type finds the value it needs.
        val data = ClueStuCustomFieldData(
            "",
            "",
            "",
            value.orEmpty(),
            value.orEmpty()
        )


        // The type picks the drawing branch in addClueInfo: "file" draws images and the text types
        // draw a label and value; any other type is not drawn at all.
        val entity = CustomFormEntity()
        entity.label = key
        entity.type = type
        return ClueStuCustomField(data, entity)
    }

    /**
     * Only the first entry of the page is shown; the link beside it opens the full follow-up list.
     */
    private fun setupVisitInfo(data: PagingList<VisitInfoEntity>?) {
        // Null data, a null inner list and an empty list all count as no follow-ups.
        if (data == null || data.data == null || data.data!!.isEmpty()) {
            mBinding.csdaTvVisitMore.text = ""
            mBinding.csdaLlVisitContent.visibility = View.GONE
            // Replaces any earlier listener with one that does nothing, so after a reload that
            // comes back empty the cleared link no longer opens the list.
            onClick(mBinding.csdaTvVisitMore) {
            }
        } else {
            // Which follow-up is shown depends only on the order the server returns.
            val info = data.data!![0]
            mBinding.csdaTvVisitMore.text = "查看更多"
            mBinding.csdaLlVisitContent.visibility = View.VISIBLE

            mBinding.csdaTvVisitType.text = info.follow_mode_id_name
            mBinding.csdaTvVisitTitle.text = "${info.contact_name}-${info.contact_telephone}"
            mBinding.csdaTvVisitContent.text = info.content
            mBinding.csdaTvVisitResult.text = info.result
            mBinding.csdaTvVisitNextTime.text = info.next_follow_date
            mBinding.csdaTvVisitName.text = info.creator_name
            mBinding.csdaTvVisitManType.text = info.follow_type_name
            mBinding.csdaTvVisitTime.text = info.created

            // Set again on each non-empty load. It reads the id and name when tapped, so it always
            // sends their current values.
            onClick(mBinding.csdaTvVisitMore) {
                val intent = Intent(this, FollowListActivity::class.java)
                intent.putExtra("student_id", mCurrentStudentId)
                intent.putExtra("student_name", mCurrentStudentName)
                intent.putExtra("from", "clue")
                startActivity(intent)
            }
        }
    }

    /**
     * Rebuilds one section from groups of fields. With exactly one group, rows are drawn flat,
     * text fields as key and value layouts. With two or more, each group gets its own container
     * with an optional numbered title, and text rows are drawn as TextFormDetailView. An empty
     * outer list goes to the many-groups branch, which draws nothing and leaves the section empty.
     * Rows with a null field, a blank type, a type not listed, or a blank label are skipped in
     * both branches.
     */
    private fun addClueInfo(data: List<List<ClueStuCustomField>>, wrapper: LinearLayout,titleText : String) {
        // Clearing first makes every reload replace the section's views instead of adding to them.
        wrapper.removeAllViews()
        // A single group means the basic section or a section with one record or a placeholder,
        // all drawn without a group title.
        if (data.size == 1) {
            val fieldList = data[0]
            val container = LinearLayout(this)
            container.orientation = LinearLayout.VERTICAL
            container.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            fieldList.forEach { fieldData ->
                if (fieldData.field != null && fieldData.field!!.type.isNotEmptyy()) {
                    when (fieldData.field!!.type) {
                        "textarea", "select", "date", "input", "radio", "checkbox" -> {
                            if (fieldData.field!!.label.isNotEmptyy()) {
                                val filedView = LayoutInflater.from(this)
                                    .inflate(R.layout.item_sign_service_basic_info, null)
                                // Shows the null-value text unless value_name is non-empty, so
                                // both a null data object and an empty value give the same row.
                                var value = getString(R.string.form_value_null)
                                fieldData.data?.let {
                                    if (it.value_name.isNotEmptyy()) {
                                        value = it.value_name
                                    }
                                }
                                filedView.findViewById<TextView>(R.id.ssbi_tv_key).text =
                                    "${fieldData.field!!.label}:"
                                filedView.findViewById<TextView>(R.id.ssbi_tv_value).text =
                                    value
                                container.addView(filedView)
                            }
                        }
                        "file" -> {
                            if (fieldData.field!!.label.isNotEmptyy()) {
                                // A file row shows images only when value is non-null and its
                                // string form is not empty; otherwise it falls back to a text row
                                // with the null-value text.
                                if (fieldData.data != null && fieldData.data!!.value != null && fieldData.data!!.value.toString()
                                        .isNotEmptyy()
                                ) {
                                    val fileView = ImageFormDetailView(this)
                                    fileView.setExtraMarginVisible(true)
                                    fileView.setTitle("${fieldData.field!!.label}: ")
                                    val imgs = mutableListOf<String>()
                                    // value may hold several files as a list, whose items are
                                    // added as path strings, or one value, which is added as its
                                    // string form.
                                    if (fieldData.data!!.value is List<*>) {
                                        imgs.addAll(fieldData.data!!.value as List<String>)
                                    } else {
                                        imgs.add(fieldData.data!!.value.toString())
                                    }
                                    fileView.setImageData(imgs)
                                    // The tapped list and position go to onDetailImgPreview, which
                                    // turns the paths into full URLs before opening the preview.
                                    fileView.setOnItemClickListener { list, position ->
                                        onDetailImgPreview(list, position)
                                    }
                                    container.addView(fileView)
                                } else {
                                    val filedView = LayoutInflater.from(this)
                                        .inflate(R.layout.item_sign_service_basic_info, null)
                                    filedView.findViewById<TextView>(R.id.ssbi_tv_key).text =
                                        "${fieldData.field!!.label}:"
                                    filedView.findViewById<TextView>(R.id.ssbi_tv_value).text =
                                        getString(R.string.form_value_null)
                                    container.addView(filedView)
                                }
                            }
                        }
                    }
                }
            }
            wrapper.addView(container)
        } else {
            // Groups are numbered from their index, so with 3 records the titles use parseHanYuNum
            // of 1, 2 and 3.
            data.forEachIndexed { index, fieldList ->
                val containerLayout = LayoutInflater.from(this)
                    .inflate(R.layout.item_clue_stu_detail_container, null)
                val titleView = containerLayout.findViewById<TextView>(R.id.csdc_tv_container_title)
                // replace changes every N in the title, not only the first one.
                if (titleText.contains("N")) {
                    titleView.visibility = View.VISIBLE
                    titleView.text = titleText.replace("N", (index + 1).parseHanYuNum())
                } else {
                    titleView.visibility = View.GONE
                }
                val container =
                    containerLayout.findViewById<LinearLayout>(R.id.csdc_ll_container)
                fieldList.forEach { fieldData ->
                    if (fieldData.field != null && fieldData.field!!.type.isNotEmptyy()) {
                        when (fieldData.field!!.type) {
                            "textarea", "select", "date", "input", "radio", "checkbox" -> {
                                if (fieldData.field!!.label.isNotEmptyy()) {
                                    // Here the label and value are joined into one string, "label:
                                    // value", instead of the two-column layout used in the
                                    // one-group branch.
                                    val textView = TextFormDetailView(this)
                                    var value = getString(R.string.form_value_null)
                                    fieldData.data?.let {
                                        if (it.value_name.isNotEmptyy()) {
                                            value = it.value_name
                                        }
                                    }
                                    textView.setText("${fieldData.field!!.label}: ${value}")
                                    container.addView(textView)
                                }
                            }
                            "file" -> {
                                if (fieldData.field!!.label.isNotEmptyy()) {
                                    val hyeFileView = ImageFormDetailView(this)
                                    val fileUrls = mutableListOf<String>()
                                    // The same file check as the one-group branch, except that an
                                    // empty file row remains an image view with only a title.
                                    if (fieldData.data != null && fieldData.data!!.value != null && fieldData.data!!.value
                                            .toString().isNotEmptyy()
                                    ) {
                                        hyeFileView.setTitle("${fieldData.field!!.label}: ")

                                        if (fieldData.data!!.value is List<*>) {
                                            fileUrls.addAll(fieldData.data!!.value as List<String>)
                                        } else {
                                            fileUrls.add(fieldData.data!!.value.toString())
                                        }
                                        hyeFileView.setOnItemClickListener { list, position ->
                                            onDetailImgPreview(list, position)
                                        }
                                        hyeFileView.setImageData(fileUrls)
                                    } else {
                                        // With no files, the null-value text goes into the title,
                                        // and no images are set on the view.
                                        hyeFileView.setTitle("${fieldData.field!!.label}: ${getString(R.string.form_value_null)}")
                                    }
                                    container.addView(hyeFileView)
                                }
                            }
                        }
                    }
                }
                wrapper.addView(containerLayout)
            }
        }
    }

    /**
     * Builds a new list in the same order as the input, so the position of the tapped thumbnail
     * still points to the same image.
     */
    private fun onDetailImgPreview(data: List<String>, position: Int) {
        val imgList = arrayListOf<String>()
        data.forEach {
            // parseToOssUrl turns each stored path into a URL the previewer can load.
            val imgUrl = it.parseToOssUrl()
            imgList.add(imgUrl)
        }
        // Opens the image preview at the tapped position, with the full list so the user can move
        // between images.
        SimplePictureSelector.prevImage(this, imgList, position)
    }

}
