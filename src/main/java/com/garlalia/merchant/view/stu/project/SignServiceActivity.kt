/*
 * Shows one student's signed project orders. The project_id and student_id extras start a request
 * for the student's orders, and each order number becomes a tab in tlOrderTb. Selecting a tab, or
 * the first tab by default, requests that order's detail. When the detail arrives, its id and
 * order_no drive four more SignServiceVM requests for classes, pay plans, contracts and approval
 * records, and each answer lands in its own LiveData observer that redraws one LinearLayout
 * section. Each section removes its existing children before inflating new rows, and the basic and
 * class sections are first drawn from null so their labels appear with the placeholder string
 * before any data arrives.
 */
package com.garlalia.merchant.view.stu.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.widget.SimpleTitleView
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.databinding.ActivitySignServiceBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.stu.SignServiceVM
import dagger.hilt.android.AndroidEntryPoint
import com.garlalia.base_core.view.BaseBindingActivity

@AndroidEntryPoint(BaseBindingActivity::class)
class SignServiceActivity : Hilt_SignServiceActivity<ActivitySignServiceBinding>(R.layout.activity_sign_service) {


    /**
     * Resolved lazily on first use; the first use is initLiveData in onCreate, so the view model
     * exists before any observer is attached.
     */
    private val mViewModel by lazy { initViewModel(SignServiceVM::class.java) }

    //当前步骤条对应项目列表
    private val mCurrentStuByOrderEntityList = mutableListOf<StuByOrderEntity>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(findViewById<SimpleTitleView>(R.id.stv_title))
        // Called before initData so that loadingLD is wired up before initData issues the first
        // request.
        initLiveData(mViewModel.loadingLD)
        initData()
    }

    private fun initData() {
        //基本信息
        initBasicInfo(null)
        //班级信息
        initClassInfo(null)
        //获取该生所有项目列表
        mViewModel.stuOrderListLD.observe(this) {
            // An empty order list leaves the tab strip unset and issues no detail request, so the
            // other sections keep their placeholder rows.
            if (it.isNotEmpty()) {
                val tabTitles = mutableListOf<String>()
                (0..it.lastIndex).forEach { index ->
                    tabTitles.add(it[index].order_no)
                    // Tab positions map one-to-one onto this list, which the tab listener indexes
                    // by position to find the order id.
                    mCurrentStuByOrderEntityList.add(it[index])
                }
                mBinding.tlOrderTb.setTabs(tabTitles)
                //步骤条-切换监听
                mBinding.tlOrderTb.setOnTabSelectListener(object : OnTabSelectListener {
                    // Each tab switch re-requests the order detail, which then refetches classes,
                    // pay plans, contracts and approvals through the orderDetailLD observer.
                    override fun onTabSelect(position: Int) {
                        //获取项目订单详情
                        mViewModel.getOrderDetail(mCurrentStuByOrderEntityList[position].id)
                    }

                    override fun onTabReselect(position: Int) {}
                })
                //获取项目订单详情
                mViewModel.getOrderDetail(mCurrentStuByOrderEntityList[0].id)
            }
        }
        //项目订单详情
        mViewModel.orderDetailLD.observe(this) {
            // A failed result or null data leaves every section as it is; otherwise the follow-up
            // requests are started before the basic rows are redrawn.
            if (it.isSuccess() && it.data != null) {
                //获取订单其他详情
                getOrderOtherDetail(it.data!!)
                //对基本信息重新赋值
                initBasicInfo(it.data)
            }
        }
        //班级信息
        mViewModel.classStageLD.observe(this) {
            // Only index 0 is shown; an empty list leaves the previous class rows in place.
            if (it.isNotEmpty()) {
                //目前只显示第一个
                initClassInfo(it[0])
            }
        }
        //付款节点信息
        mViewModel.payplanListLD.observe(this) {
            // An empty plan list skips the rebuild and only clears the rows already in llPay.
            if (it.isNotEmpty())
                initPayInfo(it)
            else
                mBinding.llPay.removeAllViews()
        }
        //合同信息
        mViewModel.contractListLD.observe(this) {
            // Unlike pay plans and approvals, the empty case is handled inside initContractInfo,
            // which switches to vContractNull.
            initContractInfo(it)
        }
        //签单信息
        mViewModel.approveListLD.observe(this) {
            // As with pay plans, an empty list only clears the rows already in llApprove.
            if (it.isNotEmpty())
                initApproveInfo(it)
            else
                mBinding.llApprove.removeAllViews()
        }
        // Both extras must be present for any data to load; if getStringExtra returns null, an
        // empty string is sent instead.
        if (intent.hasExtra("project_id") && intent.hasExtra("student_id")) {
            mViewModel.getStuOrderList(
                intent.getStringExtra("project_id") ?: "",
                intent.getStringExtra("student_id") ?: ""
            )
        }
    }

    /**
     * 获取订单其他详情
     */
    private fun getOrderOtherDetail(orderEntity: OrderEntity) {
        //班级信息
        if (orderEntity.classList.isNotEmpty()) {
            // Collects the class_id of every class on the order, in order, for one getClassList
            // request; for example, two classes give a list of two ids.
            val classIds = mutableListOf<String>()
            (0..orderEntity.classList.lastIndex).forEach {
                classIds.add(orderEntity.classList[it].class_id)
            }
            //获取班级列表
            mViewModel.getClassList(classIds)
        } else {
            // With no classes on the order no request is made, so the class section is reset to
            // placeholders here instead of keeping the previous tab's class.
            initClassInfo(null)
        }
        //付款信息
        mViewModel.getOrderPayPlanList(orderEntity.id ?: "")
        //合同信息
        mViewModel.getContractList(orderEntity.order_no ?: "")
        //签单信息
        mViewModel.getAuditDataList(orderEntity.id ?: "")
    }

    /**
     * 基本信息 -- 初始化基本信息（数据可重复赋值）
     */
    private fun initBasicInfo(orderEntity: OrderEntity?) {
        // Builds key/value pairs in a fixed display order; values left empty are shown as
        // form_value_null by addSimpleItemView.
        val data = mutableListOf<CommEntity>()
        data.add(CommEntity("服务类型：", orderEntity?.service_type_id_name ?: ""))
        data.add(CommEntity("初次报考年份：", orderEntity?.exam_year ?: ""))
        // This row is always given an empty value, so it always shows the placeholder.
        data.add(CommEntity("项目通过年份：", ""))
        if (orderEntity?.contacts_name.isNotEmptyy()) {
            // The phone number is appended in full-width parentheses only when present; a name
            // with an empty phone gives just the name.
            val contactText =
                orderEntity?.contacts_name + if (orderEntity?.contacts_telephone.isNotEmptyy()) {
                    "（${orderEntity?.contacts_telephone}）"
                } else {
                    ""
                }
            data.add(CommEntity("紧急联系人:", contactText))
        } else {
            data.add(CommEntity("紧急联系人:", ""))
        }
        if (orderEntity?.recommend_name.isNotEmptyy()) {
            // The referral amount is formatted with toSimpleAmount and written as （￥amount） after
            // the name; without an amount only the name is shown.
            val recommendText =
                orderEntity?.recommend_name + if (orderEntity?.recommend_amount.isNotEmptyy()) {
                    "（￥${orderEntity?.recommend_amount!!.toSimpleAmount()}）"
                } else {
                    ""
                }
            data.add(CommEntity("转介绍人:", recommendText))
        } else {
            data.add(CommEntity("转介绍人:", ""))
        }
        // addSimpleItemView clears llBasic first, which is why this method can run again each time
        // an order detail arrives.
        addSimpleItemView(data, mBinding.llBasic)
    }

    /**
     * 班级信息
     */
    private fun initClassInfo(classEntity: ClassStageEntity?) {
        val data = mutableListOf<CommEntity>()
        data.add(CommEntity("班级类型：", classEntity?.class_type_name ?: ""))
        data.add(CommEntity("班级名称：", classEntity?.name ?: ""))
        if (classEntity?.year_name.isNotEmptyy()) {
            // The 年 suffix is added only when year_name is non-empty, so an empty year still falls
            // through to the placeholder rather than showing a bare 年.
            data.add(CommEntity("开设年份:", classEntity?.year_name + "年"))
        } else {
            data.add(CommEntity("开设年份:", ""))
        }
        if (classEntity?.amount.isNotEmptyy()) {
            // The amount is prefixed with ￥ after toSimpleAmount; an empty amount gets an empty
            // value and so the placeholder.
            data.add(CommEntity("课程售价:", "￥" + classEntity?.amount.toSimpleAmount()))
        } else {
            data.add(CommEntity("课程售价:", ""))
        }
        addSimpleItemView(data, mBinding.llClass)
    }

    /**
     * 付款信息
     */
    private fun initPayInfo(payplanList: List<OrderPayPlanEntity>) {
        // Clears the previous order's rows before inflating one timeline row per plan entry.
        mBinding.llPay.removeAllViews()
        (0..payplanList.lastIndex).forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_sign_service_pay_info, null)
            val iconIv = itemView.findViewById<ImageView>(R.id.sspi_iv_tl_icon)
            val dateTv = itemView.findViewById<TextView>(R.id.sspi_tv_date)
            val yearTv = itemView.findViewById<TextView>(R.id.sspi_tv_year)
            val titleTv = itemView.findViewById<TextView>(R.id.sspi_tv_title)
            val infoTv = itemView.findViewById<TextView>(R.id.sspi_tv_info)
            val contentWrapperLayout = itemView.findViewById<LinearLayout>(R.id.sspi_ll_content)
            val topLine = itemView.findViewById<View>(R.id.sspi_v_time_line_top)
            val bottomLine = itemView.findViewById<View>(R.id.sspi_v_time_line_bottom)
            // The first row gets the start icon and no upper connector, later rows get the ok icon
            // and an upper connector, and the last row drops its lower connector; for example,
            // three plans draw one line from row 0 to row 2 with open ends, and a single plan
            // shows no connector at all.
            if (it == 0) {
                iconIv.setImageResource(R.mipmap.ic_time_line_start)
                topLine.visibility = View.GONE
            } else {
                iconIv.setImageResource(R.mipmap.ic_time_line_ok)
                topLine.visibility = View.VISIBLE
            }
            if (it != payplanList.size - 1) {
                bottomLine.visibility = View.VISIBLE
            } else {
                bottomLine.visibility = View.GONE
            }
            val curInfo = payplanList[it]
            // payment_date must be non-null and at least 10 characters long; characters 5 to 9
            // fill the date field and characters 0 to 3 the year field, which assumes a year-first
            // layout.
            dateTv.text = curInfo.payment_date!!.substring(5, 10)
            yearTv.text = curInfo.payment_date!!.substring(0, 4)
            titleTv.text = curInfo.payment_status_name
            //计划付款金额
            contentWrapperLayout.addView(newTextView("计划付款金额：￥${curInfo.payable_amount.toSimpleAmount()}"))
            //已回款金额
            if (curInfo.real_amount.isNotEmptyy() && curInfo.real_amount.toSimpleAmount() != "0.00") {
                // Reached only when real_amount is non-empty and does not format to 0.00, so zero
                // or missing repayments add no rows; the repayment time shown is the entry's
                // modified field.
                contentWrapperLayout.addView(newTextView("已回款金额：￥${curInfo.real_amount.toSimpleAmount()}"))
                contentWrapperLayout.addView(newTextView("回款时间：${curInfo.modified}"))
            }
            //坏账金额
            if (curInfo.bad_amount.isNotEmptyy() && curInfo.bad_amount.toSimpleAmount() != "0.00") {
                // The same rule holds for bad debt: an amount that formats to 0.00 hides both the
                // amount row and the bad_datetime row.
                contentWrapperLayout.addView(newTextView("坏账金额：￥${curInfo.bad_amount.toSimpleAmount()}"))
                contentWrapperLayout.addView(newTextView("坏账时间：${curInfo.bad_datetime}"))
            }
            // Rows are appended in list order, so the timeline follows the order in which the view
            // model delivers the plans.
            mBinding.llPay.addView(itemView)
        }
    }

    /**
     * 合同信息
     */
    private fun initContractInfo(contractList: List<ContractEntity>) {
        // A non-empty list shows the tab strip and detail frame and hides vContractNull; an empty
        // one does the reverse and leaves llContract's old rows inside the hidden frame.
        if (contractList.isNotEmpty()) {
            mBinding.tlContractTb.visibility = View.VISIBLE
            mBinding.flContractWrapper.visibility = View.VISIBLE
            mBinding.vContractNull.visibility = View.GONE
            val tabTitles = mutableListOf<String>()
            // Detail rows for every contract are built up front, indexed like the tab titles, so a
            // tab switch only redraws and never refetches.
            val detailList = mutableListOf<MutableList<CommEntity>>()
            (0..contractList.lastIndex).forEach {
                val curInfo = contractList[it]
                // Each tab title is contract_no followed by the status name in full-width
                // parentheses.
                tabTitles.add("${curInfo.contract_no}（${curInfo.contract_status_name}）")
                val itemData = mutableListOf<CommEntity>()
                itemData.add(CommEntity("合同名称：", curInfo.name))
                if (curInfo.valid_start_date.isNotEmptyy()) {
                    // The validity period is shown as start~end only when a start date exists;
                    // otherwise the placeholder string is written directly and the end date is not
                    // shown.
                    itemData.add(
                        CommEntity(
                            "合同有效期：",
                            curInfo.valid_start_date + "~" + curInfo.valid_end_date
                        )
                    )
                } else {
                    itemData.add(CommEntity("合同有效期：", getString(R.string.form_value_null)))
                }
                itemData.add(CommEntity("合同附加条款:", curInfo.remark))
                detailList.add(itemData)
            }
            mBinding.tlContractTb.setTabs(tabTitles)
            mBinding.tlContractTb.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // addSimpleItemView clears llContract first, so each tab replaces the previous
                    // contract's rows instead of adding to them.
                    addSimpleItemView(detailList[position], mBinding.llContract)
                }

                override fun onTabReselect(position: Int) {}
            })
            //初始化显示第一个合同信息
            addSimpleItemView(detailList[0], mBinding.llContract)
        } else {
            mBinding.tlContractTb.visibility = View.GONE
            mBinding.flContractWrapper.visibility = View.GONE
            mBinding.vContractNull.visibility = View.VISIBLE
        }
    }

    /**
     * 签单信息
     */
    private fun initApproveInfo(approveList: List<ApproveEntity>) {
        // Uses the same timeline row layout and connector rules as initPayInfo, with created as
        // the date source.
        mBinding.llApprove.removeAllViews()
        (0..approveList.lastIndex).forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_sign_service_pay_info, null)
            val iconIv = itemView.findViewById<ImageView>(R.id.sspi_iv_tl_icon)
            val dateTv = itemView.findViewById<TextView>(R.id.sspi_tv_date)
            val yearTv = itemView.findViewById<TextView>(R.id.sspi_tv_year)
            val titleTv = itemView.findViewById<TextView>(R.id.sspi_tv_title)
            val infoTv = itemView.findViewById<TextView>(R.id.sspi_tv_info)
            val contentWrapperLayout = itemView.findViewById<LinearLayout>(R.id.sspi_ll_content)
            val topLine = itemView.findViewById<View>(R.id.sspi_v_time_line_top)
            val bottomLine = itemView.findViewById<View>(R.id.sspi_v_time_line_bottom)
            if (it == 0) {
                iconIv.setImageResource(R.mipmap.ic_time_line_start)
                topLine.visibility = View.GONE
            } else {
                iconIv.setImageResource(R.mipmap.ic_time_line_ok)
                topLine.visibility = View.VISIBLE
            }
            if (it != approveList.size - 1) {
                bottomLine.visibility = View.VISIBLE
            } else {
                bottomLine.visibility = View.GONE
            }
            val curInfo = approveList[it]
            // created must be non-null and at least 10 characters long, and it is split into date
            // and year the same way as payment_date.
            dateTv.text = curInfo.created!!.substring(5, 10)
            yearTv.text = curInfo.created!!.substring(0, 4)
            // The title joins the scene and status names with a space, and the creator name goes
            // into the info field, which pay rows leave untouched.
            titleTv.text = curInfo.scene_id_name + " " + curInfo.status_name
            infoTv.text = curInfo.creator_name
            // A remark, when present, is the only content line; otherwise the whole content area
            // is hidden.
            if (curInfo.remark.isNotEmptyy()) {
                contentWrapperLayout.visibility = View.VISIBLE
                contentWrapperLayout.addView(newTextView(curInfo.remark))
            } else {
                contentWrapperLayout.visibility = View.GONE
            }
            mBinding.llApprove.addView(itemView)
        }
    }

    /**
     * 创建一个TextView
     */
    private fun newTextView(text: String?): TextView {
        // Builds the small content lines used inside timeline rows: full width, wrapped height,
        // 12sp text and a bottom padding of dp(5) converted to Int.
        return TextView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setText(text)
            textSize = 12f
            setTextColor(-0x99999a)
            setPadding(0, 0, 0, dp(5).toInt())
        }
    }

    /**
     * name:value键值对通用布局添加
     */
    private fun addSimpleItemView(data: List<CommEntity>, containerLinearLayout: LinearLayout) {
        // Clearing first means a repeat call with new data replaces the section instead of
        // appending to it.
        containerLinearLayout.removeAllViews()
        (0..data.lastIndex).forEach {
            val itemView =
                LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info, null)
            val nameTv = itemView.findViewById<TextView>(R.id.ssbi_tv_key)
            nameTv.text = data[it].key
            val valueTv = itemView.findViewById<TextView>(R.id.ssbi_tv_value)
            valueTv.text =
                if (data[it].value.isNotEmptyy())
                    data[it].value
                else
                    getString(R.string.form_value_null)
            containerLinearLayout.addView(itemView)
        }
    }

}
