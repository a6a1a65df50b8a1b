/*
 * Builds an exam payment screen. It reads a project id and student id from the intent, asks
 * StuExamVM for that student's exams, and observes the returned list. Each exam becomes an entry
 * in the picker, and choosing an entry rebuilds the basic-info rows from that exam. Placeholder
 * rows are drawn before any data arrives. Every row section is redrawn through addSimpleItemView,
 * which clears its container first.
 */
package com.garlalia.merchant.view.stu.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.data.entity.StuExamEntity
import com.garlalia.merchant.databinding.ActivityExamCommonBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.nullOrDefValue
import com.garlalia.merchant.viewmodel.stu.StuExamVM
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class ExamPayActivity : Hilt_ExamPayActivity<ActivityExamCommonBinding>() {

    /**
     * Created lazily on first access, which happens in initObserve, so observers attach before
     * getStuExamList is called.
     */
    private val mViewModel: StuExamVM by lazy { ViewModelProvider(this).get(StuExamVM::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.stvTitle.setTitleText("缴费")
        setupSimpleTitleView(mBinding.stvTitle)
        mBinding.eaLlExamSelect.onClick {
            mBinding.eaMpPicker.show()
        }
        initObserve()
        // Draws placeholder rows (title "请选择", empty values) so the screen is filled while the
        // request runs or if it never starts.
        initBasicInfo(null)
        initTableInfo()

        // Both extras must be present or no request is made and the placeholders stay. An extra
        // that is present but null becomes an empty id.
        if (intent.hasExtra("project_id") && intent.hasExtra("student_id")) {
            val projectId = intent.getStringExtra("project_id") ?: ""
            val studentId = intent.getStringExtra("student_id") ?: ""
            mViewModel.getStuExamList(projectId, studentId)
        }
    }
    private fun initObserve() {
        initLiveData(mViewModel.loadingLD)
        mViewModel.examListLD.observe(this) {
            // An empty result hides the exam selector and leaves the placeholder rows in place.
            if (it.isNotEmpty()) {
                initPicker(it)
            } else {
                mBinding.eaLlExamSelect.visibility = View.GONE
            }
        }
    }

    private fun initPicker(examList: List<StuExamEntity>) {
        val data = ArrayList<IMenuPickerData>()
        // Each picker id is the exam's list position as a string, e.g. the third exam gets id "2",
        // which the listener parses back into an index.
        examList.forEachIndexed { index, stuExamEntity ->
            data.add(MenuPickerEntity(index.toString(), "${stuExamEntity.exam_year}年报考", false))
        }
        mBinding.eaMpPicker.setPickerData(data, false)
        mBinding.eaMpPicker.setOnMenuPickerListener {
            mBinding.eaTvExamName.text = it[0].name
            // the picker id is the index into examList
            initBasicInfo(examList[it[0].id.toInt()])
        }
        // The first exam is shown straight away, so the user does not have to open the picker.
        initBasicInfo(examList[0])
    }

    private fun initBasicInfo(entity: StuExamEntity?) {
        mBinding.eaTvExamName.text = entity?.let {
            "${it.exam_year}年报考"
        } ?: "请选择"
        val dataList = ArrayList<CommEntity>()
        entity?.let {
            // The period row is always added, but it only gets a "start~end" value when both times
            // are present.
            if (it.pay_start_time.isNotEmptyy() && it.pay_end_time.isNotEmptyy()) {
                val time = "${it.pay_start_time}~${it.pay_end_time}"
                dataList.add(CommEntity("缴费起止间：", time))
            } else {
                dataList.add(CommEntity("缴费起止间：",  ""))
            }
            // Status codes outside "1"–"3" produce an empty value. Payment method works the same
            // way with codes "1"–"2".
            val paymentStatus = when (it.payment_status) {
                "1" -> "已缴纳"
                "2" -> "未缴纳"
                "3" -> "超时未缴纳"
                else -> ""
            }
            dataList.add(CommEntity("是否缴费：", paymentStatus))
            val paymentMethod = when (it.payment_method) {
                "1" -> "自己缴纳"
                "2" -> "公司代缴"
                else -> ""
            }
            dataList.add(CommEntity("缴费方式：", paymentMethod))
            // The payment-time row is only added when a time exists. With an exam it comes last,
            // but in the no-exam branch it comes first.
            if (it.payment_time.isNotEmptyy()) {
                dataList.add(CommEntity("缴费时间：", it.payment_time))
            }
        } ?: run {
            dataList.add(CommEntity("缴费时间：", ""))
            dataList.add(CommEntity("是否缴费：", ""))
            dataList.add(CommEntity("缴费方式：", ""))
        }
        addSimpleItemView(dataList, mBinding.eaLlBasicInfo)
    }

    private fun initTableInfo() {
        mBinding.eaTvTableName.text = "操作表"
        val dataList = ArrayList<CommEntity>()
        dataList.add(CommEntity("操作人：", ""))
        dataList.add(CommEntity("操作时间：", ""))
        addSimpleItemView(dataList, mBinding.eaLlExamTable)
    }

    private fun addSimpleItemView(data: List<CommEntity>, container: LinearLayout) {
        // Clearing first makes each call replace the rows instead of appending them, since
        // initBasicInfo runs again on every picker selection.
        container.removeAllViews()
        repeat(data.size) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info, null)
            itemView.findViewById<TextView>(R.id.ssbi_tv_key).text = data[it].key
            itemView.findViewById<TextView>(R.id.ssbi_tv_value).text = data[it].value.nullOrDefValue()
            container.addView(itemView)
        }
    }

}
