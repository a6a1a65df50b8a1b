/*
 * Shows the detail of one payment-plan approval and lets the next auditor approve or reject it.
 * The approval passed in the "entity" extra drives a chain of view-model requests. The creator's
 * employee record fills the header. The payment plan is fetched next, then its order. The order's
 * arrival triggers the plan list and the audit-record requests. Each LiveData result is written
 * into one of four GroupFormDetailView sections, picked by a fixed index. An approve or reject
 * action posts a status and a remark, then reloads the audit records.
 */
package com.garlalia.merchant.view.approval

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.merchant.R
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.databinding.ActivityOrderApproveBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.loadOSSUrl
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.approval.ApprovalDetailVM
import com.garlalia.merchant.widget.formdetail.GroupFormDetailView
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 回款计划申请回款审批
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class PayplanApproveActivity : Hilt_PayplanApproveActivity<ActivityOrderApproveBinding>() {
    /**
     * Null until the payplan observer stores it. That observer stores it before it requests the
     * order, so setOrderBasicInfo can read it when the order arrives.
     */
    private var mCurrentPayplanEntity: OrderPayPlanEntity? = null
    /**
     * Holds the four sections in a fixed order, set by setItem: 0 for order info, 1 for student
     * info, 2 for the payment plan and 3 for approval records. The observers address the sections
     * by these indexes.
     */
    private val mContentItemList = mutableListOf<GroupFormDetailView>()
    /**
     * If the "entity" extra is missing, an empty ApprovalListEntity is used instead. getNewData
     * then skips any request whose id is empty.
     */
    private val mCurrentApprovalEntity by lazy {
        intent.getParcelableExtra<ApprovalListEntity>("entity") ?: ApprovalListEntity()
    }
    private val mViewModel by lazy {
        initViewModel(ApprovalDetailVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.run {
            setTitleText("审批详情")
            setupSimpleTitleView(this)
        }

        // The approve/reject bar and its bottom spacer are shown only for an unfinished approval
        // (is_finish "2") whose next auditor is the logged-in user. Otherwise both stay hidden.
        if (mCurrentApprovalEntity.is_finish == "2" && mCurrentApprovalEntity.next_auditor_id == BasicDataProxy.getCurrentUser()?.id) {
            mBinding.slApprovalAction.visibility = View.VISIBLE
            mBinding.vBottomMargin.visibility = View.VISIBLE
        } else {
            mBinding.slApprovalAction.visibility = View.GONE
            mBinding.vBottomMargin.visibility = View.GONE
        }

        // setVm and setItem run before getNewData starts any request. This way the observers exist
        // and mContentItemList already holds indexes 0 to 3 when results are written into it.
        setVm()

        setItem()

        getNewData()

        // This button sends status "2" and the other button sends "1". Both go through
        // startApprove with the same approval id.
        mBinding.tvApproveUnPass.onClick {
            startApprove("2")
        }

        mBinding.tvApprovePass.onClick {
            startApprove("1")
        }
    }

    private fun startApprove(status: String) {
        // Sends the approval id, the chosen status and the current text of the remark input. The
        // remark may be empty.
        mViewModel.startApprove(
            mCurrentApprovalEntity.id,
            status,
            mBinding.etApproveInput.text.toString()
        )
    }

    private fun setItem() {
        // The first section takes the approval's project_id_name as its title, or an empty title
        // when that is null.
        mContentItemList.add(loadGroupFormDetailView(mCurrentApprovalEntity.project_id_name ?: ""))
        mContentItemList.add(loadGroupFormDetailView("学员信息"))
        mContentItemList.add(loadGroupFormDetailView("回款计划"))
        mContentItemList.add(loadGroupFormDetailView("审批记录"))

        // Sections are added to llFormContent in list order, so their order on screen matches
        // their index.
        for (index in mContentItemList.indices) {
            mBinding.llFormContent.addView(mContentItemList[index])
        }
    }

    private fun setVm() {
        initLiveData(mViewModel.loadingLD)
        // Only successful responses with non-null data update the UI. A failed response leaves the
        // section as it is.
        mViewModel.employeeLD.observe(this) { response ->
            if (response.isSuccess() && response.data != null) {
                setupBasicInfo(response.data!!)
            }
        }
        mViewModel.payplanEntityLD.observe(this) { response ->
            if (response.isSuccess() && response.data != null) {
                // The plan is stored before the order request is issued, because the order's
                // observer reads it through setOrderBasicInfo.
                mCurrentPayplanEntity = response.data
                mViewModel.getOrderEntity(response.data!!.order_id)
            }
        }

        mViewModel.orderEntityLD.observe(this) { response ->
            if (response.isSuccess() && response.data != null) {
                setupOrderInfo(response.data!!)
            }
        }

        // An empty plan list or an empty audit list leaves its section untouched.
        mViewModel.payplanListLD.observe(this) { list ->
            if (list.isNotEmpty()) {
                setPayplanInfo(list)
            }
        }

        mViewModel.approveListLD.observe(this) { list ->
            if (list.isNotEmpty()) {
                setApproveInfo(list)
            }
        }

        // On success the screen sets RESULT_OK for the caller and hides the action bar so no
        // second decision is offered. It then reloads the audit records so the new entry appears.
        // On failure it only shows the error toast.
        mViewModel.approveActionLD.observe(this) { response ->
            if (response.isSuccess()) {
                showToast("已审批")
                setResult(Activity.RESULT_OK)
                mBinding.slApprovalAction.visibility = View.GONE
                mBinding.vBottomMargin.visibility = View.GONE
                mViewModel.getAuditDataListByAuditId(mCurrentApprovalEntity.id)
            } else {
                showToast(response.errToastMsg)
            }
        }
    }

    private fun getNewData() {
        // Each request is made only when its id is non-empty. An empty creator_id leaves the
        // header unfilled. An empty payplan_id stops the whole order, plan-list and record chain.
        if (mCurrentApprovalEntity.creator_id.isNotEmptyy()) {
            mViewModel.getEmployeeEntity(mCurrentApprovalEntity.creator_id)
        }
        if (mCurrentApprovalEntity.payplan_id.isNotEmptyy()) {
            mViewModel.getPayplanEntity(mCurrentApprovalEntity.payplan_id)
        }
    }

    private fun setupBasicInfo(entity: EmployeeEntity) {
        mBinding.rivIcon.loadOSSUrl(entity.avatar, R.mipmap.ic_wode_user_icon)
        mBinding.tvName.text = entity.realname
        mBinding.tvDept.text = entity.dept_name
        // The status label is shown only when status_name is non-empty. Otherwise it keeps its
        // layout default.
        if (mCurrentApprovalEntity.status_name.isNotEmptyy()) {
            mBinding.tvStatus.visibility = View.VISIBLE
            mBinding.tvStatus.text = mCurrentApprovalEntity.status_name
        }
    }

    private fun setupOrderInfo(entity: OrderEntity) {
        // Sections 0 and 1 are filled at once from the order. The plan list (with an empty second
        // argument) and the audit records are then requested. Their results arrive later through
        // payplanListLD and approveListLD.
        setOrderBasicInfo(entity)
        setStudentInfo(entity)
        mViewModel.getOrderPayplanLists(entity.id ?: "", "")
        mViewModel.getAuditDataListByAuditId(mCurrentApprovalEntity.id)
    }

    private fun setOrderBasicInfo(entity: OrderEntity) {
        val list = mutableListOf<CommEntity>()
        list.add(CommEntity("订单编号:", entity.order_no ?: ""))
        list.add(CommEntity("关联合同:", entity.contract_id_no ?: "", entity.order_status_name ?: ""))
        // scene_code decides which extra rows follow the order number and contract rows. Any code
        // other than the two handled here adds no extra rows.
        when (mCurrentApprovalEntity.scene_code) {
            "mark_payment_submit" -> {
                // 回款审批
                if (mCurrentPayplanEntity?.real_amount.isNotEmptyy()) {
                    // The amount is prefixed with ￥ and formatted by toSimpleAmount. An empty
                    // real_amount shows the form placeholder instead.
                    list.add(
                        CommEntity(
                            "回款金额:",
                            "￥${mCurrentPayplanEntity?.real_amount?.toSimpleAmount()}"
                        )
                    )
                } else {
                    list.add(
                        CommEntity(
                            "回款金额:",
                            getString(R.string.form_value_null)
                        )
                    )
                }

                if (!mCurrentPayplanEntity?.payplan_info.isNullOrEmpty()) {
                    // The payment method is taken from the first payplan_info entry only. The row
                    // is left out when that list is null or empty.
                    list.add(
                        CommEntity(
                            "回款方式:",
                            mCurrentPayplanEntity!!.payplan_info!![0].payment_method_name
                        )
                    )
                }
                // An empty payment_date is not filled in here. addSimpleItemView later replaces
                // any empty value with the placeholder.
                list.add(CommEntity("回款时间:", mCurrentPayplanEntity?.payment_date ?: ""))
            }

            "bad_debt_submit" -> {
                // 坏账审批
                if (mCurrentPayplanEntity?.bad_amount.isNotEmptyy()) {
                    list.add(CommEntity("坏账金额:", "￥${mCurrentPayplanEntity?.bad_amount?.toSimpleAmount()}"))
                } else {
                    list.add(CommEntity("坏账金额:", getString(R.string.form_value_null)))
                }
                list.add(CommEntity("回款计划编号:", mCurrentPayplanEntity?.id ?: ""))
                if (mCurrentPayplanEntity?.payable_amount.isNotEmptyy()) {
                    // In the bad-debt case the amount row shows payable_amount, not real_amount.
                    list.add(CommEntity("回款金额:", "￥${mCurrentPayplanEntity?.payable_amount?.toSimpleAmount()}"))
                } else {
                    list.add(CommEntity("回款金额:", getString(R.string.form_value_null)))
                }
                list.add(CommEntity("回款时间:", mCurrentPayplanEntity?.payment_date ?: ""))
                list.add(CommEntity("坏账原因:", mCurrentPayplanEntity?.bad_remark ?: ""))
            }
        }
        // Replaces whatever section 0 held with these rows.
        addSimpleItemView(list, mContentItemList[0])
    }

    private fun setStudentInfo(entity: OrderEntity) {
        val list = mutableListOf<CommEntity>()
        // The telephone is passed as info, so it is shown in brackets after the name when both are
        // present.
        list.add(
            CommEntity(
                "学员姓名:",
                entity.student_name ?: "",
                entity.student_telephone ?: ""
            )
        )
        list.add(
            CommEntity(
                "紧急联系人:",
                entity.contacts_name ?: "",
                entity.contacts_telephone ?: ""
            )
        )
        list.add(CommEntity("转介绍人:", entity.recommend_name ?: ""))

        addSimpleItemView(list, mContentItemList[1])
    }

    private fun setPayplanInfo(list: List<OrderPayPlanEntity>) {
        // Adds a bold, darker header row, then one lighter row per plan. Amounts are shown as they
        // arrive, without toSimpleAmount.
        addPayplanView("付款日期", "金额", "状态", 0xFF333333.toInt(), true, mContentItemList[2])
        for (i in list.indices) {
            val entity = list[i]
            addPayplanView(
                entity.payment_date,
                entity.payable_amount,
                entity.payment_status_name,
                0xFF666666.toInt(),
                false,
                mContentItemList[2]
            )
        }
    }

    /**
     * 审批记录
     */
    private fun setApproveInfo(list: List<ApproveEntity>) {
        // The section is cleared before rows are added, so the reload after an approval replaces
        // the records instead of duplicating them.
        mContentItemList[3].setContentLeftAndRightMarginVisible(false)
        mContentItemList[3].removeAllItemViews()

        for (i in list.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_sign_service_pay_info, null)
            val ivIcon = view.findViewById<ImageView>(R.id.sspi_iv_tl_icon)
            val tvDate = view.findViewById<TextView>(R.id.sspi_tv_date)
            val tvYear = view.findViewById<TextView>(R.id.sspi_tv_year)
            val tvTitle = view.findViewById<TextView>(R.id.sspi_tv_title)
            val tvInfo = view.findViewById<TextView>(R.id.sspi_tv_info)
            val llContent = view.findViewById<LinearLayout>(R.id.sspi_ll_content)
            val vTopLine = view.findViewById<View>(R.id.sspi_v_time_line_top)
            val vBottomLine = view.findViewById<View>(R.id.sspi_v_time_line_bottom)

            // The first record gets the start icon and no top line. The last record gets no bottom
            // line, so the line runs only between entries.
            if (i == 0) {
                ivIcon.setImageResource(R.mipmap.ic_time_line_start)
                vTopLine.visibility = View.GONE
            } else {
                ivIcon.setImageResource(R.mipmap.ic_time_line_ok)
                vTopLine.visibility = View.VISIBLE
            }
            if (i != list.size - 1) {
                vBottomLine.visibility = View.VISIBLE
            } else {
                vBottomLine.visibility = View.GONE
            }

            val entity = list[i]
            // created is split on spaces, and the date and time must be its first two parts. For a
            // value shaped like "YYYY-MM-DD hh:mm:ss", the year view shows "MM-DD" and the date
            // view shows "hh:mm".
            val dateStr = entity.created.split(" ")[0]
            val timeStr = entity.created.split(" ")[1]
            tvYear.text = dateStr.substring(5, dateStr.length)
            tvDate.text = timeStr.substring(0, 5)
            tvTitle.text = "${entity.scene_id_name} ${entity.status_name}"
            tvInfo.text = entity.creator_name

            // The remark box is shown only when a remark exists. The remark's text view is added
            // to that row's own freshly inflated content layout.
            if (entity.remark.isNotEmptyy()) {
                llContent.visibility = View.VISIBLE
                llContent.addView(newTextView(entity.remark))
            } else {
                llContent.visibility = View.GONE
            }

            mContentItemList[3].addItemView(view)
        }
    }

    private fun loadGroupFormDetailView(title: String): GroupFormDetailView {
        val view = GroupFormDetailView(this)
        view.setTitle(title)
        return view
    }

    private fun addSimpleItemView(list: MutableList<CommEntity>, container: GroupFormDetailView) {
        // Clears the section first, then adds one key/value row per entry. A non-empty value with
        // info reads like "A（B ）". An empty value shows the form placeholder, and any info is
        // dropped.
        container.removeAllItemViews()
        for (i in list.indices) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_sign_service_basic_info, null)
            view.findViewById<TextView>(R.id.ssbi_tv_key).text = list[i].key
            view.findViewById<TextView>(R.id.ssbi_tv_value).text = if (list[i].value.isNotEmptyy()) {
                if (list[i].info.isNotEmptyy()) {
                    "${list[i].value}（${list[i].info} ）"
                } else {
                    list[i].value
                }
            } else {
                getString(R.string.form_value_null)
            }
            container.addItemView(view)
        }
    }

    /**
     * 添加回款计划
     */
    private fun addPayplanView(
        date: String?,
        amount: String?,
        status: String?,
        color: Int,
        bold: Boolean,
        container: GroupFormDetailView
    ) {
        // The same row layout is used for the header and the data rows. Only the color and the
        // bold flag tell them apart.
        val view = LayoutInflater.from(this).inflate(R.layout.item_order_approval_payplan, null)
        val tvDate = view.findViewById<TextView>(R.id.tv_p1)
        val tvAmount = view.findViewById<TextView>(R.id.tv_p2)
        val tvStatus = view.findViewById<TextView>(R.id.tv_p3)

        tvDate.setTextColor(color)
        tvAmount.setTextColor(color)
        tvStatus.setTextColor(color)

        // Bold is only ever set, never reset, because each call inflates a new view.
        if (bold) {
            tvDate.typeface = Typeface.DEFAULT_BOLD
            tvAmount.typeface = Typeface.DEFAULT_BOLD
            tvStatus.typeface = Typeface.DEFAULT_BOLD
        }

        tvDate.text = date
        tvAmount.text = amount
        tvStatus.text = status

        container.addItemView(view)
    }

    private fun newTextView(text: String?): TextView {
        // Builds a full-width remark line with 12sp gray text and 5dp of bottom padding, so
        // stacked remarks keep some space between them.
        val view = TextView(this)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.text = text
        view.textSize = 12f
        view.setTextColor(0xFF666666.toInt())
        view.setPadding(0, 0, 0, dp(5).toInt())
        return view
    }
}
