/*
 * Collects an employee choice and a remark, then submits a transfer of students and their orders
 * to that employee. The employee is picked in SelectEmployeeActivity through an activity-result
 * launcher, which stores the returned id in mReqParamEmployeeId. The student and order ids come
 * from the Intent that started this screen. Submitting sends both id lists as JSON arrays through
 * TransferStuVM, whose result LiveData closes the screen on success or shows the error text.
 */
package com.garlalia.merchant.view.stu.action

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityTransferStuToNewServiceBinding
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.viewmodel.stu.TransferStuVM
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

/**
 * 学员转移
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class TransferStuActivity: Hilt_TransferStuActivity<ActivityTransferStuToNewServiceBinding>() {

    private val mViewModel: TransferStuVM by lazy { ViewModelProvider(this)[TransferStuVM::class.java] }

    /**
     * This stays empty until an employee is picked, and submit stops with a toast while it is
     * empty.
     */
    private var mReqParamEmployeeId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupSimpleTitleView(mBinding.stvTitle)

        // The picker is started with no extras, so it uses its default "type" of 0.
        mBinding.stfService.setOnFromClickListener { mSelectEmployeeLauncher.launch(Intent(this, SelectEmployeeActivity::class.java)) }

        mBinding.tvSubmit.onClick {

            if (mReqParamEmployeeId.isEmptyy()){
                showToast("请选择负责教务")
                return@onClick
            }

            // Both lists must be present and nonempty; if either is missing or empty, a toast asks
            // the user to choose students.
            val stuIds = intent.getStringArrayListExtra("stu_id_list")
            val orderIds = intent.getStringArrayListExtra("order_id_list")

            if (stuIds != null && stuIds.size > 0 && orderIds != null && orderIds.size > 0) {
                // The ids are copied into the JSON arrays in their original order.
                val stuIdsArrForRequest = JSONArray()
                stuIds.forEach { stuIdsArrForRequest.put(it) }

                val orderIdRequest = JSONArray()
                orderIds.forEach { orderIdRequest.put(it) }

                mViewModel.transferStuToNewEmp(
                    stuIdsArrForRequest,
                    orderIdRequest,
                    mReqParamEmployeeId,
                    mBinding.sifRemark.getInputText()
                )
            }else{
                showToast("请选择学员")
            }
        }

        mViewModel.transferStuLD.observe(this) {
            if (it.isSuccess){
                showToast("转移成功")
                finish()
            }else{
                showToast(it.errToastMsg)
            }
        }

        mViewModel.loadingLD.observe(this) {
            if (it) showLoading() else hideLoading()
        }
    }

    /**
     * This is declared as a property so that it registers during construction, before onCreate,
     * which the Activity Result API requires. A result that is not RESULT_OK, or that lacks either
     * extra, leaves the current selection unchanged.
     */
    private val mSelectEmployeeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("employee_id") && data.hasExtra("employee_name")) {
                // A null id falls back to an empty string, which leaves the submit check failing
                // as if nothing were picked.
                mReqParamEmployeeId = data.getStringExtra("employee_id") ?: ""
                mBinding.stfService.setFormValue(data.getStringExtra("employee_name"))
            }
        }
    }
}
