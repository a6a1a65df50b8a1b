/*
 * Shows the details of one order approval and, when the current user is the next auditor of an
 * unfinished approval, lets them pass or reject it. onCreate builds six fixed GroupFormDetailView
 * sections, registers LiveData observers on ApprovalDetailVM, then requests the applicant and the
 * order. Each observer fills one section by its position in mContentItemList. The order result
 * starts the follow-up requests for class, payment plan and audit history. Every section is
 * cleared before it is refilled, so later emissions, such as the audit-list refresh after
 * approving, replace rows instead of duplicating them.
 */
package com.garlalia.merchant.view.approval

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
import com.garlalia.merchant.data.entity.ClassStageEntity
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

@AndroidEntryPoint(BaseBindingActivity::class)
class OrderApproveActivity : Hilt_OrderApproveActivity<ActivityOrderApproveBinding>() {

    /**
     * Falls back to an empty ApprovalListEntity when the "entity" extra is missing, so later
     * property reads do not need null checks on the entity itself.
     */
    private val mCurrentApprovalEntity: ApprovalListEntity by lazy {
        intent.getParcelableExtra<ApprovalListEntity>("entity") ?: ApprovalListEntity()
    }
    /**
     * Section order is fixed by setItem: 0 basic info, 1 student, 2 class, 3 performance split, 4
     * payment plan, 5 audit records; the setters index this list directly and rely on that order.
     */
    private val mContentItemList = ArrayList<GroupFormDetailView>()

    private val mViewModel by lazy {
        initViewModel(ApprovalDetailVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSimpleTitleView(mBinding.stvTitle.apply {
            titleText = "审批详情"
        })

        // 审批未完成且当前用户为下一审批人时显示审批操作
        if (mCurrentApprovalEntity.is_finish == "2" &&
            mCurrentApprovalEntity.next_auditor_id == BasicDataProxy.getCurrentUser()?.id
        ) {
            mBinding.slApprovalAction.visibility = View.VISIBLE
            mBinding.vBottomMargin.visibility = View.VISIBLE
        } else {
            mBinding.slApprovalAction.visibility = View.GONE
            mBinding.vBottomMargin.visibility = View.GONE
        }

        // Observers are registered before getNewData starts any request, so the results reach the
        // handlers; setItem must also run before any handler indexes mContentItemList.
        setVm()
        setItem()

        getNewData()

        mBinding.tvApproveUnPass.onClick {
            startApprove("2")
        }
        mBinding.tvApprovePass.onClick {
            startApprove("1")
        }
    }

    /**
     * Sends the approval id, the given status ("1" from the pass button, "2" from the reject
     * button) and the typed remark; the outcome arrives through approveActionLD.
     */
    private fun startApprove(approveStatus: String){
        mViewModel.startApprove(
            mCurrentApprovalEntity.id,
            approveStatus,
            mBinding.etApproveInput.text.toString()
        )
    }

    /**
     * Creates the six sections, each titled through loadGroupFormDetailView, and attaches them to
     * llFormContent in list order; the first title combines scene name and order id, e.g.
     * "name（id）".
     */
    private fun setItem() {
        // 基础信息
        mContentItemList.add(loadGroupFormDetailView("${mCurrentApprovalEntity.scene_id_name}（${mCurrentApprovalEntity.order_id}）"))
        // 学员信息
        mContentItemList.add(loadGroupFormDetailView("学员信息"))
        // 报班/专业
        mContentItemList.add(loadGroupFormDetailView("报班/专业"))
        // 业绩分配
        mContentItemList.add(loadGroupFormDetailView("业绩分配"))
        // 回款计划
        mContentItemList.add(loadGroupFormDetailView("回款计划"))
        // 审批记录
        mContentItemList.add(loadGroupFormDetailView("审批记录"))
        mContentItemList.indices.forEach {
            mBinding.llFormContent.addView(mContentItemList[it])
        }
    }

    private fun setVm() {
        initLiveData(mViewModel.loadingLD)
        mViewModel.employeeLD.observe(this) {
            if (it.isSuccess() && it.data != null) {
                setupBasicInfo(it.data!!)
            }
        }
        mViewModel.orderEntityLD.observe(this) {
            if (it.isSuccess() && it.data != null) {
                setupOrderInfo(it.data!!)
            }
        }
        mViewModel.classStageLD.observe(this) {
            if (it.isNotEmpty()) {
                setClassInfo(it[0])
            }
        }
        mViewModel.payplanListLD.observe(this) {
            if (it.isNotEmpty()) {
                setPayplanInfo(it)
            }
        }
        mViewModel.approveListLD.observe(this) {
            if (it.isNotEmpty()) {
                setApproveInfo(it)
            }
        }

        // On success the action area is hidden and the result is set to RESULT_OK, and the audit
        // list is requested again so section 5 shows the new record; on failure only the error
        // toast appears and the buttons stay visible.
        mViewModel.approveActionLD.observe(this) {
            if (it.isSuccess()) {
                showToast("已审批")
                setResult(RESULT_OK)
                mBinding.slApprovalAction.visibility = View.GONE
                mBinding.vBottomMargin.visibility = View.GONE

                mViewModel.getAuditDataListByAuditId(mCurrentApprovalEntity.id)
            } else {
                showToast(it.errToastMsg)
            }
        }
    }

    /**
     * Each request is skipped when its id is empty, leaving the related sections unfilled.
     */
    private fun getNewData() {
        if (mCurrentApprovalEntity.creator_id.isNotEmptyy()) {
            mViewModel.getEmployeeEntity(mCurrentApprovalEntity.creator_id)
        }

        if (mCurrentApprovalEntity.order_id.isNotEmptyy()) {
            mViewModel.getOrderEntity(mCurrentApprovalEntity.order_id)
        }
    }

    /**
     * 申请人信息
     */
    private fun setupBasicInfo(entity: EmployeeEntity) {
        mBinding.rivIcon.loadOSSUrl(entity.avatar, R.mipmap.ic_wode_user_icon)
        mBinding.tvName.text = entity.realname
        mBinding.tvDept.text = entity.dept_name
        // tvStatus is only made visible here; when status_name is empty it keeps whatever
        // visibility the layout gives it.
        if (mCurrentApprovalEntity.status_name.isNotEmptyy()) {
            mBinding.tvStatus.visibility = View.VISIBLE
            mBinding.tvStatus.text = mCurrentApprovalEntity.status_name
        }
    }

    /**
     * 设置订单详情信息
     */
    private fun setupOrderInfo(entity: OrderEntity) {
        setOrderBasicInfo(entity)
        setStudentInfo(entity)
        if (!entity.classList.isNullOrEmpty()) {
            // Only the first class of the order is looked up, matching the observer, which shows
            // only the first returned stage.
            mViewModel.getClassList(mutableListOf(entity.classList!![0].class_id))
        }
        setPartnerInfo(entity)
        // A null order id is sent as an empty string; the second argument is always empty here.
        mViewModel.getOrderPayplanLists(entity.id ?: "", "")
        mViewModel.getAuditDataListByAuditId(mCurrentApprovalEntity.id)
    }


    /**
     * 基础信息
     */
    private fun setOrderBasicInfo(entity: OrderEntity) {
        val infoList = mutableListOf<CommEntity>()

        infoList.add(
            CommEntity(
                "关联合同:",
                entity.contract_id_no ?: "",
                entity.order_status_name ?: ""
            )
        )
        infoList.add(CommEntity("服务类型:", entity.service_type_id_name ?: ""))
        infoList.add(CommEntity("项目:", entity.project_id_name ?: ""))
        // The evaluation result has no source, so addSimpleItemView always shows the placeholder
        // string for it.
        infoList.add(CommEntity("项目测评结果:", ""))

        addSimpleItemView(infoList, mContentItemList[0])
    }

    /**
     * 学员信息
     */
    private fun setStudentInfo(entity: OrderEntity) {
        val infoList = mutableListOf<CommEntity>()

        infoList.add(
            CommEntity(
                "学员姓名:",
                entity.student_name ?: "",
                entity.student_telephone ?: ""
            )
        )
        infoList.add(
            CommEntity(
                "紧急联系人:",
                entity.contacts_name ?: "",
                entity.contacts_telephone ?: ""
            )
        )
        infoList.add(CommEntity("转介绍人:", entity.recommend_name ?: ""))

        addSimpleItemView(infoList, mContentItemList[1])
    }

    private fun setClassInfo(entity: ClassStageEntity) {
        val infoList = mutableListOf<CommEntity>()

        // Both branches produce an empty or non-empty name, and addSimpleItemView turns an empty
        // one into the placeholder.
        infoList.add(CommEntity("班级名称:", if (entity.name.isNotEmptyy()) entity.name else ""))
        if (entity.amount.isNotEmptyy()) {
            infoList.add(CommEntity("课程售价:", "￥${entity.amount.toSimpleAmount()}"))
        } else {
            infoList.add(CommEntity("课程售价:", ""))
        }

        addSimpleItemView(infoList, mContentItemList[2])
    }

    /**
     * 业绩分配
     */
    private fun setPartnerInfo(entity: OrderEntity) {
        // Splits 100% between seller and partner from partner_ratio: "30" gives 100 - 30f = 70.0
        // and 30.0, each passed through toSimpleAmount with "%" appended. Values outside 0..100, a
        // non-numeric string that makes toFloat throw, or an empty ratio leave both shares empty.
        // The name then shows without parentheses.
        var sellerRation = ""
        var partnerRation = ""
        try {
            if (entity.partner_ratio.isNotEmptyy()) {
                val ratio = entity.partner_ratio!!.toFloat()
                if (ratio < 0f || ratio > 100f) {
                    sellerRation = ""
                    partnerRation = ""
                } else {
                    sellerRation = (100 - ratio).toString().toSimpleAmount() + "%"
                    partnerRation = ratio.toString().toSimpleAmount() + "%"
                }
            }
        } catch (e: Exception) {
            sellerRation = ""
            partnerRation = ""
        }

        val infoList = mutableListOf<CommEntity>()
        infoList.add(CommEntity("负责销售:", entity.seller_id_name ?: "", sellerRation))
        infoList.add(CommEntity("协同销售:", entity.partner_id_name ?: "", partnerRation))

        addSimpleItemView(infoList, mContentItemList[3])
    }

    /**
     * Rebuilds section 4 as a table: one bold dark header row followed by one lighter row per plan
     * entry, in list order. Fields are passed as-is, null included.
     */
    private fun setPayplanInfo(payplanList: List<OrderPayPlanEntity>) {
        mContentItemList[4].removeAllItemViews()
        addPayplanView("付款日期", "金额", "状态", 0xff333333.toInt(), true, mContentItemList[4])
        payplanList.indices.forEach {
            val entity = payplanList[it]
            addPayplanView(
                entity.payment_date,
                entity.payable_amount,
                entity.payment_status_name,
                0xff666666.toInt(),
                false,
                mContentItemList[4]
            )
        }
    }

    private fun setApproveInfo(approveList: List<ApproveEntity>) {
        // Hides the section's content margins, presumably for the timeline rows.
        mContentItemList[5].setContentLeftAndRightMarginVisible(false)
        mContentItemList[5].removeAllItemViews()
        approveList.indices.forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_sign_service_pay_info, null)
            val mIvTlIcon = itemView.findViewById<ImageView>(R.id.sspi_iv_tl_icon)
            val mTvDate = itemView.findViewById<TextView>(R.id.sspi_tv_date)
            val mTvYear = itemView.findViewById<TextView>(R.id.sspi_tv_year)
            val mTvTitle = itemView.findViewById<TextView>(R.id.sspi_tv_title)
            val mTvInfo = itemView.findViewById<TextView>(R.id.sspi_tv_info)
            val mLlContent = itemView.findViewById<LinearLayout>(R.id.sspi_ll_content)

            val mVTimeLineTop = itemView.findViewById<View>(R.id.sspi_v_time_line_top)
            val mVTimeLineBottom = itemView.findViewById<View>(R.id.sspi_v_time_line_bottom)

            // 第一个为开始
            if (it == 0) {
                mIvTlIcon.setImageResource(R.mipmap.ic_time_line_start)
                mVTimeLineTop.visibility = View.GONE
            } else {
                mIvTlIcon.setImageResource(R.mipmap.ic_time_line_ok)
                mVTimeLineTop.visibility = View.VISIBLE
            }

            // 最后一个不显示底部时间线
            if (it == (approveList.size - 1)) {
                mVTimeLineBottom.visibility = View.GONE
            } else {
                mVTimeLineBottom.visibility = View.VISIBLE
            }

            val entity = approveList[it]

            // Expects created to hold a date part and a time part separated by one space. The date
            // part drops its first five characters, for example a four-digit year and its dash.
            // The time part keeps its first five characters, such as hours and minutes.
            val str = entity.created.split(" ")
            val str0 = str[0]
            val str1 = str[1]

            mTvYear.text = str0.substring(5, str0.length)
            mTvDate.text = str1.substring(0, 5)

            mTvTitle.text = "${entity.scene_id_name} ${entity.status_name}"
            mTvInfo.text = entity.creator_name

            // The remark goes into a freshly inflated row, so at most one text view is added to
            // mLlContent per record.
            if (entity.remark.isNotEmptyy()) {
                mLlContent.visibility = View.VISIBLE
                mLlContent.addView(newTextView(entity.remark))
            } else {
                mLlContent.visibility = View.GONE
            }

            mContentItemList[5].addItemView(itemView)
        }
    }

    private fun loadGroupFormDetailView(title: String): GroupFormDetailView {
        return GroupFormDetailView(this).apply { setTitle(title) }
    }

    /**
     * Clears the section and adds one key/value row per entry, in list order. An empty value shows
     * the form_value_null string and ignores info. A value with info shows as "value（info ）", and
     * a value without info shows alone.
     */
    private fun addSimpleItemView(
        infoList: MutableList<CommEntity>,
        groupFormDetailView: GroupFormDetailView
    ) {
        groupFormDetailView.removeAllItemViews()
        infoList.indices.forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info, null)
            val mTvKey = itemView.findViewById<TextView>(R.id.ssbi_tv_key)
            val mTvValue = itemView.findViewById<TextView>(R.id.ssbi_tv_value)
            mTvKey.text = infoList[it].key
            mTvValue.text = if (infoList[it].value.isNotEmptyy()) {
                if (infoList[it].info.isNotEmptyy()) {
                    "${infoList[it].value}（${infoList[it].info} ）"
                } else {
                    infoList[it].value
                }
            } else {
                getString(R.string.form_value_null)
            }
            groupFormDetailView.addItemView(itemView)
        }
    }

    /**
     * Used for both the header row and the data rows; only the header passes isBold, so data rows
     * keep the layout's default typeface.
     */
    private fun addPayplanView(
        text1: String?, text2: String?, text3: String?,
        textColor: Int, isBold: Boolean, groupFormDetailView: GroupFormDetailView
    ) {
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_order_approval_payplan, null)
        val mTvP1 = itemView.findViewById<TextView>(R.id.tv_p1)
        val mTvP2 = itemView.findViewById<TextView>(R.id.tv_p2)
        val mTvP3 = itemView.findViewById<TextView>(R.id.tv_p3)
        mTvP1.setTextColor(textColor)
        mTvP2.setTextColor(textColor)
        mTvP3.setTextColor(textColor)

        if (isBold) {
            mTvP1.setTypeface(Typeface.DEFAULT_BOLD)
            mTvP2.setTypeface(Typeface.DEFAULT_BOLD)
            mTvP3.setTypeface(Typeface.DEFAULT_BOLD)
        }

        mTvP1.text = text1
        mTvP2.text = text2
        mTvP3.text = text3

        groupFormDetailView.addItemView(itemView)
    }

    /**
     * Builds a full-width 12sp grey text view with 5dp bottom padding, used for audit remarks.
     */
    private fun newTextView(text: String?): TextView {
        val textView = TextView(this)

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
}
