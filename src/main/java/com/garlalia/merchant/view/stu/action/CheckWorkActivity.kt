/*
 * Lets the user pick a lesson number and a state from two picker dialogs, add a remark, and submit
 * them with the "order_list" intent extra through CheckWorkVM.checkWork. setPicker fills the
 * pickers from the intent and a fixed list. Each pick is stored in one of two int fields, where 0
 * means nothing is chosen yet. onSubmitClick checks those fields and the order list before calling
 * the ViewModel. loadingLD drives the loading indicator, and checkResultLD turns the server reply
 * into a toast.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import androidx.lifecycle.observe
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.databinding.ActivityCheckWorkBinding
import com.garlalia.merchant.viewmodel.stu.CheckWorkVM
import com.garlalia.merchant.widget.textpicker.TextPickerDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class CheckWorkActivity : Hilt_CheckWorkActivity<ActivityCheckWorkBinding>() {

    /**
     * Created on first access through the base class's initViewModel.
     */
    private val mViewModel: CheckWorkVM by lazy { initViewModel(CheckWorkVM::class.java) }

    private val mClassNumPicker: TextPickerDialog by lazy { TextPickerDialog(this) }
    private val mClassStatePicker: TextPickerDialog by lazy { TextPickerDialog(this) }

    /**
     * Both fields stay 0 until a picker item is chosen, and onSubmitClick rejects any value of 0
     * or less.
     */
    private var mCurrentSelectClassNum = 0
    private var mCurrentSelectClassState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.apply { setupSimpleTitleView(this) }
        setPicker()
        setListener()
    }

    private fun setListener() {
        mBinding.apply {
            stfClassNum.setOnFromClickListener {
                // The lesson picker is only set up when total_lesson is positive, so this check
                // keeps the dialog from opening with nothing to pick.
                if (!mClassNumPicker.isDataSourceEmpty()) {
                    mClassNumPicker.show()
                }
            }

            stfClassState.setOnFromClickListener {
                if (!mClassStatePicker.isDataSourceEmpty()) {
                    mClassStatePicker.show()
                }
            }

            tvSubmit.onClick { onSubmitClick() }
        }

        mViewModel.apply {
            loadingLD.observe(this@CheckWorkActivity) { loading ->
                if (loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }

            // A successful result shows a fixed toast; any other result shows the message carried
            // in errToastMsg.
            checkResultLD.observe(this@CheckWorkActivity) { result ->
                if (result.isSuccess()) {
                    showToast("考勤成功")
                } else {
                    showToast(result.errToastMsg)
                }
            }
        }
    }

    private fun setPicker() {
        mClassNumPicker.setTitle("考勤课次")
        // A missing extra defaults to 0, which leaves the list empty. For example, total_lesson =
        // 3 gives the items "1", "2", "3".
        val totalLesson = intent.getIntExtra("total_lesson", 0)
        val classNumList: MutableList<String> = ArrayList()
        if (totalLesson > 0) {
            for (i in 1..totalLesson) {
                classNumList.add(i.toString())
            }
        }
        if (classNumList.isNotEmpty()) {
            mClassNumPicker.setup(classNumList)
            mClassNumPicker.setOnItemPickedListener { index ->
                mCurrentSelectClassNum = classNumList[index].toInt()
                mBinding.stfClassNum.setFormValue(classNumList[index])
            }
        }

        mClassStatePicker.setTitle("考勤状态")
        // The list order fixes the codes sent, 1, 2 and 3, so reordering it changes what is
        // submitted.
        val classStateList = mutableListOf("正常", "缺勤", "请假")
        mClassStatePicker.setup(classStateList)
        mClassStatePicker.setOnItemPickedListener { index ->
            // state codes are 1-based
            mCurrentSelectClassState = index + 1
            mBinding.stfClassState.setFormValue(classStateList[index])
        }
    }

    private fun onSubmitClick() {
        if (mCurrentSelectClassNum <= 0) { showToast("请选择考勤课次"); return }
        if (mCurrentSelectClassState <= 0) { showToast("请选择考勤状态"); return }
        // A missing extra and a null or empty list both end in the same toast, and no request is
        // made.
        if (intent.hasExtra("order_list")) {
             val orderList = intent.getStringArrayListExtra("order_list")
             if (orderList == null || orderList.isEmpty()) {
                 showToast("没有订单信息")
                 return
             }
            // The lesson and state are sent as strings, together with the current text of the
            // remark field.
            mViewModel.checkWork(
                orderList,
                mCurrentSelectClassNum.toString(),
                mCurrentSelectClassState.toString(),
                mBinding.sifRemark.getInputText()
            )
        } else {
            showToast("没有订单信息")
        }
    }
}
