/*
 * Fills the contract detail's basic tab with labelled key/value rows in three containers: contract
 * terms, customer and emergency contact, and remark. initView first renders placeholder rows from
 * a null entity so the layout is filled before any data arrives. It then requests clue detail when
 * a student id is given and observes contractDetailLD, rebuilding the sections on each successful
 * result. addSimpleItemView is the shared renderer. It clears a container, inflates one row per
 * entry, hides empty keys and shows form_value_null for empty values.
 */
package com.garlalia.merchant.view.contract.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.app.ConstantValue
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleAmount
import com.garlalia.merchant.viewmodel.contract.ContractDetailVM

/**
 * mStudentId may be empty. In that case no clue detail request is made.
 */
class BasicInfoFragment(val mViewModel: ContractDetailVM, private val mStudentId: String) : BaseLazyFragment() {
    private lateinit var mCdbfLlBasicInfo: LinearLayout
    private lateinit var mCdbfLlStudentInfo: LinearLayout
    private lateinit var mCdbfLlAdditionalInfo: LinearLayout
    private lateinit var mCdbfLlFileInfo: LinearLayout

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contract_detail_basic
    }

    override fun initView(view: View) {
        mCdbfLlBasicInfo = view.findViewById(R.id.cdbf_ll_basic_info)
        mCdbfLlStudentInfo = view.findViewById(R.id.cdbf_ll_student_info)
        mCdbfLlAdditionalInfo = view.findViewById(R.id.cdbf_ll_additional_info)
        mCdbfLlFileInfo = view.findViewById(R.id.cdbf_ll_file_info)

        // With a null entity every value is empty, so each row shows the form_value_null
        // placeholder until real data arrives.
        initBasicInfo(null)
        initStudentInfo(null)

        if (mStudentId.isNotEmptyy()) mViewModel.getClueDetail(mStudentId)

        setVm()
    }

    private fun setVm() {
        mViewModel.contractDetailLD.observe(this, {
            // A failed result leaves the rows from the previous render on screen.
            if (it.isSuccess()) {
                initBasicInfo(it.data)
                initStudentInfo(it.data)
                initRemarkInfo(it.data)
            }
        })
    }

    private fun initBasicInfo(entity: ContractEntity?) {
        val list = mutableListOf<CommEntity>()

        list.add(CommEntity("合同类型:", entity?.contract_type_id_name ?: ""))

        // The !! depends on this check having passed. The amount is formatted by toSimpleAmount
        // and prefixed with a yuan sign.
        if (entity?.sales_amount.isNotEmptyy()) {
            list.add(CommEntity("签约金额:", "￥${entity?.sales_amount!!.toSimpleAmount()}"))
        } else {
            list.add(CommEntity("签约金额:", ""))
        }
        list.add(CommEntity("服务类型:", entity?.service_type_id_name ?: ""))
        list.add(CommEntity("关联合同:", entity?.relation_contract_id ?: ""))
        // ConstantValue.getIsStandardContract turns the standard flag into display text, and it is
        // called even when the entity is null.
        list.add(CommEntity("标准合同:", ConstantValue.getIsStandardContract(entity?.standard_type)))
        list.add(CommEntity("签约形式:", entity?.sign_mode_name ?: ""))

        // The term is shown only when both dates are present. Hyphens inside each date become
        // dots, and a single hyphen joins the start and end.
        if (entity?.valid_start_date.isNotEmptyy() && entity?.valid_end_date.isNotEmptyy()) {
            list.add(CommEntity("合同期限:",
                    "${entity?.valid_start_date?.replace("-", ".")}-${entity?.valid_end_date?.replace("-", ".")}"))
        } else {
            list.add(CommEntity("合同期限:", ""))
        }

        list.add(CommEntity("签约日期:", entity?.created ?: ""))
        list.add(CommEntity("赠送礼品:", entity?.gift_info ?: ""))

        addSimpleItemView(list, mCdbfLlBasicInfo)
    }

    private fun initStudentInfo(entity: ContractEntity?) {
        val list = mutableListOf<CommEntity>()

        list.add(CommEntity("客户姓名:", entity?.student_id_name ?: ""))

        // Relation, name and phone are each optional and joined as relation-name-phone. For
        // example, a name alone gives "name", and a phone alone gives "-phone".
        if (entity?.contacts_name.isNotEmptyy() || entity?.contacts_telephone.isNotEmptyy()) {
            val builder = StringBuilder()

            if (entity?.contacts_relation.isNotEmptyy()) builder.append(entity?.contacts_relation).append("-")
            if (entity?.contacts_name.isNotEmptyy()) builder.append(entity?.contacts_name)
            if (entity?.contacts_telephone.isNotEmptyy()) builder.append("-").append(entity?.contacts_telephone)

            list.add(CommEntity("紧急联系人:", builder.toString()))
        } else {
            list.add(CommEntity("紧急联系人:", ""))
        }

        addSimpleItemView(list, mCdbfLlStudentInfo)
    }

    private fun initRemarkInfo(entity: ContractEntity?) {
        val list = mutableListOf<CommEntity>()

        // A blank key hides the key view, so the remark takes up the row by itself.
        list.add(CommEntity("", entity?.remark ?: ""))

        addSimpleItemView(list, mCdbfLlAdditionalInfo)
    }

    private fun addSimpleItemView(list: MutableList<CommEntity>, container: LinearLayout) {
        // Clearing first makes repeated emissions replace the rows instead of adding more.
        container.removeAllViews()

        for (i in list.indices) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_sign_service_basic_info, null)

            val key = itemView.findViewById<TextView>(R.id.ssbi_tv_key)
            if (list[i].key.isNotEmptyy()) {
                key.visibility = View.VISIBLE
                key.text = list[i].key
            } else {
                key.visibility = View.GONE
            }

            val value = itemView.findViewById<TextView>(R.id.ssbi_tv_value)
            // Empty values are replaced with the form_value_null string, so no row is left blank.
            value.text = if (list[i].value.isNotEmptyy()) list[i].value else getString(R.string.form_value_null)

            container.addView(itemView)
        }
    }

    /**
     * Left empty because loading is started from initView and driven by the view model observers.
     */
    override fun lazyLoadData() {

    }
}
