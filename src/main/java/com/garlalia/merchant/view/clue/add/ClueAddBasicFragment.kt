/*
 * Builds the basic-information step of a clue form from a server-defined field list, fills its
 * pickers with option lists, and submits it as a new record or as an edit. lazyLoadData asks the
 * view model for the field definitions. When they arrive, one form view per non-deleted field is
 * added to mCaaLlContent and recorded in mFormViewList, the shared registry that every later
 * observer scans to match results by system_field_name or form view id. Option lists are requested
 * only after the form is built, and an existing record is written into the form by setDetailInfo
 * once both the form and the record have arrived, in either order. Submitting uploads any pending
 * local images first, then realAddClue collects each view's data into the request bodies.
 */
package com.garlalia.merchant.view.clue.add

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garlalia.base_core.util.dp
import com.garlalia.merchant.R
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.util.CityUtil
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.viewmodel.clue.ClueAddVM
import com.garlalia.merchant.widget.form.FormImageView
import com.garlalia.merchant.widget.form.IFormView
import com.garlalia.merchant.widget.form.entity.FormFileEntity
import com.garlalia.merchant.widget.form.picker.PickerEntity
import com.luck.picture.lib.entity.LocalMedia

import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt injects mCityUtil through the generated Hilt_ClueAddBasicFragment base, while vm,
 * editStudentId and the coordinator come from the constructor; a non-empty editStudentId puts the
 * fragment in edit mode, which loads the record and later sends an update instead of an add.
 */
@AndroidEntryPoint(BaseClueAddFragment::class)
class ClueAddBasicFragment constructor(var vm: ClueAddVM, var editStudentId: String, var iClueAddCoordinator: IClueAddCoordinator): Hilt_ClueAddBasicFragment() {

    @Inject
    lateinit var mCityUtil: CityUtil

    /**
     * Set once the field list has produced its views; together with the next flag and
     * mCurrentClueStuEntity it gates setDetailInfo.
     */
    private var mContentHasInflateCompleted = false
    /**
     * Makes setDetailInfo write the record into the form at most once, even though both the
     * field-list observer and the record observer call it.
     */
    private var _tempCurrentHasSetDetailInfo = false
    private var mCurrentClueStuEntity: ClueStuEntity? = null
    private lateinit var mCaaLlContent: LinearLayout

    /**
     * Filled by addView in field order; the observers, addClue and the picker and image callbacks
     * all find views by scanning it, and where a loop breaks the first matching view wins.
     */
    private val mFormViewList: MutableList<IFormView> = mutableListOf()

    override fun getLayoutResId(): Int = R.layout.layout_clue_add_simple

    override fun initView(view: View) {
        mCaaLlContent = view.findViewById(R.id.caa_ll_content)
    }

    /**
     * The loading shown here is hidden by the field-list observer. setupVM runs before the
     * requests, so the observers are in place when results are posted.
     */
    override fun lazyLoadData() {
        (activity as ClueAddActivity).showLoading()

        setupVM()
        vm.getCustFieldBasic()

        // In add mode no record is fetched, so mCurrentClueStuEntity stays null and setDetailInfo
        // never fills anything.
        if (editStudentId.isNotEmptyy()) {
            vm.getClueBasicInfo(editStudentId)
        }
    }

    private fun setupVM() {
        // Loading is hidden even for a null or empty list; in that case only the bottom spacer is
        // added.
        vm.custFieldBasicList.observe(this) {
            (activity as ClueAddActivity).hideLoading()

            if (it != null && it.isNotEmpty()) {
                for(index in 0 until it.size) {
                    // Deleted fields get no view, so they are never filled, validated or
                    // submitted.
                    if (!it[index].isDelete) {
                        // System fields take system_field_name as their id, while custom fields
                        // keep the server id that setDetailInfo matches against the record's
                        // custom_field entries.
                        if (it[index].isSystem) {
                            it[index].id = it[index].system_field_name
                        }
                        addView(it[index] , mCaaLlContent, mFormViewList)
                    }
                }
            }

            // 列表最下方视图
            val listBottomView = View(context)
            // Closes the list with a 15dp spacer in a fixed colour.
            listBottomView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(15).toInt())
            listBottomView.setBackgroundColor(0xFFF3F4F9.toInt())
            mCaaLlContent.addView(listBottomView)

            // Option lists are requested only now, because the option observers can only attach
            // data to views already in mFormViewList; setDetailInfo is then tried in case the
            // record arrived first.
            mContentHasInflateCompleted = true
            getSysFieldSource()
            setDetailInfo()
        }

        // Only the first view whose system field is project_id gets the list; a null or empty
        // result leaves the picker untouched.
        vm.businessProject.observe(this) {
            if (it != null && it.length() > 0) {
                for (index in 0 until mFormViewList.size) {
                    val entity = mFormViewList[index].customFormEntity
                    if (entity != null && entity.system_field_name.isNotEmptyy() && entity.system_field_name == "project_id") {
                        mFormViewList[index].setPickerDataSource(it)
                        break
                    }
                }
            }
        }

        vm.crimeType.observe(this) {
            if (it != null && it.length() > 0) {
                for (index in 0 until mFormViewList.size) {
                    val entity = mFormViewList[index].customFormEntity
                    if (entity != null && entity.system_field_name.isNotEmptyy() && entity.system_field_name == "crime_type") {
                        mFormViewList[index].setPickerDataSource(it)
                        break
                    }
                }
            }
        }

        // Both lists arrive in one object, and if either is non-empty every matching view is given
        // its array, which may be null. For example, with three data_source items and no
        // customer_type key, source_id views get the three items and customer_type_id views get
        // null.
        vm.custFieldSourceBasic.observe(this) {
            if (it != null) {
                val dataSource = it.optJSONArray("data_source")
                val customerType = it.optJSONArray("customer_type")

                if (dataSource != null && dataSource.length() > 0 || customerType != null && customerType.length() > 0) {
                    for (index in 0 until mFormViewList.size) {
                        val entity = mFormViewList[index].customFormEntity
                        if (entity != null && entity.system_field_name.isNotEmptyy()) {
                            if (entity.system_field_name == "source_id") {
                                mFormViewList[index].setPickerDataSource(dataSource)
                            } else if (entity.system_field_name == "customer_type_id") {
                                mFormViewList[index].setPickerDataSource(customerType)
                            }
                        }
                    }
                }
            }
        }

        // Same pattern for the console-side lists; views with any other system name fall through
        // the when and are skipped.
        vm.sysFieldSourceBasic.observe(this) {
            if (it != null) {
                val country = it.optJSONArray("country")
                val workYears = it.optJSONArray("work_years")
                val credentialsType = it.optJSONArray("credentials_type")

                if (country != null && country.length() > 0 || workYears != null && workYears.length() > 0 || credentialsType != null && credentialsType.length() > 0) {
                    for (index in 0 until mFormViewList.size) {
                        val entity = mFormViewList[index].customFormEntity
                        if (entity != null && entity.system_field_name.isNotEmptyy()) {
                            when (entity.system_field_name) {
                                "work_years_id" -> mFormViewList[index].setPickerDataSource(workYears)
                                "country_id" -> mFormViewList[index].setPickerDataSource(country)
                                "credentials_type_id" -> mFormViewList[index].setPickerDataSource(credentialsType)
                            }
                        }
                    }
                }
            }
        }

        // A non-empty data is kept as the current student id, and data is passed to the
        // coordinator whether or not it is empty.
        vm.addClueBasicInfo.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            if (it.isSuccess) {
                if (it.data.isNotEmptyy()) {
                    mCurrentStudentId = it.data.toString()
                }

                showToast("基础信息添加成功")
                iClueAddCoordinator.onClueItemInfoAddSuccess(it.data)
            } else {
                showToast(it.errmsg)
            }
        }

        // An edit success reports the "basic" section as edited, then signals step completion with
        // an empty id.
        vm.updateClueBasicInfo.observe(this) {
            (activity as ClueAddActivity).hideLoading()
            if (it.isSuccess) {
                showToast("基础信息修改成功")
                iClueAddCoordinator.onClueDataEditSuccess("basic")
                iClueAddCoordinator.onClueItemInfoAddSuccess("")
            } else {
                showToast(it.errmsg)
            }
        }

        // A failed result is ignored and the form stays unfilled; on success, setDetailInfo waits
        // until the form is built if it isn't yet.
        vm.clueBasicInfo.observe(this) {
            if (it.isSuccess) {
                mCurrentClueStuEntity = it.data
                setDetailInfo()
            }
        }

        // Each uploaded file's uuid and ossObjKey go to the image view with the same form view id.
        // Submission continues afterwards even when the result list is empty.
        vm.uploadFileResultBasic.observe(this) {
            if (it.isNotEmpty()) {
                for (index1 in 0 until mFormViewList.size) {
                    val view = mFormViewList[index1]

                    if (view is FormImageView) {
                        for (index2 in 0 until it.size) {
                            val entity = it[index2]
                            if (view.getFormViewId() == entity.formViewId) {
                                view.setFileOssObjKey(entity.uuid, entity.ossObjKey)
                            }
                        }
                    }
                }
            }

            realAddClue()
        }
    }

    /**
     * Runs only after the form is built and a record is loaded, and only once, so whichever of the
     * two observers finishes second does the filling.
     */
    private fun setDetailInfo() {
        if (!_tempCurrentHasSetDetailInfo && mContentHasInflateCompleted && mCurrentClueStuEntity != null) {
            _tempCurrentHasSetDetailInfo = true

            mFormViewList.forEach {
                // Every view here was built from a field entity, so customFormEntity is expected
                // to be set; a null would throw.
                val entity = it.customFormEntity!!
                if (entity.isSystem) {
                    // System fields map to matching record properties as display name plus id.
                    // region_id joins the province, city and district names with spaces and passes
                    // their ids as a JSON array, for example "A B C" with [1, 2, 3].
                    when (entity.system_field_name) {
                        "project_id" -> it.setFormDetail(mCurrentClueStuEntity!!.project_id_name, mCurrentClueStuEntity!!.project_id)
                        "source_id" -> it.setFormDetail(mCurrentClueStuEntity!!.source_id_name, mCurrentClueStuEntity!!.source_id)
                        "country_id" -> it.setFormDetail(mCurrentClueStuEntity!!.country_id_name, mCurrentClueStuEntity!!.country_id)
                        "realname" -> it.setFormDetail(mCurrentClueStuEntity!!.realname, "")
                        "census_register_id" -> it.setFormDetail(mCurrentClueStuEntity!!.census_register_id_name, mCurrentClueStuEntity!!.census_register_id)
                        "region_id" -> it.setFormDetail("${mCurrentClueStuEntity!!.province_id_name} ${mCurrentClueStuEntity!!.city_id_name} ${mCurrentClueStuEntity!!.district_id_name}",
                            JSONArray().apply { this.put(mCurrentClueStuEntity!!.province_id); this.put(mCurrentClueStuEntity!!.city_id); this.put(mCurrentClueStuEntity!!.district_id) })
                        "phone" -> it.setFormDetail(mCurrentClueStuEntity!!.phone, "")
                        "credentials_type_id" -> it.setFormDetail(mCurrentClueStuEntity!!.credentials_type_id_name, mCurrentClueStuEntity!!.credentials_type_id)
                        "work_years_id" -> it.setFormDetail(mCurrentClueStuEntity!!.work_years_id_name, mCurrentClueStuEntity!!.work_years_id)
                        "crime_type" -> it.setFormDetail(mCurrentClueStuEntity!!.crime_type_name, mCurrentClueStuEntity!!.crime_type)
                        "customer_type_id" -> it.setFormDetail(mCurrentClueStuEntity!!.customer_type_id_name, mCurrentClueStuEntity!!.customer_type_id)
                    }
                } else {
                    // A custom field is filled from the record entry with the same field id, and
                    // only when that entry has a display name or a value. Slashes in the name
                    // become " , ", so "a/b" shows as "a , b".
                    if (!mCurrentClueStuEntity!!.custom_field.isNullOrEmpty()) {
                        for (index2 in 0 until mCurrentClueStuEntity!!.custom_field!!.size) {
                            if (entity.id == mCurrentClueStuEntity!!.custom_field!![index2].field?.id) {
                                val dataValueName = mCurrentClueStuEntity!!.custom_field!![index2].data?.value_name
                                val dataValue = mCurrentClueStuEntity!!.custom_field!![index2].data?.value

                                if (dataValueName.isNotEmptyy() || dataValue != null) {
                                    it.setFormDetail(dataValueName?.replace("/", " , ", false), mCurrentClueStuEntity!!.custom_field!![index2].data?.value)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Merchant-side options (data_source, customer_type) and console-side options (country,
     * work_years, credentials_type) are requested by key, and their results arrive through
     * custFieldSourceBasic and sysFieldSourceBasic.
     */
    private fun getSysFieldSource() {
        val dataSourceFromMerchant = JSONArray().apply {
            put("data_source")
            put("customer_type")
        }
        vm.getBasicFieldDataSourceFromMerchant(dataSourceFromMerchant)

        val dataSourceFromConsole = JSONArray().apply {
            put("country")
            put("work_years")
            put("credentials_type")
        }
        vm.getBasicFieldDataSourceFromConsole(dataSourceFromConsole)

        vm.getBusinessProject_2()
        vm.getCrimeType_2()
    }

    /**
     * Gathers the files still to upload from every image view. If there are any, submission
     * continues in the uploadFileResultBasic observer; otherwise it goes straight to realAddClue.
     */
    override fun addClue() {
        (activity as ClueAddActivity).showLoading()

        val localUpload = mutableListOf<FormFileEntity>()
        for (index1 in 0 until mFormViewList.size) {
            val view = mFormViewList[index1]
            if (view is FormImageView) {
                val list = view.getUploadFileList()
                localUpload.addAll(list)
            }
        }

        if (localUpload.size > 0) {
            vm.uploadFileBasic(localUpload)
        } else {
            realAddClue()
        }
    }

    /**
     * Each view that returns data writes into postBody, and its files into postBodyFile, through
     * putReqJsonData.
     */
    private fun realAddClue() {
        val postBody = JSONObject()
        val postBodyFile = JSONObject()

        for (index in 0 until mFormViewList.size) {
            val view = mFormViewList[index]
            val formData = view.getFormData()
            if (formData != null) {
                putReqJsonData(formData, postBody, postBodyFile)
            } else if (editStudentId.isEmptyy()){
                if (view.getFieldRequiredInfo().isRequired) {
                    showToast(view.getFieldRequiredInfo().errmsg)
                    (activity as ClueAddActivity).hideLoading()
                    return
                }
            }
        }

        // Edit mode adds the record id to the body and sends an update rather than an add.
        if (editStudentId.isNotEmptyy()) {
            postBody.put("id", editStudentId)
            vm.updateClueBasicInfo(postBody, postBodyFile)
        } else {
            vm.addClueBasicInfo(postBody, postBodyFile)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val uri = data.data
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // Request code 2 returns a picker selection, which goes to the first view whose form
            // view id matches the returned formViewId.
            val formViewId = data.getStringExtra("formViewId")
            val list = data.getParcelableArrayListExtra<PickerEntity>("list")
            if (formViewId.isNotEmptyy()) {
                for (index in 0 until mFormViewList.size) {
                    if (mFormViewList[index].getFormViewId() == formViewId) {
                        mFormViewList[index].setSelectedEntity(list)
                        break
                    }
                }
            }
        }
    }

    override fun getCityUtil(): CityUtil = mCityUtil

    /**
     * Unlike the picker result, every view with a matching id gets the media, because this loop
     * does not stop at the first match.
     */
    override fun onLocalMediaResultCallback(formViewId: String, result: List<LocalMedia>?) {
        for (index in 0 until mFormViewList.size) {
            if (mFormViewList[index].getFormViewId() == formViewId) {
                mFormViewList[index].setSelectedImage(result)
            }
        }
    }

}
