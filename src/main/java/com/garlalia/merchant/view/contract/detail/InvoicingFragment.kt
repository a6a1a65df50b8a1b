/*
 * Lists invoicing requests for the first order of the contract held by the shared
 * ContractDetailVM. initView binds the views and registers both observers. The contractDetailLD
 * observer saves the first order's id, which lazyLoadData later uses to request the invoice list;
 * if no id is saved yet, lazyLoadData only shows the empty hint. Each invoiceListLD emission that
 * has items hides the hint and appends one inflated card per invoice to the content column.
 */
package com.garlalia.merchant.view.contract.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.util.dp
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ContractInvoicingEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.contract.ContractDetailVM
import com.garlalia.merchant.widget.content.EmptyView

/**
 * 开票信息
 */
class InvoicingFragment(val mViewModel: ContractDetailVM) : BaseLazyFragment() {

    // 内容
    private lateinit var mCdiiLlContent: LinearLayout

    // 提示
    private lateinit var mCdiiTvHint: EmptyView

    // 订单编号
    private var mCurrentOrderId: String = ""


    override fun initView(view: View) {
        mCdiiLlContent = view.findViewById(R.id.cdii_ll_content)
        mCdiiTvHint = view.findViewById(R.id.empty_view)

        setVm()
    }

    override fun lazyLoadData() {
        // The id is read when this runs, so if the contract detail has not arrived yet no request
        // is made here and the hint stays visible.
        if (mCurrentOrderId.isNotEmptyy()) {
            mViewModel.getOrderInvoiceList(mCurrentOrderId)
        } else {
            mCdiiTvHint.visibility = View.VISIBLE
        }
    }

    private fun setVm() {
        mViewModel.contractDetailLD.observe(this) {
            if (it.isSuccess() && it.data != null) {
                // Only order[0] is used, so invoices of any later orders in the list are not
                // shown.
                if (it.data?.order != null && it.data?.order!!.isNotEmpty()) {
                    // 保存当前订单Id
                    mCurrentOrderId = it.data?.order!![0].order_id
                }
            }
        }
        // An empty list shows the hint but does not remove cards already added.
        mViewModel.invoiceListLD.observe(this) {
            if (it.isNotEmpty()) {
                mCdiiTvHint.visibility = View.GONE
                initInvoicingList(it)
            } else {
                mCdiiTvHint.visibility = View.VISIBLE
            }
        }
    }

    private fun initInvoicingList(list: List<ContractInvoicingEntity>) {
        for (i in list.indices) {
            val view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_contract_detail_invoicing, null)

            val title: TextView = view.findViewById(R.id.cdii_tv_title)
            val state: TextView = view.findViewById(R.id.cdii_tv_state)
            val money: TextView = view.findViewById(R.id.cdii_tv_money)
            // Looked up inside the inflated item, so this is the card's own column and not the
            // fragment's container that has the same id.
            val content: LinearLayout = view.findViewById(R.id.cdii_ll_content)

            title.text = list[i].invoice_title
            // The state label is the same fixed text for every invoice, not read from the entity.
            state.text = "审核中"
            money.text = "￥" + list[i].invoice_amount.toSimpleAmount()

            content.addView(loadAText("申请编号：${list[i].id}"))
            content.addView(loadAText("发票类型：${list[i].invoice_type_name}"))
            content.addView(loadAText("税号：${list[i].invoice_taxno}"))
            content.addView(loadAText("申请日期：${list[i].created}"))
            // Applicant and remark always show the form_value_null string.
            content.addView(loadAText("申请人：${getString(R.string.form_value_null)}"))
            content.addView(loadAText("备注：${getString(R.string.form_value_null)}"))

            mCdiiLlContent.addView(view)
        }
    }

    private fun loadAText(content: String): TextView {
        val textView = TextView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, dp(1).toInt())
        textView.layoutParams = params
        // The plain float setter uses sp units.
        textView.textSize = 13f
        // The literal 0xFF999999 is a Long (4288256409) outside Int range; toInt keeps its 32 bits
        // as -6710887, which is an opaque gray ARGB color.
        textView.setTextColor(0xFF999999.toInt())
        textView.text = content

        return textView
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contract_detail_invoicing
    }
}
