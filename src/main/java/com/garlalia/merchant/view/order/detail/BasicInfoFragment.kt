/*
 * Shows an order's basic details as four stacked sections (project, student, class and an approval
 * timeline) filled from a shared OrderDetailVM. initView binds the four containers and draws the
 * first three sections with no data, so every row shows the placeholder value. It then subscribes
 * to the view model. When the order detail arrives, the project and student sections are redrawn
 * and the fragment asks the view model for class stages and audit records. Those results come back
 * through classStageLD and approveListLD and fill the class and approval sections. Because
 * addSimpleItemView clears its container first, each emission replaces a section's rows.
 */
package com.garlalia.merchant.view.order.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ClassInfo
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.order.OrderDetailVM

/**
 * The view model comes in through the constructor, so the caller decides which OrderDetailVM
 * instance this fragment observes and sends requests to.
 */
class BasicInfoFragment(private val mViewModel: OrderDetailVM) : BaseLazyFragment() {

    private lateinit var mOdbfLlProjectInfo: LinearLayout
    private lateinit var mOdbfLlStudentInfo: LinearLayout
    private lateinit var mOdbfLlClassInfo: LinearLayout
    private lateinit var mOdbfLlApproveInfo: LinearLayout

    override fun initView(view: View) {
        mOdbfLlProjectInfo = view.findViewById(R.id.odbf_ll_project_info)
        mOdbfLlStudentInfo = view.findViewById(R.id.odbf_ll_student_info)
        mOdbfLlClassInfo = view.findViewById(R.id.odbf_ll_class_info)
        mOdbfLlApproveInfo = view.findViewById(R.id.odbf_ll_approve_info)
        // Called without an entity so every label is visible with the placeholder value before any
        // data arrives.
        initProjectInfo()
        initStudentInfo()
        initClassInfo()

        // Must run after the containers are bound, because every observer callback writes into
        // them.
        setVm()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_order_detail_basic

    /**
     * Nothing is loaded here; all data is pushed in through the LiveData observers set up in
     * setVm.
     */
    override fun lazyLoadData() {}

    private fun setVm() {
        // Bound to viewLifecycleOwner, so callbacks stop when the view is destroyed and a
        // recreated view subscribes again.
        mViewModel.classStageLD.observe(viewLifecycleOwner) { list ->
            if (list.isNotEmpty()) {
                // Only the first stage is displayed; any further entries in the list are ignored.
                initClassInfo(list[0])
            }
        }

        mViewModel.orderDetailLD.observe(viewLifecycleOwner) { res ->
            if (res.isSuccess() && res.data != null) {
                initProjectInfo(res.data)
                initStudentInfo(res.data)
                res.data!!.apply {
                    getClassDetail(classList)
                    // The audit request is only sent when the order id passes isNotEmptyy; its
                    // result arrives in approveListLD.
                    if (id.isNotEmptyy()) mViewModel.getAuditDataList(id ?: "")
                }
            }
        }

       mViewModel.approveListLD.observe(viewLifecycleOwner) { list->
           if (list.isNotEmpty()) {
               // An empty list leaves the approval section untouched.
               initApproveList(list)
           }
       }
    }

    private fun getClassDetail(list: List<ClassInfo>?) {
        // With no classes, no request is made and the class section keeps its placeholder rows.
        if (list.isNullOrEmpty()) return
        val idList = mutableListOf<String>()
        for (i in list.indices) {
            idList.add(list[i].class_id)
        }
        // Sends every class_id in list order in a single request; the stages come back through
        // classStageLD.
        mViewModel.getClassList(idList)
    }

    /**
     * Always builds six rows in a fixed order; with a null entity every value is empty, so each
     * row shows the placeholder.
     */
    private fun initProjectInfo(entity: OrderEntity? = null) {
        val list = mutableListOf<CommEntity>()
        val projectInfo = CommEntity("报考项目:", entity?.project_id_name ?: "")
        list.add(projectInfo)
        val serviceInfo = CommEntity("服务类型:", entity?.service_type_id_name ?: "")
        list.add(serviceInfo)
        val timeInfo = CommEntity("初次报考时间:", entity?.exam_year ?: "")
        list.add(timeInfo)
        if (entity?.recommend_name.isNotEmptyy()) {
            // With name and amount both set, the row reads name（￥amount）; with only a name the
            // suffix is dropped; without a name the row is empty even if an amount exists.
            val suffix = if (entity?.recommend_amount.isNotEmptyy()) {
                "（￥${entity?.recommend_amount!!.toSimpleAmount()}）"
            } else {
                ""
            }
            val recommendValue = entity?.recommend_name + suffix
            val recommendInfo = CommEntity("转介绍人:", recommendValue)
            list.add(recommendInfo)
        } else {
            list.add(CommEntity("转介绍人:", ""))
        }
        val testInfo = CommEntity("项目测评结果:", "")        // TODO 暂无此项数据
        list.add(testInfo)
        // The total is prefixed with ￥ after toSimpleAmount formatting; an empty amount falls back
        // to the placeholder.
        if (entity?.payable_amount.isNotEmptyy()) {
            val totalValue = "￥${entity?.payable_amount!!.toSimpleAmount()}"
            list.add(CommEntity("订单总金额:", totalValue))
        } else {
            list.add(CommEntity("订单总金额:", ""))
        }
        addSimpleItemView(list, mOdbfLlProjectInfo)
    }

    /**
     * Builds two rows, each holding a name followed by its phone in full-width parentheses. A
     * phone without a name is not shown.
     */
    private fun initStudentInfo(entity: OrderEntity? = null) {
        val list = mutableListOf<CommEntity>()
        if (entity?.student_name.isNotEmptyy()) {
            val telephone = if (entity?.student_telephone.isNotEmptyy()) {
                "（${entity?.student_telephone}）"
            } else {
                ""
            }
            list.add(CommEntity("学员姓名:", entity?.student_name + telephone))
        } else {
            list.add(CommEntity("学员姓名:", ""))
        }
        if (entity?.contacts_name.isNotEmptyy()) {
            val telephone = if (entity?.contacts_telephone.isNotEmptyy()) {
                "（${entity?.contacts_telephone}）"
            } else {
                ""
            }
            list.add(CommEntity("紧急联系人:", entity?.contacts_name + telephone))
        } else {
            list.add(CommEntity("紧急联系人:", ""))
        }
        addSimpleItemView(list, mOdbfLlStudentInfo)
    }

    /**
     * Builds four rows from one class stage; with a null entity all four show the placeholder.
     */
    private fun initClassInfo(entity: ClassStageEntity? = null) {
        val list = mutableListOf<CommEntity>()
        val classTypeInfo = CommEntity("授课类型:", entity?.class_type_name ?: "")
        list.add(classTypeInfo)
        val classNameInfo = CommEntity("班级名称:", entity?.name ?: "")
        list.add(classNameInfo)
        if (entity?.year_name.isNotEmptyy()) {
            // Appends 年 to the year, so "2021" is shown as "2021年".
            val value = entity?.year_name + "年"
            list.add(CommEntity("开设年份:", value))
        } else {
            list.add(CommEntity("开设年份:", ""))
        }
        if (entity?.amount.isNotEmptyy()) {
            val value = "￥${entity?.amount.toSimpleAmount()}"
            list.add(CommEntity("课程售价:", value))
        } else {
            list.add(CommEntity("课程售价:", ""))
        }

        addSimpleItemView(list, mOdbfLlClassInfo)
    }

    /**
     * Inflates one timeline row per approval entry, in list order, and appends each to
     * mOdbfLlApproveInfo.
     */
    private fun initApproveList(list: List<ApproveEntity>) {
        for (i in list.indices) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_sign_service_pay_info, null)
            val timeLineIconIV: ImageView = itemView.findViewById(R.id.sspi_iv_tl_icon)
            val timeLineDateTV: TextView = itemView.findViewById(R.id.sspi_tv_date)
            val timeLineYearTV: TextView = itemView.findViewById(R.id.sspi_tv_year)
            val timeLineTitleTV: TextView = itemView.findViewById(R.id.sspi_tv_title)
            val timeLineInfoTV: TextView = itemView.findViewById(R.id.sspi_tv_info)
            val timeLineContentLL: LinearLayout = itemView.findViewById(R.id.sspi_ll_content)

            val timeLineTopV: View = itemView.findViewById(R.id.sspi_v_time_line_top)
            val timeLineBottomV: View = itemView.findViewById(R.id.sspi_v_time_line_bottom)
            // TIP: 时间线起始线状态处理
            if (i == 0) {
                timeLineIconIV.setImageResource(R.mipmap.ic_time_line_start)
                timeLineTopV.visibility = View.GONE
            } else {
                timeLineIconIV.setImageResource(R.mipmap.ic_time_line_ok)
                timeLineTopV.visibility = View.VISIBLE
            }
            // TIP: 时间线终止线状态处理
            if (i != list.size - 1) {
                timeLineBottomV.visibility = View.VISIBLE
            } else {
                timeLineBottomV.visibility = View.GONE
            }

            with(list[i]) {
                // created is split on the first space into date and time parts. For "2021-09-20
                // 16:05:22", substring(5) gives "09-20" and substring(0, 5) gives "16:05".
                val timeA = created.split(" ")[0]
                val timeB = created.split(" ")[1]
                timeLineYearTV.text = timeA.substring(5)
                timeLineDateTV.text = timeB.substring(0, 5)
                // The title joins the scene name and the status name with a single space.
                timeLineTitleTV.text = "$scene_id_name $status_name"
                timeLineInfoTV.text = creator_name
                if (remark.isNotEmptyy()) {
                    timeLineContentLL.visibility = View.VISIBLE
                    // The remark is added as an extra text line inside the content block; with no
                    // remark the block is hidden.
                    timeLineContentLL.addView(newTextView(remark))
                } else {
                    timeLineContentLL.visibility = View.GONE
                }
            }
            mOdbfLlApproveInfo.addView(itemView)
        }
    }

    /** 创建时间线 文本数据 视图 **/
    private fun newTextView(text: String ?): TextView {
        // Builds a full-width, wrap-height line of 12sp text in color 0xff666666, with 5dp of
        // bottom padding to space stacked remarks.
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.text = text
        textView.textSize = 12f
        textView.setTextColor(0xff666666.toInt())
        textView.setPadding(0, 0, 0, 5.dp().toInt())
        return textView
    }

    /** 添加简单的 key value 样式数据视图 **/
    private fun addSimpleItemView(list: List<CommEntity>, container: LinearLayout) {
        // Clearing first makes each call replace the section's rows rather than add to them, which
        // matters when the observers fire more than once.
        container.removeAllViews()
        for (i in list.indices) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_sign_service_basic_info, null)
            itemView.findViewById<TextView>(R.id.ssbi_tv_key).text = list[i].key
            // Empty or null values show the form_value_null string instead of a blank.
            itemView.findViewById<TextView>(R.id.ssbi_tv_value).text = if (list[i].value.isNotEmptyy()) list[i].value else getString(R.string.form_value_null)
            container.addView(itemView)
        }
    }
}
