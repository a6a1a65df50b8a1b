/*
 * Shows an order's discount and activity details and its payment-plan timeline, filled in from the
 * LiveData of an OrderDetailVM. initView finds two containers, draws the sale rows with no order
 * so they show placeholders, then starts observing. A successful order-detail result redraws the
 * sale rows and asks the view model for the pay plans of that order id. The pay-plan LiveData then
 * rebuilds the timeline. Both render methods clear their container first, so each new emission
 * replaces the old rows rather than adding to them.
 */
package com.garlalia.merchant.view.order.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.order.OrderDetailVM
import java.text.SimpleDateFormat

/**
 * The view model comes in through the constructor, so the fragment reads whatever instance its
 * creator passes.
 */
class MoneyInfoFragment(private val mViewModel: OrderDetailVM) : BaseLazyFragment() {

    private lateinit var mOdbfLlSaleInfo: LinearLayout
    private lateinit var mOdbfLlApproveInfo: LinearLayout
    private var mCurrentOrderId = ""

    override fun getLayoutResId(): Int = R.layout.fragment_order_detail_money

    override fun initView(view: View) {
        mOdbfLlSaleInfo = view.findViewById(R.id.odbf_ll_sale_info)
        mOdbfLlApproveInfo = view.findViewById(R.id.odbf_ll_approve_info)
        // Runs before observing so the three labelled sale rows are visible before any order
        // arrives; the lateinit containers must already be assigned.
        initSaleInfo(null)
        // Observers call the render methods, which touch the lateinit containers, so observing
        // must start only after initView has assigned them.
        setVm()
    }

    override fun lazyLoadData() {
    }

    private fun setVm() {
        mViewModel.payplanListLD.observe(viewLifecycleOwner, {
            // A mutable copy is made because initPlanList may reverse the list in place; the
            // LiveData's own list is left as it was.
            val list = mutableListOf<OrderPayPlanEntity>()
            list.addAll(it)
            initPlanList(list)
        })
        mViewModel.orderDetailLD.observe(viewLifecycleOwner, {
            run {
                // A failed response, or one without data, changes nothing, so the rows already
                // shown stay on screen.
                if (it.isSuccess() && it.data != null) {
                    initSaleInfo(it.data)
                    // Pay plans are requested only when the order has an id; the empty fallback
                    // just satisfies the non-null parameter.
                    if (it.data!!.id.isNotEmptyy()) {
                        mViewModel.getOrderPayplanLists(it.data!!.id ?: "")
                    }
                }
            }
        })
    }

    /**
     * Builds the discount, activity and prize rows as key/value pairs. Any empty value is shown as
     * the form_value_null string.
     */
    private fun initSaleInfo(entity: OrderEntity?) {
        val list = mutableListOf<CommEntity>()
        if (entity?.discount_amount.isNotEmptyy()) {
            // A present discount gets a currency sign in front of the amount formatted by
            // toSimpleAmount.
            list.add(
                CommEntity(
                    "优惠金额:",
                    "￥" + entity?.discount_amount!!.toSimpleAmount()
                )
            )
        } else {
            list.add(CommEntity("优惠金额:", ""))
        }
        list.add(CommEntity("参与活动:", entity?.activity_name ?: ""))
        list.add(CommEntity("奖品:", entity?.activity_prize ?: ""))
        mOdbfLlSaleInfo.removeAllViews()
        for (i in list.indices) {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_sign_service_basic_info, null)
            (view.findViewById(R.id.ssbi_tv_key) as TextView).text = list[i].key
            (view.findViewById(R.id.ssbi_tv_value) as TextView).text = if (list[i].value.isNotEmptyy()) list[i].value else getString(R.string.form_value_null)
            mOdbfLlSaleInfo.addView(view)
        }

    }

    /**
     * An empty list returns without clearing, so the previous timeline stays.
     */
    private fun initPlanList(list: MutableList<OrderPayPlanEntity>) {
        if (list.isNotEmpty()) {
            val format = SimpleDateFormat("yyyy-MM-dd")
            // These values are used only when there are at least two entries and both have dates.
            // Each is cut to its first ten characters so that a value with a time after the date
            // still matches the yyyy-MM-dd pattern.
            val s1 = if (list.size > 1 && list[0].payment_date.isNotEmptyy() && list[1].payment_date.isNotEmptyy()) (
                    if (list[0].payment_date.length >= 10) list[0].payment_date.substring(0, 10) else list[0].payment_date
                    ) else ""
            val s2 = if (list.size > 1 && list[0].payment_date.isNotEmptyy() && list[1].payment_date.isNotEmptyy()) (
                    if (list[1].payment_date.length >= 10) list[1].payment_date.substring(0, 10) else list[1].payment_date
                    ) else ""
            // Reverse the list when it comes in descending date order
            if (list.size > 1 && list[0].payment_date.isNotEmptyy() && list[1].payment_date.isNotEmptyy() && format.parse(s1)
                    .after(format.parse(s2))
            ) {
                // The reversed copy must be taken before clear, or the entries would be lost. Only
                // the first two entries are compared, and equal dates keep the given order.
                val oldList = list.reversed()
                list.clear()
                list.addAll(oldList)
            }
            mOdbfLlApproveInfo.removeAllViews()
            for (index in list.indices) {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_contract_detail_return_plan, null)
                val cdrpiTvTitle = view.findViewById(R.id.cdrpi_tv_title) as TextView
                val cdrpiLlPlanContent = view.findViewById(R.id.cdrpi_ll_plan_content) as LinearLayout
                val cdrpiVTimeLine = view.findViewById<View>(R.id.cdrpi_v_time_line)
                // The connecting line is hidden only on the last period, which ends the timeline.
                if (index != list.size - 1) {
                    cdrpiVTimeLine.visibility = View.VISIBLE
                } else {
                    cdrpiVTimeLine.visibility  = View.GONE
                }
                // Periods are numbered from 1 in list order, after any reversal.
                cdrpiTvTitle.text = (index + 1).toString() + "期"
                // Rows per period: 0 = planned, 1 = actual, 2 = bad debt
                for (i2 in 0..2) {
                    val view2 =
                        LayoutInflater.from(context)
                            .inflate(R.layout.item_contract_detail_plan_content, null)
                    val cdpciTvType = view2.findViewById(R.id.cdpci_tv_type) as TextView
                    val cdpciTvDate = view2.findViewById(R.id.cdpci_tv_date) as TextView
                    val cdpciTvMoney = view2.findViewById(R.id.cdpci_tv_money) as TextView
                    val cdpciTvInfo = view2.findViewById(R.id.cdpci_tv_info) as TextView
                    val it = list[index]
                    // The planned row is added even when payable_amount fails to parse; the money
                    // text then keeps the layout default.
                    if (i2 == 0) {
                        cdpciTvType.text = "计划"
                        cdpciTvInfo.text = "回款金额"
                        cdpciTvType.setBackgroundResource(R.drawable.bg_contract_plan_list_plan)
                        cdpciTvType.setTextColor(-348908)
                        if (it.payment_date.isNotEmptyy()) {
                            // Keeps only the part before the first space, so the time is dropped.
                            cdpciTvDate.text = it.payment_date.split(" ")[0]
                        } else {
                            cdpciTvDate.text = it.payment_date
                        }
                        try {
                            val float = it.payable_amount.toFloat()
                            cdpciTvMoney.text = "￥" + it.payable_amount.toSimpleAmount()
                        } catch (e: Exception) {
                        }
                        cdrpiLlPlanContent.addView(view2)
                    } else if (i2 == 1) {
                        cdpciTvType.text = "实际"
                        cdpciTvInfo.text = "回款金额"
                        cdpciTvType.setBackgroundResource(R.drawable.bg_contract_plan_list_real)
                        cdpciTvType.setTextColor(-12798080)
                        try {
                            // The actual row appears only for a parsable amount above zero. For
                            // zero, for example, it is skipped, and its date shows modified
                            // unchanged.
                            if (it.real_amount.toFloat() > 0.0f) {
                                cdpciTvDate.text = it.modified
                                cdpciTvMoney.text = "￥" + it.real_amount.toSimpleAmount()
                                cdrpiLlPlanContent.addView(view2)
                            }
                        } catch (e2: Exception) {
                        }
                    } else {
                        cdpciTvType.text = "坏账"
                        cdpciTvInfo.text = "坏账金额"
                        cdpciTvType.setBackgroundResource(R.drawable.bg_contract_plan_list_bad)
                        cdpciTvType.setTextColor(-363389)
                        try {
                            // The bad-debt row follows the same rule for bad_amount and takes its
                            // date from bad_datetime before the first space.
                            if (it.bad_amount.toFloat() > 0.0f) {
                                cdpciTvDate.text = it.bad_datetime.split(" ")[0]
                                cdpciTvMoney.text = "￥" + it.bad_amount.toSimpleAmount()
                                cdrpiLlPlanContent.addView(view2)
                            }
                        } catch (e3: Exception) {
                        }
                    }
                }
                // A period view is attached only after all of its content rows have been added.
                mOdbfLlApproveInfo.addView(view)
            }
        }
    }
}
