/*
 * Shows one student's exam registrations for a project, lets the user pick one, and uploads an
 * admission-ticket image for it. onCreate first draws empty placeholder rows and then, if both ids
 * are passed in, asks StuExamVM for the list. examListLD stores the list and builds the picker,
 * which shows the first exam at once and redraws the two sections on each later choice. Choosing
 * an image reveals the submit bar. Submitting sends the exam id from the form's tag with the first
 * chosen file. examFileUpdateLD then hides the bar and writes the returned url back into the
 * matching list entry.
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
import com.garlalia.merchant.util.openCameraOrGallery
import com.garlalia.merchant.viewmodel.stu.StuExamVM
import com.garlalia.merchant.widget.menupicker.IMenuPickerData
import com.garlalia.merchant.widget.simpleform.SimpleImageFormView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBindingActivity::class)
class PrintExamTicketActivity : Hilt_PrintExamTicketActivity<ActivityExamCommonBinding>() {

    /**
     * Picker item ids are indexes into this list, so it is only cleared and refilled when a new
     * non-empty result arrives, and always before the picker is rebuilt.
     */
    private val mCurrentStuExamList by lazy { arrayListOf<StuExamEntity>() }
    private val mViewModel by lazy {
        ViewModelProvider(this)[StuExamVM::class.java]
    }
    /**
     * Points at the image form of the exam shown now. initTableInfo replaces it for each non-null
     * exam, and uploadExamFile reads the exam id from its tag.
     */
    private var mStuExamFileView: SimpleImageFormView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.setTitleText("打印准考证")
        setupSimpleTitleView(mBinding.stvTitle)

        mBinding.eaLlExamSelect.onClick {
            mBinding.eaMpPicker.show()
        }

        mBinding.tvSubmit.onClick {
            uploadExamFile()
        }

        initObserve()
        // Passing null fills both sections with labelled rows that have empty values until data
        // arrives.
        initBasicInfo(null)
        initTableInfo(null)

        // The list is requested only when both extras are present. An extra that is present but
        // null is sent as an empty string.
        if (intent.hasExtra("project_id") && intent.hasExtra("student_id")) {
            mViewModel.getStuExamList(
                intent.getStringExtra("project_id") ?: "",
                intent.getStringExtra("student_id") ?: ""
            )
        }
    }

    private fun initObserve() {
        initLiveData(mViewModel.loadingLD)

        mViewModel.examListLD.observe(this) {
            if (it.isNotEmpty()) {
                mCurrentStuExamList.clear()
                mCurrentStuExamList.addAll(it)
                initPicker()
            } else {
                // With an empty result the selector is hidden and the placeholder rows stay on
                // screen.
                mBinding.eaLlExamSelect.visibility = View.GONE
            }
        }

        mViewModel.examFileUpdateLD.observe(this) {
            if (it.isSuccess && it.data != null) {
                showToast("上传成功")
                mBinding.flBottomAction.visibility = View.GONE

                // Writing the url into the cached entry means choosing that exam again shows the
                // uploaded image and its upload rows.
                for (i in 0 until mCurrentStuExamList.size) {
                    if (mCurrentStuExamList[i].id == it.data!!.id) {
                        mCurrentStuExamList[i].admission_card_url = it.data!!.url
                    }
                }
            } else {
                showToast(it.errToastMsg)
            }
        }
    }

    private fun initPicker() {
        // Each picker item's id is its index in mCurrentStuExamList
        val pickerData = arrayListOf<IMenuPickerData>()
        for (i in 0 until mCurrentStuExamList.size) {
            pickerData.add(
                MenuPickerEntity(
                    i.toString(),
                    mCurrentStuExamList[i].exam_year + "年报考",
                    false
                )
            )
        }

        mBinding.eaMpPicker.setPickerData(pickerData, false)
        mBinding.eaMpPicker.setOnMenuPickerListener { data ->
            mBinding.eaTvExamName.text = data[0].name
            // The id is parsed back into a list index, so id "2" redraws both sections with the
            // third entry. Only the first selected item is used.
            initBasicInfo(mCurrentStuExamList[data[0].id.toInt()])
            initTableInfo(mCurrentStuExamList[data[0].id.toInt()])
        }

        // Safe to index 0 because the observer calls initPicker only for a non-empty list.
        initBasicInfo(mCurrentStuExamList[0])
        initTableInfo(mCurrentStuExamList[0])
    }

    private fun initBasicInfo(stuExam: StuExamEntity?) {
        mBinding.eaTvExamName.text = if (stuExam != null) {
            stuExam.exam_year + "年报考"
        } else {
            "请选择"
        }

        val data = arrayListOf<CommEntity>()
        var isEnroll = ""
        if (stuExam != null) {
            // The time range is shown as "start~end" only when both ends are present. Otherwise
            // the row is still added with an empty value, so the row count stays at five.
            if (stuExam.card_start_time.isNotEmptyy() && stuExam.card_end_time.isNotEmptyy()) {
                data.add(
                    CommEntity(
                        "打印时间：",
                        stuExam.card_start_time + "~" + stuExam.card_end_time
                    )
                )
            } else {
                data.add(CommEntity("打印时间：", ""))
            }

            // Any other status code leaves the value empty.
            when (stuExam.enroll_status) {
                "1" -> isEnroll = "是"
                "2" -> isEnroll = "否"
                "3" -> isEnroll = "否 弃考"
            }

            data.add(CommEntity("是否已报名：", isEnroll))
            data.add(CommEntity("打印地址：", stuExam.enroll_url))
            data.add(CommEntity("报名账号：", stuExam.enroll_account))
            data.add(CommEntity("账号密码：", stuExam.enroll_password))
        } else {
            data.add(CommEntity("打印时间：", ""))
            data.add(CommEntity("是否已报名：", ""))
            data.add(CommEntity("打印地址：", ""))
            data.add(CommEntity("报名账号：", ""))
            data.add(CommEntity("账号密码：", ""))
        }

        addSimpleItemView(data, mBinding.eaLlBasicInfo)
    }

    private fun initTableInfo(stuExam: StuExamEntity?) {
        mBinding.eaTvTableName.text = "打印表"

        val data = arrayListOf<CommEntity>()
        // Uploader rows are filled only once a ticket url exists. The modifier and modified time
        // are preferred, and the creator and created time are the fallback.
        if (stuExam != null && stuExam.admission_card_url.isNotEmptyy()) {
            if (stuExam.modifier_name.isNotEmptyy()) {
                data.add(CommEntity("上传人：", stuExam.modifier_name))
            } else {
                data.add(CommEntity("上传人：", stuExam.creator_name))
            }

            if (stuExam.modified.isNotEmptyy()) {
                data.add(CommEntity("上传时间：", stuExam.modified))
            } else {
                data.add(CommEntity("上传时间：", stuExam.created))
            }
        } else {
            data.add(CommEntity("上传人：", ""))
            data.add(CommEntity("上传时间：", ""))
        }

        // This clears the container first, so the image form added below always ends up after the
        // two rows. With a null exam no form is added.
        addSimpleItemView(data, mBinding.eaLlExamTable)

        if (stuExam != null) {
            mStuExamFileView = SimpleImageFormView(this).apply {
                // The exam id travels on the view's tag so that uploadExamFile can read it later.
                tag = stuExam.id
                setFormKeyVisible(false)
                setSplitLineVisible(false)

                if (stuExam.admission_card_url.isNotEmptyy()) {
                    setFormDetail(stuExam.admission_card_url)
                }

                setOnImageSelectListener { _, selectType, maxSelectCount ->
                    this@PrintExamTicketActivity.openCameraOrGallery(selectType, maxSelectCount) {
                        // The submit bar is shown only for a non-empty pick, but the result is
                        // handed to the form either way.
                        if (!it.isNullOrEmpty()) {
                            mBinding.flBottomAction.visibility = View.VISIBLE
                        }
                        mStuExamFileView?.setSelectedImage(it)
                    }
                }
            }

            mBinding.eaLlExamTable.addView(mStuExamFileView)
        }
    }

    private fun uploadExamFile() {
        // Nothing happens without a form or a chosen file. Only the first file's path is sent, and
        // loading is shown before the request.
        if (mStuExamFileView != null) {
            val uploadFileList = mStuExamFileView!!.getUploadFileList()
            if (uploadFileList.isNotEmpty()) {
                showLoading()
                mViewModel.editStuExamCardUrl(
                    mStuExamFileView!!.tag.toString(),
                    uploadFileList[0].getRealPath()
                )
            }
        }
    }

    private fun addSimpleItemView(data: List<CommEntity>, container: LinearLayout) {
        // Removing the old rows makes a redraw replace them instead of appending.
        container.removeAllViews()

        for (i in data.indices) {
            LayoutInflater.from(this).inflate(R.layout.item_sign_service_basic_info, null).let {
                it.findViewById<TextView>(R.id.ssbi_tv_key).text = data[i].key
                it.findViewById<TextView>(R.id.ssbi_tv_value).text =
                    data[i].value.nullOrDefValue()
                container.addView(it)
            }
        }
    }

}
