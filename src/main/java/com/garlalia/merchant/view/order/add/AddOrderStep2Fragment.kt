/*
 * Fragment for the class-selection step of adding an order. Tapping the class field opens
 * ClassStageListActivity. Its result replaces the single class id held in a local OrderReqEntity,
 * updates the field text and posts the returned amount to the shared AddOrderVM. When
 * orderEntityLD delivers an existing order, the fragment is prefilled from the order's first
 * class. getOrderReqEntity hands back the request only once a class id is present.
 */
package com.garlalia.merchant.view.order.add

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseLazyFragment
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.view.openclass.ClassStageListActivity
import com.garlalia.merchant.viewmodel.order.AddOrderVM
import com.garlalia.merchant.widget.simpleform.SimpleTextFormView

class AddOrderStep2Fragment(private val mViewModel: AddOrderVM) : BaseLazyFragment(), IAddOrderView {

    private lateinit var mOas2StfClass: SimpleTextFormView


    /**
     * Request part owned by this step; class_id holds at most one id, because both the pick result
     * and the prefill clear it before adding.
     */
    private val mCurrentOrderReqEntity = OrderReqEntity()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_order_step2
    }

    override fun initView(view: View) {
        mOas2StfClass = view.findViewById(R.id.oas2_stf_class)

        mOas2StfClass.onClick {
            mSelectClassLauncher.launch(Intent(context,ClassStageListActivity::class.java))
        }

        mViewModel.orderEntityLD.observe(viewLifecycleOwner){
            showDetail(it)
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires. A missing or empty "id" extra keeps the earlier class id,
     * while the name and amount extras are still applied.
     */
    private val mSelectClassLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                //班级id
                val id = data.getStringExtra("id")
                if (id.isNotEmptyy()) {
                    mCurrentOrderReqEntity.class_id.clear()
                    mCurrentOrderReqEntity.class_id.add(id?:"")
                }
                //班级名称
                val name = data.getStringExtra("name")
                mOas2StfClass.setFormValue(name)
                //班级金额
                val amount = data.getStringExtra("amount")
                mViewModel.contractSalesAmountLD.postValue(amount)
            }
        }
    }

    /**
     * Null, after a toast asking for a class, means nothing was chosen; otherwise the same mutable
     * instance is returned on every call.
     */
    override fun getOrderReqEntity(): OrderReqEntity? {
        if (mCurrentOrderReqEntity.class_id.size == 0) {
            showToast("请选择班级信息")
            return null
        }
        return mCurrentOrderReqEntity
    }

    private fun showDetail(entity: OrderEntity){
        // Only the first class of the order is taken, matching the single-id rule of the request.
        if (entity.classList.isNotEmpty()){
            mCurrentOrderReqEntity.class_id.clear()
            mCurrentOrderReqEntity.class_id.add(entity.classList[0].class_id)

            mOas2StfClass.setFormValue(entity.classList[0].class_name)
        }
    }
}
