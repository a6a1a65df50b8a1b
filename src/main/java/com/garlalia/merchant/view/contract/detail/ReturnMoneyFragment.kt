/*
 * Shows a contract's repayment plan, built from two streams of the shared ContractDetailVM.
 * initView binds the views and then registers the observers. The contract-detail observer stores
 * the contract id and shows the full transaction amount. lazyLoadData asks the view model for the
 * pay plan list only once that id is set. When the list arrives, initPlanList builds one timeline
 * block per period, with plan, actual and bad-debt rows, and adds up the planned, received and
 * bad-debt totals for the summary fields.
 */
package com.garlalia.merchant.view.contract.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.contract.ContractDetailVM
import com.garlalia.merchant.widget.content.EmptyView
import java.math.BigDecimal
import java.text.SimpleDateFormat

/**
 * desc: 合同回款Fragment
 */
class ReturnMoneyFragment(val mViewModel: ContractDetailVM) : BaseLazyFragment() {
    

    private lateinit var mEmptyView: EmptyView

    private lateinit var mCdmfTvFullMoney: TextView
    private lateinit var mCdmfTvPlanMoney: TextView
    private lateinit var mCdmfTvReturnMoney: TextView
    private lateinit var mCdmfTvTobeMoney: TextView

    private lateinit var mCdmfTvReturnCount: TextView
    private lateinit var mCdmfIvReturnMoneyAction: ImageView

    private lateinit var mCdmfLlPlanList: LinearLayout

    /**
     * Stays empty until a successful contract-detail response arrives, and lazyLoadData reads it
     * as its guard.
     */
    private var mCurrentContractId: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contract_detail_money
    }

    override fun initView(view: View) {
        mCdmfTvFullMoney = view.findViewById(R.id.cdmf_tv_full_money)
        mCdmfTvPlanMoney = view.findViewById(R.id.cdmf_tv_plan_money)
        mCdmfTvReturnMoney = view.findViewById(R.id.cdmf_tv_return_money)
        mCdmfTvTobeMoney = view.findViewById(R.id.cdmf_tv_tobe_money)

        mCdmfTvReturnCount = view.findViewById(R.id.cdmf_tv_return_count)
        mCdmfIvReturnMoneyAction = view.findViewById(R.id.cdmf_iv_return_money_action)

        mCdmfLlPlanList = view.findViewById(R.id.cdmf_ll_plan_list)

        mEmptyView = view.findViewById(R.id.empty_view)

        // Runs after every findViewById above, because the observers write into these views.
        setVm()
    }

    override fun lazyLoadData() {
        // If this runs before the contract detail has been delivered, no plan request is made.
        if (mCurrentContractId.isNotEmptyy()) {
            mViewModel.getOrderPayplanLists(mCurrentContractId)
        }
    }

    private fun setVm() {
        // Only a successful response that carries data updates the id and full amount. A failed
        // response leaves the previous values in place.
        mViewModel.contractDetailLD.observe(this) { response ->
            if (response.isSuccess && null != response.data) {
                mCurrentContractId = response.data!!.id

                mCdmfTvFullMoney.text = response.data!!.actual_transaction_amount.toSimpleAmount()
            }
        }

        mViewModel.payplanListLD.observe(this) {
            // Copies the emitted list into a new ArrayList, so initPlanList can clear and refill
            // its own list when it reverses the order.
            val data = arrayListOf<OrderPayPlanEntity>()
            data.addAll(it)

            initPlanList(data)
        }
    }

    private fun initPlanList(data: MutableList<OrderPayPlanEntity>) {
        var totalPlanMoney = BigDecimal.ZERO
        var totalAcceptPlanMoney = BigDecimal.ZERO
        var totalBreakPlanMoney = BigDecimal.ZERO

        // Counts every period received, including those whose amounts fail to parse.
        mCdmfTvReturnCount.text = data.size.toString()

        if (data.isNotEmpty()) {
            mEmptyView.visibility = View.GONE

            // Show the periods in ascending date order
            if (data.size > 1 && data[0].payment_date.isNotEmptyy() && data[1].payment_date.isNotEmptyy()) {
                // Only the first two entries are compared, and the whole list is reversed if the
                // first is later. Each value is cut to its first 10 characters, the yyyy-MM-dd
                // part, so a trailing time is ignored.
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val startTime = sdf.parse(
                    if (data[0].payment_date.length >= 10) {
                        data[0].payment_date.substring(0, 10)
                    } else {
                        data[0].payment_date.toString()
                    }
                )
                val endTime = sdf.parse(
                    if (data[1].payment_date.length >= 10) {
                        data[1].payment_date.substring(0, 10)
                    } else {
                        data[1].payment_date.toString()
                    }
                )

                if (startTime.after(endTime)) {
                    // reversed() returns a new list, so the reversed copy exists before data is
                    // cleared and refilled from it.
                    val temp = data.reversed()

                    data.clear()
                    data.addAll(temp)
                }
            }

            var maxIndex = data.size - 1

            for (index in data.indices) {
                val layout = LayoutInflater.from(context).inflate(R.layout.item_contract_detail_return_plan, null)
                val title = layout.findViewById<TextView>(R.id.cdrpi_tv_title)
                val content = layout.findViewById<LinearLayout>(R.id.cdrpi_ll_plan_content)
                val timeLine = layout.findViewById<View>(R.id.cdrpi_v_time_line)

                // Shows the connecting time line on every period except the last, so the line
                // stops at the final block.
                if (index != data.size - 1) {
                    timeLine.visibility = View.VISIBLE
                } else {
                    timeLine.visibility = View.GONE
                }

                // Periods are numbered from 1, so index 0 is titled "1期".
                title.text = "${index + 1}期"

                // Three candidate rows per period. Row 0 is the plan, row 1 the actual payment and
                // row 2 the bad debt.
                for (i in 0..2) {
                    val item =
                        LayoutInflater.from(context).inflate(R.layout.item_contract_detail_plan_content, null)
                    val type = item.findViewById<TextView>(R.id.cdpci_tv_type)
                    val date = item.findViewById<TextView>(R.id.cdpci_tv_date)
                    val money = item.findViewById<TextView>(R.id.cdpci_tv_money)
                    val info = item.findViewById<TextView>(R.id.cdpci_tv_info)

                    val current = data[index]

                    when (i) {
                        0 -> {
                            type.text = "计划"
                            info.text = "回款金额"
                            type.setBackgroundResource(R.drawable.bg_contract_plan_list_plan)
                            type.setTextColor(0xFFFAAD14.toInt())

                            // A date of 10 or more characters is cut to its date part, and a
                            // shorter value is shown unchanged.
                            if (current.payment_date.isNotEmptyy() && current.payment_date.length >= 10) {
                                date.text =
                                    current.payment_date.substring(0, 10)
                            } else {
                                date.text = current.payment_date
                            }
                            try {
                                // If payable_amount does not parse, the exception is swallowed.
                                // The total is then unchanged and the money text is left unset,
                                // but the plan row is still added below.
                                totalPlanMoney += current.payable_amount.toBigDecimal()
                                money.text = "￥${current.payable_amount.toSimpleAmount()}"
                            } catch (e: Exception) {

                            }

                            // Unlike the other two rows, the plan row is added for every period.
                            content.addView(item)
                        }
                        1 -> {
                            type.text = "实际"
                            info.text = "回款金额"
                            type.setBackgroundResource(R.drawable.bg_contract_plan_list_real)
                            type.setTextColor(0xFF3CB780.toInt())
                            try {
                                val amount = current.real_amount.toBigDecimal()

                                // The amount joins the received total even when it is zero. The
                                // row itself is shown only for a positive amount, and its date is
                                // the modified field exactly as received.
                                totalAcceptPlanMoney += amount

                                if (amount.signum() > 0) {
                                    date.text = current.modified
                                    money.text = "￥${current.real_amount.toSimpleAmount()}"

                                    content.addView(item)
                                }
                            } catch (e: Exception) {

                            }
                        }
                        2 -> {
                            type.text = "坏账"
                            info.text = "坏账金额"
                            type.setBackgroundResource(R.drawable.bg_contract_plan_list_bad)
                            type.setTextColor(0xFFFA7483.toInt())
                            try {
                                val amount = current.bad_amount.toBigDecimal()

                                // Bad debt joins its total whether or not the row is shown, so it
                                // is subtracted from the outstanding amount below.
                                totalBreakPlanMoney += amount

                                if (amount.signum() > 0) {
                                    // Keeps the part of bad_datetime before the first space.
                                    date.text = current.bad_datetime.split(" ")[0]
                                    money.text = "￥${current.bad_amount.toSimpleAmount()}"

                                    content.addView(item)
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }

                mCdmfLlPlanList.addView(layout)

                if (index >= maxIndex) {
                    break
                }
            }
        } else {
            mEmptyView.visibility = View.VISIBLE
        }

        // The outstanding amount is planned minus received minus bad debt. For example, plan 1000,
        // received 600 and bad debt 100 give 300. With an empty list, all three totals show zero.
        mCdmfTvPlanMoney.text = totalPlanMoney.toPlainString().toSimpleAmount()
        mCdmfTvReturnMoney.text = totalAcceptPlanMoney.toPlainString().toSimpleAmount()
        mCdmfTvTobeMoney.text =
            (totalPlanMoney - totalAcceptPlanMoney - totalBreakPlanMoney).toPlainString().toSimpleAmount()
    }

}
