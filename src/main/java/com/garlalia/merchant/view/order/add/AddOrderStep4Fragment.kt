/*
 * Fragment for the payment-plan step of adding an order. Each plan is a block made of a numbered
 * title with a delete action, a date field filled from a date picker and an amount input. Blocks
 * are built at runtime, and each one's holder is kept in mPayPlanHolderList in the same order as
 * the blocks inside mOas4LlContent. The real charge amount comes from contractRealSalesAmountLD or
 * the order's payable_amount. getOrderReqEntity checks every plan and requires the plan total to
 * equal that amount before writing the payments into the request.
 */
package com.garlalia.merchant.view.order.add

import android.text.InputFilter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.data.entity.Payment
import com.garlalia.merchant.util.MoneyInputFilter
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.order.AddOrderVM
import com.garlalia.merchant.widget.datepicker.DatePickerDialog
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView
import com.garlalia.merchant.widget.simpleform.SimpleTitleFormView
import java.math.BigDecimal

/**
 * app创建订单第4步（缴费计划）fragment
 */
class AddOrderStep4Fragment(private val mViewModel: AddOrderVM) : BaseLazyFragment(), IAddOrderView {

    private lateinit var mOas4StlTitle: SimpleTitleFormView
    private lateinit var mOas4LlContent: LinearLayout
    private lateinit var mOas4LlAdd: TextView

    /**
     * Index i here and child i of mOas4LlContent must be the same plan, since delPayPlan removes
     * both by one position.
     */
    private val mPayPlanHolderList = mutableListOf<PayPlanHolder>()

    private val mCurrentOrderReqEntity = OrderReqEntity()
    /**
     * Amount the plan total must equal; it stays 0 until contractRealSalesAmountLD or showDetail
     * sets it.
     */
    private var mCurrentContractRealSalesAmount = 0f

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_order_step4
    }

    override fun initView(view: View) {
        mOas4StlTitle = view.findViewById(R.id.oas4_stf_title)
        mOas4LlContent = view.findViewById(R.id.oas4_ll_content)
        mOas4LlAdd = view.findViewById(R.id.oas4_ll_add)

        mOas4LlAdd.onClick {
            addNewPlan(null)
        }

        setVm()
    }

    override fun lazyLoadData() {
        // Ensures one blank plan on first load, unless plans were already added.
        if (mPayPlanHolderList.isEmpty()) {
            addNewPlan(null)
        }
    }

    private fun setVm() {
        mViewModel.apply {
            orderEntityLD.observe(this@AddOrderStep4Fragment) {
                showDetail(it)
            }

            contractRealSalesAmountLD.observe(this@AddOrderStep4Fragment) {
                try {
                    // A value that fails to parse is ignored, leaving the previous amount and
                    // title unchanged.
                    mCurrentContractRealSalesAmount = it.toFloat()
                    mOas4StlTitle.setFormTitle(
                        "实际收费金额：￥" + it.toSimpleAmount()
                    )
                }catch (e: Exception){}

            }
        }
    }

    private fun showDetail(entity: OrderEntity){
        try {
            (if (entity.payable_amount.isNotEmptyy()) (entity.payable_amount?.toFloat()?: 0f) else 0f).apply {
                mCurrentContractRealSalesAmount = this
                mOas4StlTitle.setFormTitle((
                        "实际收费金额：￥" + this.toString().toSimpleAmount()))
            }
        }catch (e: Exception){}

        if (entity.payment.isNotEmpty()) {
            for (plan in entity.payment) {
                addNewPlan(plan)
            }
        }
    }

    override fun getOrderReqEntity(): OrderReqEntity? {
        val list = mutableListOf<Payment>()
        // A single plan with no amount is treated as no plan entered, so the entity is returned
        // with whatever payment list it already holds.
        if (mPayPlanHolderList.size == 1 && mPayPlanHolderList[0].payMoney.getInputText().isEmptyy()) {
            return mCurrentOrderReqEntity
        }
        var totalMoney = BigDecimal.ZERO
        // Stops at the first plan missing a date or an amount, and the toast names it by its
        // 1-based number.
        for ((i, holder) in mPayPlanHolderList.withIndex()) {
            val realIndex = i + 1
            val payment = Payment("", "")
            if (holder.payTime.getFormValue().isEmptyy()) {
                showToast("请选择缴费计划${realIndex}的缴费日期")
                return null
            }
            if (holder.payMoney.getInputText().isEmptyy()) {
                showToast("请输入缴费计划${realIndex}的缴费金额")
                return null
            }
            payment.payment_date = holder.payTime.getFormValue()

            val inputText = holder.payMoney.getInputText()
            payment.payable_amount = inputText
            // An amount that cannot be parsed adds zero, so it fails the total check instead of
            // throwing.
            totalMoney += try {
                inputText.toBigDecimal()
            }catch (e: Exception){
                BigDecimal.ZERO
            }
            list.add(payment)
        }
        // Compared as floats. For example, plans of 300 and 700.50 sum to 1000.50, which matches a
        // real amount of 1000.5. Any other total shows a toast and returns null.
        if (totalMoney.toFloat() != mCurrentContractRealSalesAmount) {
            showToast("缴费计划总额添加有误")
            return null
        }
        // Payments are replaced only after every check passes, so a failed call leaves the earlier
        // list in place.
        mCurrentOrderReqEntity.payment.clear()
        mCurrentOrderReqEntity.payment.addAll(list)
        return mCurrentOrderReqEntity
    }

    data class PayPlanHolder(
        var title: SimpleTitleFormView,
        var payTime: SimpleTextFormView,
        var payMoney: SimpleInputFormView
    )

    private fun addNewPlan(payment: Payment?) {
        /**
         * Skips building views when no context is available, for example on a LiveData update
         * after detach.
         */
        if (context == null || isDetached) {
            return
        }
        val ctx = requireContext()
        val newTitle = SimpleTitleFormView(ctx)
        newTitle.setFormTitle("缴费计划${mPayPlanHolderList.size + 1}")
        newTitle.setDelVisible(true)
        /**
         * The tag is the 0-based index this block will take in both lists; delPayPlan treats the
         * delete listener's value as that index.
         */
        newTitle.setTagger(mPayPlanHolderList.size)
        newTitle.setOnDelClickListener {
            delPayPlan(it)
        }

        val newPayTime = SimpleTextFormView(ctx)
        newPayTime.setFormKey("缴费日期")
        payment?.apply {
            newPayTime.setFormValue(this.payment_date)
        }
        newPayTime.setIsMultiple(false)
        newPayTime.setOnFromClickListener {
            val dialog = DatePickerDialog(context)
            dialog.setTitle("缴费日期")
            dialog.setOnDatePickedListener { date ->
                newPayTime.setFormValue(date)
            }
            dialog.show()
        }

        val newPayMoney = SimpleInputFormView(ctx)
        newPayMoney.setFormKey("预计缴费金额")
        payment?.apply {
            newPayMoney.setFormValue(this.payable_amount)
        }
        newPayMoney.setInputType(8194)
        newPayMoney.setIsMultiple(false)
        newPayMoney.setFormInputHint("请输入")
        val mf = MoneyInputFilter()
        mf.decimalLength = 2
        mf.maxValue = 9999999999.0
        newPayMoney.setInputFilters(arrayOf<InputFilter>(mf))

        /**
         * Each plan gets its own vertical wrapper, so one removeViewAt drops its title, date and
         * amount views together.
         */
        val parent = LinearLayout(ctx)

        val mLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        parent.layoutParams = mLp
        parent.orientation = LinearLayout.VERTICAL

        parent.addView(newTitle)
        parent.addView(newPayTime)
        parent.addView(newPayMoney)
        mOas4LlContent.addView(parent)
        mPayPlanHolderList.add(PayPlanHolder(newTitle, newPayTime, newPayMoney))
    }

    private fun delPayPlan(position: Int) {
        // The last remaining plan cannot be deleted.
        if (mPayPlanHolderList.size <= 1) {
            return
        }
        mOas4LlContent.removeViewAt(position)
        mPayPlanHolderList.removeAt(position)
        // Retags and renumbers the survivors. For example, deleting index 1 of three plans leaves
        // tags 0 and 1, titled plan 1 and plan 2.
        for ((i, holder) in mPayPlanHolderList.withIndex()) {
            holder.title.setTagger(i)
            holder.title.setFormTitle("缴费计划${i + 1}")
        }
    }

}
