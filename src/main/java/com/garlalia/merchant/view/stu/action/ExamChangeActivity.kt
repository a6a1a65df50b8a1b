/*
 * Lets the user choose a new exam time for the StuByOrderEntity passed in the "entity" extra, then
 * submits it through ExamChangeVM.changeExamTime. onCreate shows the entity's project and last
 * exam, then asks the ViewModel for exam plans for its project_id. The examPlanLD observer
 * flattens those plans into the time picker. A pick stores the plan id and time in two fields,
 * which the submit handler checks and sends along with the entity's fields. changeExamTimeLD
 * reports the result as a toast. Without the extra, no plans are loaded and submitting sends
 * nothing.
 */
package com.garlalia.merchant.view.stu.action

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.data.entity.ExamPlanTimeEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.databinding.ActivityExamChangeBinding
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.viewmodel.stu.ExamChangeVM
import com.garlalia.merchant.widget.textpicker.TextPickerDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class ExamChangeActivity : Hilt_ExamChangeActivity<ActivityExamChangeBinding>() {

    /**
     * ViewModelProvider scopes the ViewModel to this activity, so the same instance is returned
     * across configuration changes.
     */
    private val mViewModel: ExamChangeVM by lazy {
        ViewModelProvider(this)[ExamChangeVM::class.java]
    }

    /**
     * This is null when the "entity" extra is absent, and every use below is skipped in that case.
     */
    private val mCurrentStuByOrderEntity: StuByOrderEntity? by lazy {
        intent.getParcelableExtra("entity")
    }

    private val mNewExamTimePicker: TextPickerDialog by lazy {
        TextPickerDialog(this).apply { setTitle("考试时间") }
    }

    /**
     * Both stay empty until a time is picked, and the submit handler refuses to send while either
     * is empty.
     */
    private var mReqParamExamPlanId = ""
    private var mReqParamExamTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.apply { setupSimpleTitleView(this) }
        // The observers are registered here, before getExamPlan is called below.
        initObserve()
        initListener()

        mCurrentStuByOrderEntity?.apply {
            mBinding.stfProject.setFormValue(this.project_id_name)
            mBinding.stfLastExam.setFormValue(this.exam_year)
            mViewModel.getExamPlan(this.project_id)
        }
    }

    private fun initObserve() {
        initLiveData(mViewModel.loadingLD)
        mViewModel.apply {
            examPlanLD.observe(this@ExamChangeActivity) {
                // An empty reply leaves the picker as it was, so no choices appear.
                if (it.isNotEmpty()) {
                    // The two lists are filled together, so picker index i matches planIdList[i].
                    // For example, entries holding plans [A] and [B, C] give A, B, C in both
                    // lists.
                    val planIdList = ArrayList<ExamPlanTimeEntity>()
                    val examTimeList = ArrayList<String>()
                    for (item in it) {
                        if (item.exam_plan.isNotEmpty()) {
                            for (plan in item.exam_plan) {
                                planIdList.add(plan)
                                examTimeList.add(plan.exam_time)
                            }
                        }
                    }
                    // Each new emission rebuilds the picker items and replaces the listener. A
                    // time picked earlier stays in the two fields.
                    mNewExamTimePicker.setup(examTimeList)
                    mNewExamTimePicker.setOnItemPickedListener { index ->
                        mReqParamExamPlanId = planIdList[index].exam_plan_id
                        mReqParamExamTime = planIdList[index].exam_time
                        mBinding.stfNewExam.setFormValue(mReqParamExamTime)
                    }
                }
            }

            changeExamTimeLD.observe(this@ExamChangeActivity) { response ->
                if (response.isSuccess()) {
                    showToast("变更成功")
                } else {
                    showToast(response.errToastMsg)
                }
            }
        }
    }

    private fun initListener() {
        mBinding.apply {
            stfNewExam.setOnFromClickListener {  mNewExamTimePicker.show() }
            tvSubmit.onClick {
                if (mReqParamExamPlanId.isEmptyy() || mReqParamExamTime.isEmptyy()) {
                    showToast("请选择考试时间")
                    return@onClick
                }
                // If the entity is null, the click passes the time check but sends no request.
                mCurrentStuByOrderEntity?.apply {
                    // Sends the order id, student details and project with the picked plan id and
                    // time; the reply arrives through changeExamTimeLD.
                    mViewModel.changeExamTime(
                        this.id,
                        this.student_id,
                        this.student_name,
                        this.student_telephone,
                        this.project_id,
                        mReqParamExamPlanId,
                        mReqParamExamTime
                    )
                }
            }
        }
    }
}
