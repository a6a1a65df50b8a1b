/*
 * Builds a form of extra lead fields from field definitions supplied by the view model, fills it
 * with saved values when editing, and submits it. lazyLoadData shows loading, registers the
 * observers and requests the definitions; the definitions observer adds one form view per field,
 * then requests saved values if editStudentId is set, and setDetailInfo copies them onto the
 * views. addClue uploads any FormImageView files first; the upload observer stores the returned
 * object keys and calls realAddClue, which builds the JSON payload and calls update or add
 * depending on editStudentId. Picker and media results go to the view whose formViewId matches.
 */
package com.garlalia.merchant.view.clue.add

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import com.garlalia.base_core.util.printErr
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.clue.ClueAddVM
import com.garlalia.merchant.widget.form.FormImageView
import com.garlalia.merchant.widget.form.IFormView
import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.garlalia.merchant.widget.form.entity.FormFileEntity
import com.garlalia.merchant.widget.form.picker.PickerEntity
import com.luck.picture.lib.entity.LocalMedia

import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(BaseClueAddFragment::class)
class ClueAddExtFragment(
    var vm: ClueAddVM,
    var editStudentId: String,
    var iClueAddCoordinator: IClueAddCoordinator
) : Hilt_ClueAddExtFragment() {
    /**
     * Container that receives the generated form views; assigned in initView and must exist before
     * the field definitions arrive.
     */
    private lateinit var mCaaLlContent: LinearLayout

    @Inject
    lateinit var mCityUtil: CityUtil

    /**
     * Form views in field order; shared by prefill, upload, submit and result routing, which all
     * find views by walking this list.
     */
    private val mFormViewList: MutableList<IFormView> = ArrayList()
    /**
     * Saved extra-info records; only the first entry is read, both for prefill and for the record
     * id sent on submit.
     */
    private var mClueDetailInfoList: MutableList<ClueStuEntity> = ArrayList()
    override fun getLayoutResId(): Int {
        return R.layout.layout_clue_add_simple
    }

    override fun initView(view: View) {
        mCaaLlContent = view.findViewById(R.id.caa_ll_content)
    }

    override fun lazyLoadData() {
        (activity as ClueAddActivity).showLoading()
        // Observers are registered before the field request is issued.
        setupVM()
        vm.getCustFieldExt()
    }

    private fun setupVM() {
        vm.custFieldExtList.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            // Deleted fields get no view; system fields take system_field_name as their id, so the
            // view is keyed by that name instead of the server id.
            if (!it.isNullOrEmpty()) {
                val tempList: List<CustomFormEntity> = it
                for (i in tempList.indices) {
                    if (!tempList[i].isDelete) {
                        if (tempList[i].isSystem) {
                            tempList[i].id = tempList[i].system_field_name
                        }
                        addView(tempList[i], mCaaLlContent, mFormViewList)
                    }
                }
                // Saved values are requested only after every view exists, because setDetailInfo
                // fills views by walking mFormViewList.
                if (editStudentId.isNotEmptyy()) {
                    vm.getClueExtInfo(editStudentId)
                }
            }
        }
        vm.addClueExtInfo.observe(this) { response: SimpleApiResponse ->
            (activity as ClueAddActivity).hideLoading()
            if (response.isSuccess) {
                showToast("其他信息添加成功")
                // Success is reported with a null id.
                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            } else {
                showToast(response.errmsg)
            }
        }
        vm.clueExtInfo.observe(
            this
        ) { response ->
            (activity as ClueAddActivity).hideLoading()
            if (response.isSuccess) {
                if (!response.data.isNullOrEmpty()) {
                    // The data is cast to ClueStuEntity without a check, and records are appended
                    // rather than replacing earlier ones.
                    mClueDetailInfoList.addAll(response.data as Collection<ClueStuEntity>)
                    setDetailInfo()
                }
            } else {
                printErr(response.errmsg4log)
                showToast(response.errToastMsg)
            }
        }
        vm.updateClueExtInfo.observe(this) { response ->
            (activity as ClueAddActivity).hideLoading()
            if (response.isSuccess) {
                showToast("其他信息修改成功")
                iClueAddCoordinator.onClueDataEditSuccess("ext")
                iClueAddCoordinator.onClueItemInfoAddSuccess(null)
            } else {
                showToast(response.errmsg)
            }
        }
        // Each image view takes the uuid and object key of every upload result with the same
        // formViewId; submission then continues even when the result list is empty.
        vm.uploadFileResultExt.observe(this) {
            if (it.isNotEmpty()) {
                for (formView in mFormViewList) {
                    if (formView is FormImageView) {
                        for (fileResult in it) {
                            if (formView.formViewId == fileResult.formViewId) {
                                formView.setFileOssObjKey(fileResult.uuid, fileResult.ossObjKey)
                            }
                        }
                    }
                }
            }
            realAddClue()
        }
    }

    private fun setDetailInfo() {
        // Only the first saved record supplies values.
        val xxAccountPassword = mClueDetailInfoList[0]
        for (formView in mFormViewList) {
            val formEntity = formView.customFormEntity
            if (formEntity.isSystem) {
                // Only xx_account and xx_password are filled among system fields; any other system
                // field stays blank.
                when (formEntity.system_field_name) {
                    "xx_account" ->
                        formView.setFormDetail(xxAccountPassword.xx_account, "")
                    "xx_password" ->
                        formView.setFormDetail(xxAccountPassword.xx_password, "")
                }
            } else {
                //解析自定义字段
                val formList = xxAccountPassword.custom_field
                if (!formList.isNullOrEmpty()) {
                    for (i in formList!!.indices) {
                        // Custom fields are matched by id; if several entries share an id, each is
                        // applied and the last one wins.
                        if (formEntity.id == formList[i].field?.id) {
                            val formDetailDataValueName: String? = formList[i].data?.value_name
                            val formDetailDataValue: Any? = formList[i].data?.value
                            // A value is set when either the display name is non-empty or the raw
                            // value is non-null; slashes in the name become " , ", so "A/B" is
                            // shown as "A , B".
                            if (formDetailDataValueName.isNotEmptyy() || formDetailDataValue != null) {
                                formView.setFormDetail(
                                    formDetailDataValueName?.replace("/", " , "),
                                    formDetailDataValue
                                )
                            }
                        }

                    }
                }
            }
        }
    }

    override fun addClue() {
        // Submission needs either a lead created earlier in this flow (mCurrentStudentId) or an
        // edit target.
        if (mCurrentStudentId.isEmptyy() && editStudentId.isEmptyy()) {
            showToast("请先添加基础信息")
            return
        }
        (activity as ClueAddActivity).showLoading()
        val list: MutableList<FormFileEntity> = ArrayList()
        for (formView in mFormViewList) {
            if (formView is FormImageView) {
                val formViewListTemp = formView.uploadFileList
                list.addAll(formViewListTemp)
            }
        }
        // When files are present, submission continues in the uploadFileResultExt observer;
        // otherwise it goes straight to realAddClue.
        if (list.size > 0) {
            vm.uploadFileExt(list)
        } else {
            realAddClue()
        }
    }

    private fun realAddClue() {
        val stuInfoJO = JSONArray()
        val stuBaseInfoDetailJO = JSONObject()
        val extJO = JSONObject()

        val size = mClueDetailInfoList.size
        // When a saved record exists, its id is sent inside system_field so that record is
        // targeted.
        if (size > 0) {
            if (
                    mClueDetailInfoList[0].id
                .isNotEmptyy()

            ) {
                stuBaseInfoDetailJO.put("id", mClueDetailInfoList[0].id)
            }
        }
        for (formView in mFormViewList) {
            val formData = formView.formData
            if (formData != null) {
                // Each field with data is merged into the system or custom object by
                // putReqJsonData.
                putReqJsonData(formData, stuBaseInfoDetailJO, extJO)
            } else {
                // required fields are only enforced when adding, not when editing
                if (editStudentId.isEmptyy()) {
                    // The first missing required field stops submission, shows that field's
                    // message and hides the loading indicator.
                    if (formView.fieldRequiredInfo!!.isRequired) {
                        val msg = formView.fieldRequiredInfo!!.errmsg
                        showToast(msg)
                        (activity as ClueAddActivity).hideLoading()
                        return
                    }
                }
            }
        }
        // If no field produced data, nothing is sent.
        if (!stuBaseInfoDetailJO.keys().hasNext() && !extJO.keys().hasNext()) {
            showToast("请先填写相关数据")
            (activity as ClueAddActivity).hideLoading()
            return
        }
        // The payload is a one-element array: [{"system_field":{...},"custom_field":{...}}].
        val jo = JSONObject()
        jo.put("system_field", stuBaseInfoDetailJO)
        jo.put("custom_field", extJO)
        stuInfoJO.put(jo)
        if (stuInfoJO.length() > 0) {
            // Editing sends the data to updateClueExtInfo keyed by editStudentId; otherwise it
            // goes to addClueExtInfo under mCurrentStudentId.
            if (editStudentId.isNotEmptyy()) {

                vm.updateClueExtInfo(editStudentId, stuInfoJO)
            } else {
                vm.addClueExtInfo(mCurrentStudentId, stuInfoJO)
            }
        } else {
            (activity as ClueAddActivity).hideLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val selectList = data.data
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Picker results carry the target formViewId and the selected PickerEntity list; only
            // the first view with that id receives them.
            if (data != null) {
                val id = data.getStringExtra("formViewId")
                val result =
                    data.getParcelableArrayListExtra<PickerEntity>("list")
                if (id.isNotEmptyy()) {
                    for (i in mFormViewList.indices) {
                        if (mFormViewList[i].formViewId == id) {
                            mFormViewList[i].setSelectedEntity(result)
                            break
                        }
                    }
                }
            }
        }
    }

    override fun getCityUtil(): CityUtil = mCityUtil

    override fun onLocalMediaResultCallback(formViewId: String, result: List<LocalMedia>?) {
        // Unlike the picker path, the loop does not stop at the first match, so every view with
        // this formViewId gets the media list.
        for (i in mFormViewList.indices) {
            if (mFormViewList[i].formViewId == formViewId) {

                mFormViewList[i].setSelectedImage(result)
            }
        }
    }

}
