/*
 * Shows one student's exam records for a project. onCreate draws empty placeholders, then asks
 * StuExamVM for the records when the intent carries both project_id and student_id. When
 * examListLD delivers a non-empty list, it is copied into mCurrentStuExamList and fed to the
 * picker, whose item ids are indexes into that list. Picking an item redraws the result, subject
 * and certificate sections from that record, splitting its subjects into the latest result per
 * subject and a history of the rest. An image picked in the current SimpleImageFormView is sent by
 * uploadExamFile, and examFileUpdateLD writes the returned URL back into the matching record.
 */
package com.garlalia.merchant.view.stu.project

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.garlalia.base_core.util.dp
import com.garlalia.base_core.util.onClick
import com.garlalia.base_core.view.BaseBindingActivity
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.data.entity.StuExamEntity
import com.garlalia.merchant.data.entity.SubjectExamResultEntity
import com.garlalia.merchant.databinding.ActivityExamResultBinding
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.nullOrDefValue
import com.garlalia.merchant.util.openCameraOrGallery
import com.garlalia.merchant.viewmodel.stu.StuExamVM
import com.garlalia.merchant.widget.formdetail.TextFormDetailView
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import com.garlalia.merchant.widget.simpleform.SimpleImageFormView

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat

@AndroidEntryPoint(BaseBindingActivity::class)
class ExamResultActivity : Hilt_ExamResultActivity<ActivityExamResultBinding>() {

    /**
     * ViewModelProvider(this) scopes StuExamVM to this activity, so both LiveData observers and
     * the upload call share one instance.
     */
    private val mViewModel by lazy { ViewModelProvider(this)[StuExamVM::class.java] }

    //当前学生考试记录
    private val mCurrentStuExamList by lazy { mutableListOf<StuExamEntity>() }
    /**
     * Holds the certificate view of the record shown last; uploadExamFile reads its picked files
     * and its tag, which is that record's id.
     */
    var mStuExamFileView: SimpleImageFormView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.setTitleText("考试结果")
        setupSimpleTitleView(mBinding.stvTitle)

        // The selector row only opens the picker; its items exist once initPicker has run.
        mBinding.eraLlExamSelect.onClick {
            mBinding.eaMpPicker.show()
        }

        mBinding.tvSubmit.onClick {
            uploadExamFile()
        }

        // Observers are registered before the request below, so the reply is seen by examListLD's
        // observer.
        initObserve()

        //初始化考试详情
        initExamContent(null)
        //初始化考试证书
        initExamCertificate(null)

        // Both extras are required; without them the screen keeps the placeholder state and no
        // request is made.
        if (intent.hasExtra("project_id") && intent.hasExtra("student_id")) {
            val projectId = intent.getStringExtra("project_id") ?: ""
            val studentId = intent.getStringExtra("student_id") ?: ""
            mViewModel.getStuExamList(projectId, studentId)
        }

    }

    private fun initObserve() {
        initLiveData(mViewModel.loadingLD)
        mViewModel.examListLD.observe(this) {
            if (it.isNotEmpty()) {
                // Results replace the previous list. Picker indices refer to the latest result.
                mCurrentStuExamList.clear()
                mCurrentStuExamList.addAll(it)
                //数据来了展示picker
                initPicker()
            } else {
                // An empty list hides the selector, leaving the placeholders drawn in onCreate.
                mBinding.eraLlExamSelect.visibility = View.GONE
            }
        }
        mViewModel.examFileUpdateLD.observe(this) {
            // Success alone is not enough: the reply must also carry data, whose id picks the
            // record to update.
            if (it.isSuccess() && it.data != null) {
                showToast("上传成功")
                // Hiding the bottom bar removes the submit button until a new image is picked.
                mBinding.flBottomAction.visibility = View.GONE
                // Each record whose id matches gets the new URL, so picking that year again shows
                // the uploaded certificate through initExamCertificate.
                for (i in 0 until mCurrentStuExamList.size) {
                    if (mCurrentStuExamList[i].id == it.data!!.id) {
                        //修改URL
                        mCurrentStuExamList[i].exam_cert_url = it.data!!.url
                    }
                }
            } else {
                showToast(it.errToastMsg)
            }
        }
    }

    private fun initPicker() {
        val listData = mutableListOf<IMenuPickerData>()
        for (i in 0 until mCurrentStuExamList.size) {
            // The picker id is the record's index as a string, e.g. the third record gets "2"; the
            // listener turns it back into an index with toInt.
            listData.add(MenuPickerEntity(i.toString(), "${mCurrentStuExamList[i].exam_year}年报考", false))
        }
        mBinding.eaMpPicker.setPickerData(listData, false)
        // Only the first selected item, it[0], is used.
        mBinding.eaMpPicker.setOnMenuPickerListener {
            mBinding.eraTvExamName.text = it[0].name
            //展示对应内容
            initExamContent(mCurrentStuExamList[it[0].id.toInt()])
            //展示对应证书
            initExamCertificate(mCurrentStuExamList[it[0].id.toInt()])
        }
        // The first record is shown by default; the observer calls this only for a non-empty list,
        // so index 0 exists.
        initExamContent(mCurrentStuExamList[0])
        initExamCertificate(mCurrentStuExamList[0])
    }

    //初始化考试结果
    private fun initExamContent(examEntity: StuExamEntity?) {
        mBinding.eraTvExamName.text = if (examEntity != null) "${examEntity.exam_year}年报考" else "请选择"
        if (examEntity != null) {
            mBinding.eraTvExamResultType.text = examEntity.exam_result_type_name.nullOrDefValue()
            // exam_result_status codes: 1 not taken, 2 passed, 3 failed; any other value, or an
            // empty one, shows form_value_null.
            mBinding.eraTvExamResult.text = if (examEntity.exam_result_status.isNotEmptyy()) {
                when (examEntity.exam_result_status) {
                    "1" -> "未考试"
                    "2" -> "通过"
                    "3" -> "不通过"
                    else -> getString(R.string.form_value_null)
                }
            } else {
                getString(R.string.form_value_null)
            }

            //最新考试成绩
            val examResultList = mutableListOf<SubjectExamResultEntity>()
            //考试历史
            val examHistoryList = mutableListOf<SubjectExamResultEntity>()

            // A null subject list leaves both lists empty, so both sections show the no-data view.
            examEntity.subject?.let { list ->
                //第一轮, 比对最新的到examResultList
                list.forEach {
                    isNewExamResult(it, examResultList)
                }

                //第二轮, 从全部中把这些排除后剩一部分, 加入到examHistoryList
                list.forEach {
                    // A subject goes to history only if its grade_id differs from the grade_id of
                    // every latest record. For example, with latest records of grade_id 5 and 7, a
                    // record of grade_id 6 is history, while an older record that also has
                    // grade_id 5 is left out of both lists.
                    var flag = false
                    examResultList.forEach { item2 ->
                        if (item2.grade_id == it.grade_id) {
                            flag = true
                        }
                    }
                    if (!flag) {
                        examHistoryList.add(it)
                    }
                }
            }

            //初始化最新考试成绩
            initExamResult(examResultList)
            //初始化考试历史
            initExamHistory(examHistoryList)
        } else {
            mBinding.eraTvExamResultType.text = getString(R.string.form_value_null)
            mBinding.eraTvExamResult.text = getString(R.string.form_value_null)
            // This branch adds the no-data views without clearing the containers; initExamResult
            // and initExamHistory clear them once a record is shown.
            mBinding.eraLlExamResult.addView(newEmptyTextView())
            mBinding.eraLlExamHistory.addView(newEmptyTextView())
        }
    }

    //对比得到最新的科目成绩
    private fun isNewExamResult(
        subjectInfo: SubjectExamResultEntity,
        examResultList: MutableList<SubjectExamResultEntity>
    ) {
        // The first subject seen always becomes a latest record.
        if (examResultList.isEmpty()) {
            examResultList.add(subjectInfo)
        } else {
            //标识已经加入最新的list
            var flag2 = false

            // yyyy-MM-dd parses the leading date of subject_exam_time; text that does not start
            // with such a date makes parse throw ParseException.
            val format = SimpleDateFormat("yyyy-MM-dd")
            var flag = false
            //是否有相同对比
            for (i in 0 until examResultList.size) {
                // flag2 notes that this subject_id already has a latest record.
                if (examResultList[i].subject_id == subjectInfo.subject_id) {
                    flag2 = true
                }

                // A record with an empty exam time never replaces an existing record of the same
                // subject, and since flag2 is set it is not added either.
                if (examResultList[i].subject_id == subjectInfo.subject_id
                    && subjectInfo.subject_exam_time.isNotEmptyy()
                ) {
                    if (examResultList[i].subject_exam_time.isNotEmptyy()) {
                        // Only a strictly later date replaces the record: 2022-03-15 replaces
                        // 2021-06-01, while the same date keeps the one already held.
                        if (format.parse(subjectInfo.subject_exam_time)
                                .after(format.parse(examResultList[i].subject_exam_time))
                        ) {
                            //时间大于就更换
                            flag = true
                            // Removing inside the loop is followed straight away by break, so the
                            // index is not used again after the list shrinks.
                            examResultList.removeAt(i)
                            break
                        }
                    } else {
                        // An existing record without a time is always replaced by one that has a
                        // time.
                        flag = true
                        examResultList.removeAt(i)
                        break
                    }
                }
            }
            // The record is added when it replaced an older one or when its subject_id is new; a
            // replacement is added at the end of the list.
            if (flag || !flag2) {
                examResultList.add(subjectInfo)
            }
        }
    }

    private fun initExamResult(examResultList: MutableList<SubjectExamResultEntity>) {
        // Clearing first keeps cards from piling up when another year is picked.
        mBinding.eraLlExamResult.removeAllViews()
        if (examResultList.isNotEmpty()) {
            examResultList.forEach {
                val itemView =
                    LayoutInflater.from(this).inflate(R.layout.item_exam_result, null)
                val container = itemView.findViewById<LinearLayout>(R.id.eri_ll_container)
                val tvExamName = itemView.findViewById<TextView>(R.id.eri_ll_exam_name)
                val tvExamResult = itemView.findViewById<TextView>(R.id.eri_ll_exam_result)

                tvExamName.text = it.subject_name.nullOrDefValue()
                if (it.subject_status.isNotEmptyy()) {
                    tvExamResult.visibility = View.VISIBLE
                    // subject_status 1 means passed; any other non-empty value shows failed, and
                    // an empty one hides the badge.
                    if (it.subject_status == "1") {
                        tvExamResult.text = "通过"
                        tvExamResult.setBackgroundResource(R.mipmap.ic_exam_pass)
                    } else {
                        tvExamResult.text = "不通过"
                        tvExamResult.setBackgroundResource(R.mipmap.ic_exam_unpass)
                    }
                } else {
                    tvExamResult.visibility = View.GONE
                }

                // Latest-result cards show only the exam time and the score.
                val detailList = mutableListOf<String>(
                    "考试时间：${it.subject_exam_time}",
                    "得分：${it.subject_score}",
                )
                detailList.forEach { item ->
                    val tvDetailItem = TextFormDetailView(this)
                    tvDetailItem.setText(item)
                    container.addView(tvDetailItem)
                }
                mBinding.eraLlExamResult.addView(itemView)
            }
        } else {
            mBinding.eraLlExamResult.addView(newEmptyTextView())
        }
    }

    //科目考试历史
    private fun initExamHistory(examHistoryList: MutableList<SubjectExamResultEntity>) {
        // Cleared for the same reason as the latest-result section.
        mBinding.eraLlExamHistory.removeAllViews()
        if (examHistoryList.isNotEmpty()) {
            examHistoryList.forEach {
                val itemView =
                    LayoutInflater.from(this).inflate(R.layout.item_exam_result, null)
                val container = itemView.findViewById<LinearLayout>(R.id.eri_ll_container)
                val tvExamName = itemView.findViewById<TextView>(R.id.eri_ll_exam_name)
                val tvExamResult = itemView.findViewById<TextView>(R.id.eri_ll_exam_result)

                tvExamName.text = it.subject_name.nullOrDefValue()
                if (it.subject_status.isNotEmptyy()) {
                    tvExamResult.visibility = View.VISIBLE
                    if (it.subject_status == "1") {
                        tvExamResult.text = "通过"
                        tvExamResult.setBackgroundResource(R.mipmap.ic_exam_pass)
                    } else {
                        tvExamResult.text = "不通过"
                        tvExamResult.setBackgroundResource(R.mipmap.ic_exam_unpass)
                    }
                } else {
                    tvExamResult.visibility = View.GONE
                }

                // History cards add two fixed lines, exam status and validity, that do not come
                // from the record.
                val detailList = mutableListOf<String>(
                    "考试时间：${it.subject_exam_time}",
                    "考试状态：已考试",
                    "得分：${it.subject_score}",
                    "当前成绩是否有效：有效",
                )
                detailList.forEach { item ->
                    val tvDetailItem = TextFormDetailView(this)
                    tvDetailItem.setText(item)
                    container.addView(tvDetailItem)
                }
                mBinding.eraLlExamHistory.addView(itemView)
            }
        } else {
            mBinding.eraLlExamHistory.addView(newEmptyTextView())
        }
    }

    //初始化考试证书
    private fun initExamCertificate(examEntity: StuExamEntity?) {
        val simpleListData = mutableListOf<CommEntity>()
        // The uploader and upload time are filled only when a certificate URL exists; otherwise
        // both values are empty, and addSimpleItemView turns them into its default text.
        if (examEntity != null && examEntity.exam_cert_url.isNotEmptyy()) {
            // The modifier is preferred over the creator, and the modified time over the created
            // time, so the last upload is shown.
            if (examEntity.modifier_name.isNotEmptyy()) {
                simpleListData.add(CommEntity("上传人：", examEntity.modifier_name))
            } else {
                simpleListData.add(CommEntity("上传人：", examEntity.creator_name))
            }
            if (examEntity.modified.isNotEmptyy()) {
                simpleListData.add(CommEntity("上传时间：", examEntity.modified))
            } else {
                simpleListData.add(CommEntity("上传时间：", examEntity.created))
            }
        } else {
            simpleListData.add(CommEntity("上传人：", ""))
            simpleListData.add(CommEntity("上传时间：", ""))
        }

        // addSimpleItemView clears the container, which also removes the previous record's image
        // view before a new one is added below.
        addSimpleItemView(simpleListData, mBinding.eraLlExamCertificate)

        // With no record, no image view is created, and mStuExamFileView keeps whatever it held
        // before.
        if (examEntity != null) {
            val stuExamFileView = SimpleImageFormView(this)
            // The tag holds the record id, which uploadExamFile sends and the upload observer
            // matches on.
            stuExamFileView.tag = examEntity.id
            stuExamFileView.setFormKeyVisible(false)
            stuExamFileView.setSplitLineVisible(false)
            if (examEntity.exam_cert_url.isNotEmptyy()) {
                stuExamFileView.setFormDetail(examEntity.exam_cert_url)
            }
            // The callback sets the images through mStuExamFileView as it is when the callback
            // runs, which is the view added last.
            stuExamFileView.setOnImageSelectListener { _, type, max ->
                openCameraOrGallery(type, max) { selectList ->
                    if (!selectList.isNullOrEmpty()) {
                        // The submit bar appears only when at least one image was picked.
                        mBinding.flBottomAction.visibility = View.VISIBLE
                    }
                    mStuExamFileView?.setSelectedImage(selectList)
                }
            }

            mStuExamFileView = stuExamFileView
            mBinding.eraLlExamCertificate.addView(mStuExamFileView)
        }
    }

    //上传考试证书
    private fun uploadExamFile() {
        mStuExamFileView?.let {
            val uploadFileList = it.getUploadFileList()
            // With nothing picked, no request is sent.
            if (uploadFileList.isNotEmpty()) {
                // Only the first picked file's realPath is uploaded, together with the record id
                // from the view's tag.
                showLoading()
                //上传
                mViewModel.editStuExamCertUrl(it.tag.toString(), uploadFileList[0].realPath)
            }
        }
    }


    /*********** 其余公共方法 ***********/
    //添加单层item
    private fun addSimpleItemView(data: MutableList<CommEntity>, container: LinearLayout) {
        // The container is cleared first, so each call replaces the rows rather than adding to
        // them.
        container.removeAllViews()
        data.forEach {
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_sign_service_basic_info, null)
            val tvKey = itemView.findViewById<TextView>(R.id.ssbi_tv_key)
            val tvValue = itemView.findViewById<TextView>(R.id.ssbi_tv_value)
            tvKey.text = it.key
            // Empty values, such as the uploader when no certificate exists, are shown through
            // nullOrDefValue.
            tvValue.text = it.value.nullOrDefValue()
            container.addView(itemView)
        }
    }

    private fun newEmptyTextView(): TextView {
        val tvTitle = TextView(this)
        // The placeholder fills the width and is 100dp high.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100.dp().toInt())
        tvTitle.gravity = Gravity.CENTER
        tvTitle.layoutParams = params
        tvTitle.text = getString(R.string.no_data)
        tvTitle.textSize = 14f
        tvTitle.setTextColor(0xFF999999.toInt())
        return tvTitle
    }
}
