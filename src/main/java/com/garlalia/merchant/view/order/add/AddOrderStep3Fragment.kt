/*
 * Third step of an add-order form: it shows the charge amount, activity name, prize, discount
 * amount and a two-way split of percentages between two named partners, and collects the edits
 * into one OrderReqEntity. Data comes in through three LiveData observers on the AddOrderVM, which
 * fill the sales amount, the partner labels and an existing order's values. Text listeners then
 * keep the request entity and the displayed charge in step with each keystroke. The host reads the
 * result through getOrderReqEntity, which validates the discount and, on success, posts the net
 * amount back to the view model.
 */
package com.garlalia.merchant.view.order.add

import android.text.InputFilter
import android.text.InputType
import android.view.View
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.util.MoneyInputFilter
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.order.AddOrderVM
import com.garlalia.merchant.widget.simpleform.SimpleInputFormView
import com.garlalia.merchant.widget.simpleform.SimpleTitleFormView

/**
 * Takes its AddOrderVM through the constructor and implements IAddOrderView, whose
 * getOrderReqEntity returns null to signal that this step's input is not acceptable.
 */
class AddOrderStep3Fragment(private val mViewModel: AddOrderVM) : BaseLazyFragment(), IAddOrderView {

    private lateinit var mOas3StfMoney: SimpleTitleFormView
    private lateinit var mOas3SifActivity: SimpleInputFormView
    private lateinit var mOas3SifPrize: SimpleInputFormView
    private lateinit var mOas3SifDiscountAmount: SimpleInputFormView
    private lateinit var mOas3StfPartnerTitle: SimpleTitleFormView
    private lateinit var mOas3StfPartnerMy: SimpleInputFormView
    private lateinit var mOas3StfPartnerOther: SimpleInputFormView

    /**
     * Built once and changed in place by the listeners and by showDetail, so it always holds the
     * latest field values rather than a snapshot.
     */
    private val mCurrentOrderReqEntity = OrderReqEntity()
    /**
     * Set both by contractSalesAmountLD and by showDetail from total_amount; whichever runs last
     * decides the base for discount checks and the displayed charge.
     */
    private var mCurrentContractSalesAmount = 0f
    /**
     * Holds the raw typed discount even when it reaches or exceeds the sales amount, so the check
     * in getOrderReqEntity still sees the real value.
     */
    private var mCurrentContractDiscountAmount = 0f

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_order_step3
    }

    override fun initView(view: View) {
        mOas3StfMoney = view.findViewById(R.id.oas3_stf_money)
        mOas3SifActivity = view.findViewById(R.id.oas3_sif_activity)
        mOas3SifPrize = view.findViewById(R.id.oas3_sif_prize)
        mOas3SifDiscountAmount = view.findViewById(R.id.oas3_sif_discount_amount)
        mOas3StfPartnerTitle = view.findViewById(R.id.oas3_stf_partner_title)
        mOas3StfPartnerMy = view.findViewById(R.id.oas3_stf_partner_my)
        mOas3StfPartnerOther = view.findViewById(R.id.oas3_stf_partner_other)

        // Only the discount field gets this filter, set to two decimals and a ceiling of
        // 9999999999; the two percentage fields only get a numeric input type.
        val moneyInputFilter = MoneyInputFilter()
        moneyInputFilter.setDecimalLength(2)
        moneyInputFilter.setMaxValue(9999999999.toDouble())
        val inputFilters = arrayOf<InputFilter>(moneyInputFilter)
        mOas3SifDiscountAmount.setInputFilters(inputFilters)

        // Fields must be bound above before the observers and listeners touch them.
        setVm()
        setListener()
    }

    override fun lazyLoadData() {

    }

    /**
     * Rejects an empty discount and any discount at or above the sales amount. For example, sales
     * 100 and discount 30 pass and post "70.0" as the real sales amount, while a discount of 100
     * fails.
     */
    override fun getOrderReqEntity(): OrderReqEntity? {
        if (mCurrentOrderReqEntity.discount_amount.isEmptyy()) {
            showToast("请输入优惠金额")
            return null
        } else {
            if (mCurrentContractDiscountAmount >= mCurrentContractSalesAmount) {
                showToast("优惠金额不能超过售价")
                return null
            }
        }

        mViewModel.contractRealSalesAmountLD.postValue(
            (mCurrentContractSalesAmount - mCurrentContractDiscountAmount).toString()
        )

        return mCurrentOrderReqEntity
    }

    private fun setVm() {
        mViewModel.orderEntityLD.observe(this, { showDetail(it) })
        // A value that does not parse as a float is ignored, and the previous amount and title
        // stay as they were.
        mViewModel.contractSalesAmountLD.observe(this, {
            try {
                mCurrentContractSalesAmount = it.toFloat()
                mOas3StfMoney.setFormTitle("收费金额：￥" + it.toSimpleAmount())
            } catch (e: Exception) {
            }
        })
        mViewModel.sellerPartnerLD.observe(this, {
            // The partner rows are shown only when both names are present; every other case,
            // including a failed result, falls through to hiding them.
            if (it.isSuccess && it.data != null) {
                if (it.data!!.seller_id_name.isNotEmptyy()
                    && it.data!!.partner_id_name.isNotEmptyy()
                ) {
                    mOas3StfPartnerTitle.visibility = View.VISIBLE
                    mOas3StfPartnerMy.visibility = View.VISIBLE
                    mOas3StfPartnerOther.visibility = View.VISIBLE
                    mOas3StfPartnerMy.setFormKey(it.data!!.seller_id_name + "（%）")
                    mOas3StfPartnerOther.setFormKey(it.data!!.partner_id_name + "（%）")
                    if (it.data!!.partner_ratio.isNotEmptyy()) {
                        try {
                            val partnerOtherRatio: Float = it.data!!.partner_ratio!!.toFloat()
                            // Only a ratio strictly between 0 and 100 fills the fields. For
                            // example, "40" gives 40.0 for the partner and 60.0 for the seller; 0
                            // or 100 leaves both fields untouched.
                            if (partnerOtherRatio > 0 && partnerOtherRatio < 100) {
                                mOas3StfPartnerOther.setFormValue(partnerOtherRatio.toString())
                                mOas3StfPartnerMy.setFormValue((100 - partnerOtherRatio).toString())
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Returning here skips the hiding code below.
                    return@observe
                }
            }

            mOas3StfPartnerTitle.visibility = View.GONE
            mOas3StfPartnerMy.visibility = View.GONE
            mOas3StfPartnerOther.visibility = View.GONE
        })
    }

    private fun setListener() {
        mOas3SifDiscountAmount.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        mOas3StfPartnerMy.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        mOas3StfPartnerOther.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
        mOas3SifActivity.addSimpleTextChangedListener {
            mCurrentOrderReqEntity.activity_name = it
        }
        mOas3SifPrize.addSimpleTextChangedListener {
            mCurrentOrderReqEntity.activity_prize = it
        }
        // Recomputes the displayed charge on every edit. With sales 100, typing 30 shows 70 and
        // stores "30.0". Typing 120 shows 0.00 and stores the sales amount "100.0". Text that
        // cannot be parsed, such as an empty field, resets the discount to 0 and shows the full
        // price.
        mOas3SifDiscountAmount.addSimpleTextChangedListener {
            try {
                mCurrentContractDiscountAmount = it.toFloat()

                if (mCurrentContractDiscountAmount >= mCurrentContractSalesAmount) {
                    mOas3StfMoney.setFormTitle("收费金额：￥0.00")
                    mCurrentOrderReqEntity.discount_amount = mCurrentContractSalesAmount.toString()
                } else {
                    val realPrice =
                        mCurrentContractSalesAmount - mCurrentContractDiscountAmount

                    mOas3StfMoney.setFormTitle("收费金额：￥" + realPrice.toString().toSimpleAmount())
                    mCurrentOrderReqEntity.discount_amount = mCurrentContractDiscountAmount.toString()
                }
            } catch (e: Exception) {
                mCurrentContractDiscountAmount = 0f
                mOas3StfMoney.setFormTitle(
                    "收费金额：￥" + mCurrentContractSalesAmount.toString()
                        .toSimpleAmount()
                )
                mCurrentOrderReqEntity.discount_amount = mCurrentContractDiscountAmount.toString()
            }
        }
        // Editing the seller's share writes the complement into the partner field, and
        // partner_ratio always stores the partner's share. Seller 30 gives a partner value of
        // "70.0", shown as "70". Seller 100 or more sets the partner share to 0.
        mOas3StfPartnerMy.addSimpleTextChangedListener {
            // Notifications on the other field are turned off while it is written, so that
            // setFormValue does not run that field's listener and start the two fields rewriting
            // each other.
            mOas3StfPartnerOther.setCurrentNotifyTextChangeListener(false)
            try {
                if (it.isNotEmptyy()) {
                    val partnerCurrent = it.toFloat()
                    if (partnerCurrent >= 100) {
                        mOas3StfPartnerOther.setFormValue("0")
                        mCurrentOrderReqEntity.partner_ratio = "0"
                    } else {
                        val partnerOther = (100 - partnerCurrent).toString()
                        if (partnerOther.endsWith(".0")) {
                            mOas3StfPartnerOther.setFormValue(partnerOther.replace(".0", ""))
                        } else {
                            mOas3StfPartnerOther.setFormValue(partnerOther)
                        }
                        mCurrentOrderReqEntity.partner_ratio = partnerOther
                    }
                }
            } catch (e: Exception) {
            }
            // Notification is turned back on one second later, not at once, so that the
            // programmatic change has settled first.
            mOas3StfPartnerOther.postDelayed(
                {
                    mOas3StfPartnerOther.setCurrentNotifyTextChangeListener(true)
                },
                1000
            )
        }
        // Mirror of the seller listener. Here partner_ratio takes the typed text as it stands, or
        // "100" when the entry is 100 or more, and the seller field gets the complement.
        mOas3StfPartnerOther.addSimpleTextChangedListener {
            mOas3StfPartnerMy.setCurrentNotifyTextChangeListener(false)
            try {
                if (it.isNotEmptyy()) {
                    val partnerCurrent = it.toFloat()
                    if (partnerCurrent >= 100) {
                        mOas3StfPartnerMy.setFormValue("0")
                        mCurrentOrderReqEntity.partner_ratio = "100"
                    } else {
                        val partnerOther = (100 - partnerCurrent).toString()
                        if (partnerOther.endsWith(".0")) {
                            mOas3StfPartnerMy.setFormValue(partnerOther.replace(".0", ""))
                        } else {
                            mOas3StfPartnerMy.setFormValue(partnerOther)
                        }
                        mCurrentOrderReqEntity.partner_ratio = it
                    }
                }
            } catch (e: Exception) {
            }
            mOas3StfPartnerMy.postDelayed(
                {
                    mOas3StfPartnerMy.setCurrentNotifyTextChangeListener(true)
                },
                1000
            )
        }
    }

    /**
     * A total or discount that cannot be parsed leaves the previous float unchanged; an empty one
     * resets it to 0.
     */
    private fun showDetail(orderEntity: OrderEntity) {
        try {
            mCurrentContractSalesAmount =
                if (orderEntity.total_amount.isNotEmptyy()) orderEntity.total_amount!!.toFloat() else 0f
        } catch (e: Exception) {
        }
        try {
            mCurrentContractDiscountAmount =
                if (orderEntity.discount_amount.isNotEmptyy()) orderEntity.discount_amount!!.toFloat() else 0f
        } catch (e: Exception) {
        }

        // The title uses the order's payable_amount as given, not the total minus the discount
        // computed above.
        mOas3StfMoney.setFormTitle("收费金额：￥" + orderEntity.payable_amount.toSimpleAmount())
        mOas3SifActivity.setFormValue(orderEntity.activity_name ?: "")
        mOas3SifPrize.setFormValue(orderEntity.activity_prize ?: "")
        mOas3SifDiscountAmount.setFormValue(orderEntity.discount_amount ?: "")

        // Unlike the sellerPartnerLD observer, this branch never hides the partner rows when a
        // name is missing. It only shows and fills them.
        if (orderEntity.seller_id_name.isNotEmptyy()
            && orderEntity.partner_id_name.isNotEmptyy()
        ) {
            mOas3StfPartnerTitle.visibility = View.VISIBLE
            mOas3StfPartnerMy.visibility = View.VISIBLE
            mOas3StfPartnerOther.visibility = View.VISIBLE
            mOas3StfPartnerMy.setFormKey(orderEntity.seller_id_name + "（%）")
            mOas3StfPartnerOther.setFormKey(orderEntity.partner_id_name + "（%）")
            mOas3StfPartnerMy.setFormValue(orderEntity.seller_ratio ?: "")
            mOas3StfPartnerOther.setFormValue(orderEntity.partner_ratio ?: "")
        }

        // The request entity is seeded from the order so that fields the user never edits still
        // carry the existing values.
        mCurrentOrderReqEntity.activity_name = orderEntity.activity_name ?: ""
        mCurrentOrderReqEntity.activity_prize = orderEntity.activity_prize ?: ""
        mCurrentOrderReqEntity.discount_amount = orderEntity.discount_amount ?: ""
        mCurrentOrderReqEntity.partner_ratio = orderEntity.partner_ratio ?: ""
    }
}
