/*
 * Shows one student's enrollment in a project: a class picker, basic class info, the syllabus,
 * teaching materials split into tabs, and attendance records. onCreate reads the project_id and
 * student_id extras and asks the view model for the student's orders. The order observer fills
 * mCurrentStuByOrderEntityList, builds the picker and calls getNewData for the first order.
 * getNewData sends three requests (class detail, materials and attendance), and each result
 * arrives through its own LiveData observer, which rebuilds one section of the layout. Picking
 * another class in the picker runs getNewData again with that class id and order id.
 */
package com.garlalia.merchant.view.stu.project

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.loadUrl
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.MaterialEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.entity.StudentAttendClassEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.stu.AttendClassVM
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityAttendClassBinding

@AndroidEntryPoint(BaseBindingActivity::class)
class AttendClassActivity : Hilt_AttendClassActivity<ActivityAttendClassBinding>() {

    /**
     * Orders returned for this student and project. Indices match the picker entries built from
     * it, and entry 0 supplies the default class and the student_id used for every attendance
     * query.
     */
    private val mCurrentStuByOrderEntityList = mutableListOf<StuByOrderEntity>()
    /**
     * Created lazily on first use, which is the setVm call in onCreate.
     */
    private val mViewModel by lazy {
        initViewModel(AttendClassVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title action opens the class picker; initPicker later hides this action when there
        // is nothing to switch between.
        setupSimpleTitleView(mBinding.stvTitle.apply {
            setOnActionClickListener {
                mBinding.acaMpPicker.show()
            }
        })
        // Observers are registered before any request is sent so that no result is missed.
        setVm()
        // Passing null fills the basic-info section with its four labels and placeholder values
        // until a class detail arrives.
        initBasicInfo(null)
        // Both extras must be present; an extra that is present but holds null is sent as an empty
        // string.
        if (intent.hasExtra("project_id") && intent.hasExtra("student_id")) {
            mViewModel.getStuOrderList(
                intent.getStringExtra("project_id") ?: "",
                intent.getStringExtra("student_id") ?: "",
            )
        }
    }

    /**
     * classId selects the class for the detail and attendance queries, while materials are fetched
     * by orderId. Nothing is requested when classId is empty. Attendance also needs a non-empty
     * student_id, which is always read from the first stored order, whichever class was picked.
     */
    private fun getNewData(classId: String, orderId: String) {
        if (classId.isNotEmptyy()) {
            mViewModel.getClassDetail(classId)
            mViewModel.getMaterialList(orderId)
            if (mCurrentStuByOrderEntityList.isNotEmpty()) {
                with(mCurrentStuByOrderEntityList[0].student_id) {
                    if (this.isNotEmptyy()) {
                        mViewModel.getAttendClassList(classId, this)
                    }
                }
            }
        }
    }

    private fun setVm() = with(mViewModel) {
        initLiveData(loadingLD)
        // An empty list leaves the page on its placeholders and requests nothing more.
        stuOrderListLD.observe(this@AttendClassActivity) {
            if (it.isNotEmpty()) {
                mCurrentStuByOrderEntityList.addAll(it)
                initPicker()
                with(mBinding) {
                    acaTvClassName.text = mCurrentStuByOrderEntityList[0].class_name
                }
                getNewData(
                    mCurrentStuByOrderEntityList[0].class_id,
                    mCurrentStuByOrderEntityList[0].id,
                )
            }
        }
        // Only a successful result that carries data updates the page; otherwise the earlier
        // content stays.
        classDetailLD.observe(this@AttendClassActivity) {
            if (it.isSuccess && it.data != null) {
                with(mBinding.acaTvClassAttendType) {
                    // The type label comes only from the first course of the first stage. A null
                    // or empty level gives empty text; for example, stage = [{course = []}] yields
                    // "".
                    val type = if (it.data!!.stage != null) {
                        if (it.data!!.stage!!.isNotEmpty() && it.data!!.stage!![0].course != null) {
                            if (it.data!!.stage!![0].course!!.isNotEmpty()) {
                                it.data!!.stage!![0].course!![0].course_type_name
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    this.text = type
                }
                // Basic info is recomputed from the detail. The outline receives non-null data
                // because the condition above already checked it.
                initBasicInfo(it.data)
                initOutlineInfo(it.data!!)
            }
        }
        // Each attendance result replaces the whole table.
        stuAttendClassLD.observe(this@AttendClassActivity) {
            initCheckWork(it)
        }
        stuMaterialLD.observe(this@AttendClassActivity) {
            initTeachInfo(it)
        }
    }

    /**
     * Builds one picker entry per order, with class_id as the entry id and class_name as its name.
     * The tag carries the order id, so a selection can pass both ids to getNewData.
     */
    private fun initPicker() {
        val dataList = mutableListOf<IMenuPickerData>()
        if (mCurrentStuByOrderEntityList.isNotEmpty()) {
            for (i in 0..mCurrentStuByOrderEntityList.size - 1) {
                dataList.add(
                    MenuPickerEntity(
                        mCurrentStuByOrderEntityList[i].class_id,
                        mCurrentStuByOrderEntityList[i].class_name,
                        false,
                    ).apply {
                        this.tag = mCurrentStuByOrderEntityList[i].id
                    },
                )
            }
        }
        // This is true only when there are at least two entries (size 2 gives 0 < 1). With zero or
        // one class, the filter action is hidden.
        if (0 < dataList.size - 1) {
            mBinding.stvTitle.setActionIcon(R.mipmap.ic_filter_action)
        } else {
            mBinding.stvTitle.setActionUnVisible()
        }
        mBinding.acaMpPicker.setPickerData(
            dataList,
            false,
        )
        // Only the first selected item is used. An item that is not a MenuPickerEntity updates the
        // name label but loads no data.
        mBinding.acaMpPicker.setOnMenuPickerListener {
            if (it.isNotEmpty()) {
                with(it[0] as IMenuPickerData) {
                    mBinding.acaTvClassName.text = this.name
                    if (this is MenuPickerEntity) {
                        getNewData(
                            this.id,
                            this.tag,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds four key/value rows. When stages exist, the teacher and headmaster names of every
     * course in every stage are joined, each followed by a space, and total_lesson values are
     * summed. For example, two courses with 10 and 12 lessons give "22". Names are not
     * deduplicated, so a teacher on two courses appears twice.
     */
    private fun initBasicInfo(data: ClassDetailEntity?) {
        val list = mutableListOf<CommEntity>()
        if (data?.stage != null && data.stage!!.isNotEmpty()) {
            var teachers = StringBuffer()
            var headmasters = StringBuffer()
            var totalLesson = 0
            for (i in 0..data.stage!!.size - 1) {
                with(data.stage!![i]) {
                    if (this.course != null && this.course!!.isNotEmpty()) {
                        for (j in 0..this.course!!.size - 1) {
                            if (this.course!![j].teacher_id_name.isNotEmptyy()) {
                                teachers.append(this.course!![j].teacher_id_name)
                                teachers.append(" ")
                            }
                            if (this.course!![j].headmaster_id_name.isNotEmptyy()) {
                                headmasters.append(this.course!![j].headmaster_id_name)
                                headmasters.append(" ")
                            }
                            totalLesson += this.course!![j].total_lesson
                        }
                    }
                }
            }
            // Rows are added in a fixed order: teachers, total lessons, headmasters, location. The
            // location value is always empty, so it always shows the placeholder.
            list.add(CommEntity("授课老师：", teachers.toString()))
            list.add(CommEntity("总课次：", totalLesson.toString()))
            list.add(CommEntity("班主任：", headmasters.toString()))
            list.add(CommEntity("上课地点：", ""))
        } else {
            list.add(CommEntity("授课老师：", ""))
            list.add(CommEntity("总课次：", ""))
            list.add(CommEntity("班主任：", ""))
            list.add(CommEntity("上课地点：", ""))
        }
        // Clearing first keeps repeated calls (the initial null call, then each detail result)
        // from stacking rows.
        mBinding.acaLlBasicInfo.removeAllViews()
        for (i in 0..list.size - 1) {
            val basicInfoLayout = LayoutInflater.from(this)
                .inflate(R.layout.item_sign_service_basic_info, null)
            basicInfoLayout.findViewById<TextView>(R.id.ssbi_tv_key).text = list[i].key
            basicInfoLayout.findViewById<TextView>(R.id.ssbi_tv_value).text =
                if (list[i].value.isNotEmptyy()) {
                    list[i].value
                } else {
                    getString(R.string.form_value_null)
                }
            mBinding.acaLlBasicInfo.addView(basicInfoLayout)
        }
    }

    /**
     * Groups materials by teaching_material_type_id_name. An exact match with the first group name
     * goes to tab 0 and a match with the second goes to tab 1. Any other name, including null,
     * goes to the third group. The group names also serve as the tab titles.
     */
    private fun initTeachInfo(dataList: List<MaterialEntity>) {
        val groupList = mutableListOf<String>(
            "教材",
            "教辅",
            "其它",
        )
        val teachingMaterialList = mutableListOf<MaterialEntity>()
        val teachingAidsList = mutableListOf<MaterialEntity>()
        val teachingOtherList = mutableListOf<MaterialEntity>()
        for (i in dataList.indices) {
            when (dataList[i].teaching_material_type_id_name) {
                groupList[0] -> {
                    teachingMaterialList.add(dataList[i])
                }

                groupList[1] -> {
                    teachingAidsList.add(dataList[i])
                }

                else -> {
                    teachingOtherList.add(dataList[i])
                }
            }
        }
        // Tabs and the listener are reset on every result, so the listener draws the lists
        // captured from the latest result.
        mBinding.scaTlTeachTb.setTabs(groupList)
        mBinding.scaTlTeachTb.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        onMaterialTabSelect(teachingMaterialList)
                    }

                    1 -> {
                        onMaterialTabSelect(teachingAidsList)
                    }

                    else -> {
                        onMaterialTabSelect(teachingOtherList)
                    }
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // When tab 0 is already current, its list is drawn directly here. Otherwise, the code
        // relies on the switch to tab 0 to draw it through the listener.
        if (mBinding.scaTlTeachTb.currentTab != 0) {
            mBinding.scaTlTeachTb.setCurrentTab(0, false)
        } else {
            onMaterialTabSelect(teachingMaterialList)
        }
    }

    /**
     * Replaces all material rows. When the list is empty, it adds the shared no-data view instead.
     */
    private fun onMaterialTabSelect(list: List<MaterialEntity>) {
        mBinding.acaLlTeachInfo.removeAllViews()
        if (list.isNotEmpty()) {
            for (i in 0..list.size - 1) {
                val teachMaterialLayout =
                    LayoutInflater.from(this).inflate(R.layout.item_attend_class_teach_material, null)
                // The first row hides its divider, so no line sits above the list.
                if (i == 0) {
                    teachMaterialLayout.findViewById<View>(R.id.actmi_v_line).visibility = View.GONE
                }
                with(
                    teachMaterialLayout.findViewById<ImageView>(R.id.actmi_riv_icon),
                ) {
                    loadUrl(
                        this,
                        list[i].imgpath,
                    )
                }
                with(teachMaterialLayout.findViewById<TextView>(R.id.actmi_tv_name)) {
                    this.text =
                        if (list[i].version.isNotEmptyy()) {
                            // For example, name "A" with version "3" gives "A 3" followed by the
                            // edition suffix.
                            list[i].name + " " + list[i].version + "版"
                        } else {
                            list[i].name
                        }
                }
                with(teachMaterialLayout.findViewById<TextView>(R.id.actmi_tv_kd)) {
                    // send_type "1" and "2" get fixed labels, and "2" also appends express_no. Any
                    // other non-empty value falls into the third label. An empty value shows a
                    // prefix followed by the placeholder.
                    val name = if (list[i].send_type.isNotEmptyy()) {
                        when (list[i].send_type) {
                            "1" -> {
                                "现场领取"
                            }

                            "2" -> {
                                "快递领取 单号: " + list[i].express_no
                            }

                            else -> {
                                "朋友代领"
                            }
                        }
                    } else {
                        "领取方式: " + getString(
                            R.string.form_value_null,
                        )
                    }
                    this.text = name
                }
                with(teachMaterialLayout.findViewById<TextView>(R.id.actmi_tv_money)) {
                    // The amount string is shown as-is after the currency sign, with no numeric
                    // formatting.
                    this.text =
                        if (list[i].amount.isNotEmptyy()) {
                            "￥" + list[i].amount
                        } else {
                            "金额: " + getString(
                                R.string.form_value_null,
                            )
                        }
                }
                mBinding.acaLlTeachInfo.addView(teachMaterialLayout)
            }
        } else {
            mBinding.acaLlTeachInfo.addView(newEmptyTextView())
        }
    }

    /**
     * Adds a bold header row, then one row per record in list order. An empty list leaves the
     * section blank; unlike the other sections, no no-data view is added.
     */
    private fun initCheckWork(dataList: List<StudentAttendClassEntity>) {
        mBinding.acaLlCheckInfo.removeAllViews()
        if (dataList.isNotEmpty()) {
            val titleLayoutList = inflaterCheckView(
                0xFF333333.toInt(),
                true,
                mBinding.acaLlCheckInfo,
            )
            titleLayoutList[0].text = "课次"
            titleLayoutList[1].text = "上课时间"
            titleLayoutList[2].text = "考勤结果"
            for (i in dataList.indices) {
                val layoutList = inflaterCheckView(
                    0xFF666666.toInt(),
                    false,
                    mBinding.acaLlCheckInfo,
                )
                layoutList[0].text = dataList[i].lesson_num
                layoutList[1].text = dataList[i].lesson_date
                layoutList[2].text = dataList[i].attend_status_name
            }
        }
    }

    /**
     * Each stage with a non-empty syllabus adds one full-width TextView that renders the syllabus
     * as HTML. isNull records whether any view was added, so the no-data view appears only when
     * none was.
     */
    private fun initOutlineInfo(data: ClassDetailEntity) {
        mBinding.acaLlOutlineInfo.removeAllViews()
        var isNull = true
        if (data.stage != null && data.stage!!.isNotEmpty()) {
            for (i in data.stage!!.indices) {
                with(data.stage!![i]) {
                    if (this.syllabus.isNotEmptyy()) {
                        val outlineInfo = TextView(this@AttendClassActivity)
                        outlineInfo.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        outlineInfo.text = Html.fromHtml(this.syllabus)
                        mBinding.acaLlOutlineInfo.addView(outlineInfo)
                        isNull = false
                    }
                }
            }
        }
        if (isNull) {
            mBinding.acaLlOutlineInfo.addView(newEmptyTextView())
        }
    }

    /**
     * Inflates one three-column row, applies the color to all three cells and bolds them for a
     * header. The row is added to targetLayout before returning. The returned order (number, time,
     * result) matches the indices 0 to 2 used by initCheckWork.
     */
    private fun inflaterCheckView(color: Int, isBold: Boolean, targetLayout: LinearLayout): List<TextView> {
        val layout = LayoutInflater.from(this)
            .inflate(R.layout.item_attend_class_check_work, null)
        val tvNum = layout.findViewById<TextView>(R.id.accwi_tv_num)
        val tvTime = layout.findViewById<TextView>(R.id.accwi_tv_time)
        val tvResult = layout.findViewById<TextView>(R.id.accwi_tv_result)
        tvNum.setTextColor(color)
        tvTime.setTextColor(color)
        tvResult.setTextColor(color)
        if (isBold) {
            tvNum.typeface = Typeface.DEFAULT_BOLD
            tvTime.typeface = Typeface.DEFAULT_BOLD
            tvResult.typeface = Typeface.DEFAULT_BOLD
        }
        targetLayout.addView(layout)
        return mutableListOf<TextView>(
            tvNum,
            tvTime,
            tvResult,
        )
    }

    /**
     * Placeholder shared by the materials and outline sections: full width, 120 dp tall via the dp
     * helper, with the no_data text centered.
     */
    private fun newEmptyTextView(): TextView {
        return TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(120).toInt(),
            )
            gravity = Gravity.CENTER
            text = getString(R.string.no_data)
            textSize = 14f
            setTextColor(0xFF999999.toInt())
        }
    }

}
