/*
 * Shows a student's exam registration records and lets the user upload a registration form image
 * for one of them. The project_id and student_id extras drive a view-model request, and examListLD
 * fills mCurrentStuExamList. The menu picker's item ids are positions in that list, and choosing
 * one re-renders the basic-info and form sections as inflated key/value rows. For each shown
 * record, mStuExamFileView is rebuilt and tagged with the record id. Submitting sends that id and
 * the first selected file's path, and a successful result writes the returned url back into the
 * matching list entry.
 */
package com.garlalia.merchant.view.stu.project

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.garlalia.base_core.util.onClick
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

import androidx.lifecycle.ViewModelProvider
import com.garlalia.base_core.view.BaseBindingActivity

/**
 * 报考-公共界面
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class RegExamActivity : Hilt_RegExamActivity<ActivityExamCommonBinding>() {

    /**
     * Cleared and refilled on each examListLD emission; picker selections index into it, so its
     * order must match the picker data built from it.
     */
    private val mCurrentStuExamList: MutableList<StuExamEntity> by lazy { mutableListOf() }

    /**
     * Stays null until a non-null record is rendered, so submitting before then does nothing;
     * replaced on every later render.
     */
    private var mStuExamFileView: SimpleImageFormView? = null

    private val mViewModel: StuExamVM by lazy { ViewModelProvider(this)[StuExamVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding.stvTitle.setTitleText("报考")
        setupSimpleTitleView(mBinding.stvTitle)
        mBinding.eaLlExamSelect.onClick {
            mBinding.eaMpPicker.show()
        }
        mBinding.tvSubmit.onClick {
            uploadExamFile()
        }

        initObserve()
        // Both sections are rendered with null first so placeholder rows show before the request
        // returns.
        initBasicInfo(null)
        initTableInfo(null)
        // The request is sent only when both extras exist; a null extra value still falls back to
        // an empty string.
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
            // Clearing first keeps repeated emissions from stacking duplicate records.
            mCurrentStuExamList.clear()
            if (it.isNotEmpty()) {
                mCurrentStuExamList.addAll(it)
                initPicker()
            } else {
                // With no records the selector is hidden and the placeholder rows from onCreate
                // stay.
                mBinding.eaLlExamSelect.visibility = View.GONE
            }
        }
        mViewModel.examFileUpdateLD.observe(this) {
            if (it.isSuccess && it.data != null) {
                showToast("上传成功")
                mBinding.flBottomAction.visibility = View.GONE

                // The url is patched in place by id, so reselecting that record later shows the
                // uploaded form without another fetch.
                for (i in 0 until mCurrentStuExamList.size) {
                    if (mCurrentStuExamList[i].id == it.data!!.id) {
                        mCurrentStuExamList[i].enroll_form_url = it.data!!.url
                    }
                }
            } else {
                showToast(it.errToastMsg)
            }
        }
    }

    private fun initPicker() {
        val list = mutableListOf<IMenuPickerData>()
        for (i in 0 until mCurrentStuExamList.size) {
            // The id is the list position as a string, so the third record gets id "2", which the
            // listener parses back into an index.
            list.add(MenuPickerEntity(i.toString(), "${mCurrentStuExamList[i].exam_year}年报考", false))
        }
        mBinding.eaMpPicker.setPickerData(list, false)
        mBinding.eaMpPicker.setOnMenuPickerListener {
            mBinding.eaTvExamName.text = it[0].name
            // Only the first selected item is used.
            initBasicInfo(mCurrentStuExamList[it[0].id.toInt()])
            initTableInfo(mCurrentStuExamList[it[0].id.toInt()])
        }
        // The first record is shown by default once data arrives.
        initBasicInfo(mCurrentStuExamList[0])
        initTableInfo(mCurrentStuExamList[0])
    }

    /**
     * 基本信息
     */
    private fun initBasicInfo(entity: StuExamEntity?) {
        mBinding.eaTvExamName.text = entity?.let { "${it.exam_year}年报考" } ?: "请选择"
        val list = mutableListOf<CommEntity>()
        var enrollStatus = ""
        if (entity != null) {
            // An is_all_area value of "1" shows the all-areas label; otherwise the province and
            // city names are joined with no separator.
            if (entity.is_all_area == "1") {
                list.add(CommEntity("考试地域：", "所有地区"))
            } else {
                list.add(CommEntity("考试地域：", entity.province_id_name + entity.city_id_name))
            }
            list.add(CommEntity("报考时间：", "${entity.exam_year}年"))
            list.add(CommEntity("考试时间：", entity.exam_time))
            list.add(
                if (entity.enroll_start_time.isNotEmptyy() && entity.enroll_end_time.isNotEmptyy()) {
                    CommEntity(
                        "报名起止时间：",
                        "${entity.enroll_start_time}~${entity.enroll_end_time}"
                    )
                } else {
                    CommEntity("报名起止时间：", "")
                }
            )
            list.add(CommEntity("报考链接：", entity.enroll_url))
            list.add(CommEntity("报名账号：", entity.enroll_account))
            list.add(CommEntity("账号密码：", entity.enroll_password))
            // Only codes "1", "2" and "3" map to a label; any other status leaves enrollStatus
            // empty.
            when (entity.enroll_status) {
                "1" -> {
                    enrollStatus = "是"
                }

                "2" -> {
                    enrollStatus = "否"
                }

                "3" -> {
                    enrollStatus = "否 弃考"
                }
            }
            list.add(CommEntity("是否已报名：", enrollStatus))
        } else {
            list.add(CommEntity("考试地域：", ""))
            list.add(CommEntity("报考时间：", ""))
            list.add(CommEntity("考试时间：", ""))
            list.add(CommEntity("报考链接：", ""))
            list.add(CommEntity("报名账号：", ""))
            list.add(CommEntity("账号密码：", ""))
            list.add(CommEntity("是否已报名：", ""))
        }
        addSimpleItemView(list, mBinding.eaLlBasicInfo)
    }

    /**
     * 报名表
     */
    private fun initTableInfo(entity: StuExamEntity?) {
        mBinding.eaTvTableName.text = "报名表"

        val list = mutableListOf<CommEntity>()
        // Uploader and time rows are filled only once a form url exists, preferring the modifier
        // and modified time over the creator and created time.
        if (entity != null && entity.enroll_form_url.isNotEmptyy()) {
            list.add(
                if (entity.modifier_name.isNotEmptyy()) CommEntity(
                    "上传人：",
                    entity.modifier_name
                )
                else CommEntity("上传人：", entity.creator_name)
            )
            list.add(
                if (entity.modified.isNotEmptyy()) CommEntity(
                    "上传时间：",
                    entity.modified
                )
                else CommEntity("上传时间：", entity.created)
            )
        } else {
            list.add(CommEntity("上传人：", ""))
            list.add(CommEntity("上传时间：", ""))
        }

        // This clears eaLlExamTable, which also removes the previous image form view, so the new
        // view must be added after this call.
        addSimpleItemView(list, mBinding.eaLlExamTable)

        // The image upload view exists only for a real record, never for the placeholder state.
        if (entity != null) {
            mStuExamFileView = SimpleImageFormView(this).apply {
                // The tag carries the record id that uploadExamFile sends to the view model.
                tag = entity.id
                setFormKeyVisible(false)
                setSplitLineVisible(false)
                if (entity.enroll_form_url.isNotEmptyy()) {
                    setFormDetail(entity.enroll_form_url)
                }
                setOnImageSelectListener { _, selectType, limitNum ->
                    this@RegExamActivity.openCameraOrGallery(
                        selectType,
                        limitNum
                    ) {
                        if (it != null && it.isNotEmpty()) {
                            // The submit bar is revealed only when at least one image was
                            // returned.
                            mBinding.flBottomAction.visibility = View.VISIBLE
                        }
                        mStuExamFileView?.setSelectedImage(it)
                    }
                }
            }
            mBinding.eaLlExamTable.addView(mStuExamFileView)
        }
    }

    /**
     * 上传报名表
     */
    private fun uploadExamFile() {
        if (mStuExamFileView == null) {
            return
        }
        // Only the first selected file's realPath is sent, even when several are selected.
        val uploadFileList = mStuExamFileView!!.getUploadFileList()
        if (uploadFileList.isNotEmpty()) {
            showLoading()
            mViewModel.editStuExamEnrollUrl(
                mStuExamFileView!!.tag.toString(),
                uploadFileList[0].realPath
            )
        }
    }

    private fun addSimpleItemView(list: List<CommEntity>, container: LinearLayout) {
        // Every existing child is removed, so each call fully replaces the section's content.
        container.removeAllViews()
        for (i in list.indices) {
            val itemView = LayoutInflater
                .from(this).inflate(
                    R.layout.item_sign_service_basic_info,
                    null
                )
            itemView.findViewById<TextView>(R.id.ssbi_tv_key).text = list[i].key
            itemView.findViewById<TextView>(R.id.ssbi_tv_value).text = list[i].value.nullOrDefValue()
            container.addView(itemView)
        }
    }
}
