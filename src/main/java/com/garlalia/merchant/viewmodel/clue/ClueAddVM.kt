/*
 * Backs a form that adds or edits a clue, split into five sections: basic, education, work,
 * contact and extension. For each section it loads field definitions and dictionary data, submits
 * add, update and delete requests, and uploads attached files. Each result is posted to a
 * MutableLiveData field for the UI to observe. Network calls go through launchHttp with three
 * blocks: a request block, an error block and a no-op third block. Many request bodies are built
 * by helper functions that receive this view model. File uploads run one at a time through
 * ossOpenAPI, and the uploadIndex, uploadFileList and uploadFileResultList fields are shared
 * across the whole chain of uploads.
 */
@file:OptIn(InternalCoroutinesApi::class)

package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.garlalia.base_core.util.printErr
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueInfoDeleteItemEntity
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.ClassifyDataRepository
import com.garlalia.merchant.data.repository.ClueRepository
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.util.toSimpleApiResponse
import com.garlalia.merchant.viewmodel.clue.getClueBasicInfo as loadClueBasicInfo
import com.garlalia.merchant.viewmodel.clue.getClueContactInfo as loadClueContactInfo
import com.garlalia.merchant.viewmodel.clue.getClueEduInfo as loadClueEduInfo
import com.garlalia.merchant.viewmodel.clue.getClueExtInfo as loadClueExtInfo
import com.garlalia.merchant.widget.form.entity.CustomFormEntity
import com.garlalia.merchant.widget.form.entity.FormFileEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The four collaborators are supplied by injection; apiService and clueRepository are internal, so
 * helpers that receive this view model can use them.
 */
class ClueAddVM @Inject constructor(
    internal val apiService: ApiService,
    private val ossOpenAPI: OSSOpenAPI,
    internal val clueRepository: ClueRepository,
    private val classifyDataRepository: ClassifyDataRepository
) : BaseViewModel() {

    /**
     * Used only in getCustFieldByCode, to turn each field's JSON object into a CustomFormEntity.
     */
    private val gson = Gson()
    /**
     * 后台自定义字段列表
     */
    val custFieldBasicList = MutableLiveData<List<CustomFormEntity>>()
    /**
     * There is one list per section, each filled by getCustFieldByCode with its own group code.
     */
    val custFieldEduList = MutableLiveData<List<CustomFormEntity>>()
    val custFieldWorkList = MutableLiveData<List<CustomFormEntity>>()
    val custFieldContactList = MutableLiveData<List<CustomFormEntity>>()
    val custFieldExtList = MutableLiveData<List<CustomFormEntity>>()

    /**
     * 从控制台获取系统数据
     */
    val businessProject = MutableLiveData<JSONArray>()
    val crimeType = MutableLiveData<JSONArray>()

    /**
     * 获取商户自定义数据字典相关数据
     */
    // 基本信息 custom field
    val custFieldSourceBasic = MutableLiveData<JSONObject>()
    // 教育经历 custom field
    val custFieldSourceEdu = MutableLiveData<JSONObject>()
    // 工作经历 custom field
    val custFieldSourceWork = MutableLiveData<JSONObject>()
    // 联系人 custom field
    val custFieldSourceContact = MutableLiveData<JSONObject>()
    // 扩展信息 custom field
    val custFieldSourceExt = MutableLiveData<JSONObject>()
    // 基本信息 system field
    val sysFieldSourceBasic = MutableLiveData<JSONObject>()
    // 教育经历 system field
    val sysFieldSourceEdu = MutableLiveData<JSONObject>()
    // 工作经历 system field
    val sysFieldSourceWork = MutableLiveData<JSONObject>()
    // 联系人 system field
    val sysFieldSourceContact = MutableLiveData<JSONObject>()
    // 扩展信息 system field
    val sysFieldSourceExt = MutableLiveData<JSONObject>()

    /**
     * 添加、更新线索相关
     */
    // 添加线索基础信息
    val addClueBasicInfo = MutableLiveData<ApiResponse<String>>()
    // 添加线索教育经历信息
    val addClueEduInfo = MutableLiveData<SimpleApiResponse>()
    // 添加线索工作经历信息
    val addClueWorkInfo = MutableLiveData<SimpleApiResponse>()
    // 添加线索联系人信息
    val addClueContactInfo = MutableLiveData<SimpleApiResponse>()
    // 添加线索扩展字段信息
    val addClueExtInfo = MutableLiveData<SimpleApiResponse>()

    // 获取线索基础信息
    val clueBasicInfo = MutableLiveData<ApiResponse<ClueStuEntity>>()
    // 获取线索教育经历信息
    val clueEduInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    // 获取线索工作经历信息
    val clueWorkInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    // 获取线索联系人信息
    val clueContactInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    // 获取线索扩展字段信息
    val clueExtInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()


    // 更新线索基础信息
    val updateClueBasicInfo = MutableLiveData<SimpleApiResponse>()
    // 更新线索教育经历信息
    val updateClueEduInfo = MutableLiveData<SimpleApiResponse>()
    // 更新线索工作经历信息
    val updateClueWorkInfo = MutableLiveData<SimpleApiResponse>()
    // 更新线索联系人信息
    val updateClueContactInfo = MutableLiveData<SimpleApiResponse>()
    // 更新线索扩展字段信息
    val updateClueExtInfo = MutableLiveData<SimpleApiResponse>()

    // 删除线索教育经历信息
    val deleteClueEduInfo = MutableLiveData<ClueInfoDeleteItemEntity>()
    // 删除线索工作经历信息
    val deleteClueWorkInfo = MutableLiveData<ClueInfoDeleteItemEntity>()
    // 删除线索联系人信息
    val deleteClueContactInfo = MutableLiveData<ClueInfoDeleteItemEntity>()

    /**
     * 上传文件相关
     */
    val uploadFileResultBasic = MutableLiveData<List<FormFileEntity>>()
    /**
     * Each section has its own result LiveData, but all of them share the single upload chain
     * below, and each receives the whole result list once the last file of a batch is done.
     */
    val uploadFileResultEdu = MutableLiveData<List<FormFileEntity>>()
    val uploadFileResultWork = MutableLiveData<List<FormFileEntity>>()
    val uploadFileResultContact = MutableLiveData<List<FormFileEntity>>()
    val uploadFileResultExt = MutableLiveData<List<FormFileEntity>>()

    /**
     * Position in uploadFileList of the file currently uploading; uploadFile resets it to 0 and
     * only uploadNext advances it.
     */
    private var uploadIndex = 0
    /**
     * The batch currently being uploaded; every uploadFile call clears it and refills it from the
     * caller's list, whichever section the call is for.
     */
    private val uploadFileList = mutableListOf<FormFileEntity>()
    /**
     * Internal so that code holding this view model, such as the upload callback, can add results;
     * uploadNext posts this list when the chain ends.
     */
    internal val uploadFileResultList = mutableListOf<FormFileEntity>()

    /**
     * 逻辑实现区
     */
    // 开始分多个文件上传
    fun uploadFileBasic(list: List<FormFileEntity>) {
        // The five wrappers differ only in which section's LiveData receives the finished list.
        uploadFile(list, uploadFileResultBasic)
    }
    fun uploadFileEdu(list: List<FormFileEntity>) {
        uploadFile(list, uploadFileResultEdu)
    }
    fun uploadFileWork(list: List<FormFileEntity>) {
        uploadFile(list, uploadFileResultWork)
    }
    fun uploadFileContact(list: List<FormFileEntity>) {
        uploadFile(list, uploadFileResultContact)
    }
    fun uploadFileExt(list: List<FormFileEntity>) {
        uploadFile(list, uploadFileResultExt)
    }
    /**
     * The list must hold at least one file, because index 0 is read directly without a size check.
     */
    private fun uploadFile(list: List<FormFileEntity>, liveData: MutableLiveData<List<FormFileEntity>>) {
        uploadFileList.clear()
        uploadFileResultList.clear()
        uploadFileList.addAll(list)

        // 重置
        uploadIndex = 0
        // Only the first file is started here; each later file is started from uploadNext.
        realUploadFile(uploadFileList[uploadIndex], liveData)
    }

    /**
     * With three files, index 0 moves to 1 and then 2; at index 2, which equals size minus 1, the
     * results are posted instead of starting another upload.
     */
    internal fun uploadNext(liveData: MutableLiveData<List<FormFileEntity>>) {
        if (uploadIndex == uploadFileList.size - 1) {
            // 上传完成
            liveData.postValue(uploadFileResultList)
        } else {
            uploadIndex++
            realUploadFile(uploadFileList[uploadIndex], liveData)
        }
    }

    private fun realUploadFile(entity: FormFileEntity, liveData: MutableLiveData<List<FormFileEntity>>) {
        // The callback is bound to this entity, this view model and the section's LiveData, which
        // gives it what it needs to record a result and call the internal uploadNext.
        ossOpenAPI.ossUpload(entity.uuid, entity.realPath, RealUploadFileCallback(entity, this, liveData))
    }

    // 获取商户自定义表单字段【基本信息】
    fun getCustFieldBasic() {
        // Each section fetches its field definitions with its own fixed group code.
        getCustFieldByCode(custFieldBasicList, "merchant_student")
    }

    fun getCustFieldEdu() {
        getCustFieldByCode(custFieldEduList, "merchant_student_education")
    }

    fun getCustFieldWork() {
        getCustFieldByCode(custFieldWorkList, "merchant_student_work")
    }

    fun getCustFieldContact() {
        getCustFieldByCode(custFieldContactList, "merchant_student_contacts")
    }

    fun getCustFieldExt() {
        getCustFieldByCode(custFieldExtList, "merchant_student_extinfo")
    }

    private fun getCustFieldByCode(liveData: MutableLiveData<List<CustomFormEntity>>, groupCode: String) {
        // The whole response body is parsed as raw JSON rather than as a typed response.
        launchHttp({
            val responseBody = apiService.getMerchantCustomFieldByGroupCode(groupCode)
            val json = JSONObject(responseBody.string())
            val dataList = mutableListOf<CustomFormEntity>()
            // A missing or false status skips parsing, and an empty list is posted.
            if (json.optBoolean("status", false)) {
                json.optJSONArray("data")?.let {
                    if (it.length() > 0) {
                        for (i in 0 until it.length()) {
                            val jo = it.optJSONObject(i)
                            val beanJo = gson.fromJson(jo.toString(), CustomFormEntity::class.java)
                            // Only fields marked usable and not deleted are kept; for example,
                            // three entries with one deleted post a list of two.
                            if (beanJo.isUsable && !beanJo.isDelete) {
                                // 接口返回的最底层数据源
                                beanJo.dataSource = jo.optJSONArray("source")
                                dataList.add(beanJo)
                            }
                        }
                    }
                }
            }
            // Runs whatever the status was, so observers always receive a list, which may be
            // empty.
            liveData.postValue(dataList)
        }, { handleCustFieldError(it, liveData) }, { noopCustFieldAction() })
    }

    // 【基本信息】添加线索
    // 系统字段和自定义字段分别是多个键值对，需要组装成一个对象传
    fun addClueBasicInfo(systemField: JSONObject, customField: JSONObject) {
        // The request helper receives this view model to post its own result; on error, the
        // message is logged and the error is posted as an ApiResponse so the observer sees both
        // outcomes on one LiveData.
        launchHttp({ addClueBasicInfoRequest(systemField, customField, this@ClueAddVM) }, {
            printErr(it.errmsg4log)
            addClueBasicInfo.postValue(it.toApiResponse<String>())
        }, { noOpAddClueBasicInfo() })
    }

    // 【基本信息】更新线索
    // 系统字段和自定义字段分别是多个键值对，需要组装成一个对象传
    fun updateClueBasicInfo(systemField: JSONObject, customField: JSONObject) {
        // Same shape as adding, but the error is posted as a SimpleApiResponse on
        // updateClueBasicInfo.
        launchHttp({ updateClueBasicInfoBody(systemField, customField) }, {
            printErr(it.errmsg4log)
            updateClueBasicInfo.postValue(it.toSimpleApiResponse())
        }, { updateClueBasicInfoEmpty() })
    }

    // 【教育经历、工作经历、联系人、扩展字段】更新线索
    // 按system_field中是否带有id拆分为新增和更新两部分分别提交，无法保证事务
    @Throws(JSONException::class)
    private fun updateClueArrFieldInfo(liveData: MutableLiveData<SimpleApiResponse>, studentId: String, detailArr: JSONArray) {
        // Both payloads carry student_id, so each one can be sent as a complete request.
        val addObj = JSONObject().apply {
            put("student_id", studentId)
        }
        val updateObj = JSONObject().apply {
            put("student_id", studentId)
        }
        val addArr = JSONArray()
        val updateArr = JSONArray()
        // An item goes to the update payload only when its system_field has a non-empty id. For
        // example, ids "12", "" and a missing system_field send one item to update and two items
        // to add.
        for (i in 0 until detailArr.length()) {
            val item = detailArr.optJSONObject(i)
            val sysJo = item.optJSONObject("system_field")
            if (sysJo != null && sysJo.has("id") && sysJo.optString("id").isNotEmptyy()) {
                updateArr.put(item)
            } else {
                addArr.put(item)
            }
        }

        // 数组为空时不放入detail
        if (addArr.length() > 0) {
            addObj.put("detail", addArr)
        }

        if (updateArr.length() > 0) {
            updateObj.put("detail", updateArr)
        }

        // Matches on which LiveData instance was passed in; any other LiveData does nothing. Each
        // branch runs its helper on Dispatchers.IO inside viewModelScope, so the work is cancelled
        // when the view model is cleared.
        when(liveData) {
            updateClueEduInfo -> viewModelScope.launch(Dispatchers.IO) {
                updateClueEduArrFieldInfo(this, addObj, updateObj)
            }

            updateClueWorkInfo -> viewModelScope.launch(Dispatchers.IO) {
                updateClueWorkArrFieldInfo(this, addObj, updateObj)
            }

            updateClueContactInfo -> viewModelScope.launch(Dispatchers.IO) {
                // This calls the two-argument overload, not this method.
                updateClueArrFieldInfo(addObj, updateObj)
            }

            updateClueExtInfo -> viewModelScope.launch(Dispatchers.IO) {
                updateClueArrFieldInfoBody(this, addObj, updateObj)
            }

            else -> {}
        }
    }

    // 【教育经历、工作经历、联系人、扩展字段】添加线索
    private fun addClueArrFieldInfo(liveData: MutableLiveData<SimpleApiResponse>,
                                    studentId: String, fieldArr: JSONArray) {
        // The request helper gets the section's LiveData and this view model, and the error helper
        // gets the same LiveData, so success and failure both reach one observer.
        launchHttp({ addClueArrFieldInfoRequest(studentId, fieldArr, liveData, this@ClueAddVM) },
            { addClueArrFieldInfoError(it, liveData) }, { noOpAddClueArrFieldInfo() })
    }

    // 【教育经历】添加线索
    fun addClueEduInfo(studentId: String, fieldArr: JSONArray) {
        // The add wrappers only choose the target LiveData.
        addClueArrFieldInfo(addClueEduInfo, studentId, fieldArr)
    }
    // 【工作经历】添加线索
    fun addClueWorkInfo(studentId: String, fieldArr: JSONArray) {
        addClueArrFieldInfo(addClueWorkInfo, studentId, fieldArr)
    }
    // 【联系人】添加线索
    fun addClueContactInfo(studentId: String, fieldArr: JSONArray) {
        addClueArrFieldInfo(addClueContactInfo, studentId, fieldArr)
    }
    // 【扩展字段】添加线索
    fun addClueExtInfo(studentId: String, fieldArr: JSONArray) {
        addClueArrFieldInfo(addClueExtInfo, studentId, fieldArr)
    }

    // 【教育经历】更新线索
    @Throws(JSONException::class)
    fun updateClueEduInfo(studentId: String, fieldArr: JSONArray) {
        // The update wrappers can throw JSONException because building the payloads uses
        // JSONObject.put.
        updateClueArrFieldInfo(updateClueEduInfo, studentId, fieldArr)
    }
    // 【工作经历】更新线索
    @Throws(JSONException::class)
    fun updateClueWorkInfo(studentId: String, fieldArr: JSONArray) {
        updateClueArrFieldInfo(updateClueWorkInfo, studentId, fieldArr)
    }
    // 【联系人】更新线索
    @Throws(JSONException::class)
    fun updateClueContactInfo(studentId: String, fieldArr: JSONArray) {
        updateClueArrFieldInfo(updateClueContactInfo, studentId, fieldArr)
    }
    // 【扩展字段】更新线索
    @Throws(JSONException::class)
    fun updateClueExtInfo(studentId: String, fieldArr: JSONArray) {
        updateClueArrFieldInfo(updateClueExtInfo, studentId, fieldArr)
    }

    /**
     * 按照商户自定义数据字典获取最底层数据
     */
    // 商户自定义字段 【基本信息】自定义字段最底层数据
    fun getBasicFieldDataSourceFromMerchant(array: JSONArray) {
        // Fills custFieldSourceBasic from the merchant dictionary for the codes in the array.
        getFieldDataSourceFromMerchant(array, custFieldSourceBasic)
    }
    // 商户自定义字段 【教育经历】自定义字段最底层数据
    @Suppress("unused")
    fun getEduFieldDataSourceFromMerchant(array: JSONArray) {
        getFieldDataSourceFromMerchant(array, custFieldSourceEdu)
    }
    // 商户自定义字段 【工作经历】自定义字段最底层数据
    @Suppress("unused")
    fun getWorkFieldDataSourceFromMerchant(array: JSONArray) {
        getFieldDataSourceFromMerchant(array, custFieldSourceWork)
    }
    // 商户自定义字段 【联系人】自定义字段最底层数据
    @Suppress("unused")
    fun getContactFieldDataSourceFromMerchant(array: JSONArray) {
        getFieldDataSourceFromMerchant(array, custFieldSourceContact)
    }
    // 商户自定义字段 【扩展信息】自定义字段最底层数据
    fun getExtFieldDataSourceFromMerchant(array: JSONArray) {
        getFieldDataSourceFromMerchant(array, custFieldSourceExt)
    }
    // 按照商户自定义数据字典获取最底层数据
    private fun getFieldDataSourceFromMerchant(array: JSONArray, liveData: MutableLiveData<JSONObject>) = viewModelScope.launch {
        // catch handles only exceptions thrown upstream of it in the flow, and then hands them to
        // the error handler for the same LiveData; exceptions thrown inside the collector are not
        // caught by it.
        classifyDataRepository.getMerchantClassifyListByCode(array)
            .catch { handleMerchantFieldDataError(it, liveData) }
            .collect(FieldDataSourceMerchantCollector(liveData))
    }

    /**
     * 按照控制台数据字典获取最底层数据
     */
    // 控制台系统字段 【基本信息】系统字段最底层数据
    fun getBasicFieldDataSourceFromConsole(array: JSONArray) {
        // Same pattern as the merchant lookups, but reading the console dictionary into the
        // sysFieldSource fields.
        getFieldDataSourceFromConsole(array, sysFieldSourceBasic)
    }
    // 控制台系统字段 【教育经历】系统字段最底层数据
    fun getEduFieldDataSourceFromConsole(array: JSONArray) {
        getFieldDataSourceFromConsole(array, sysFieldSourceEdu)
    }
    // 控制台系统字段 【工作经历】系统字段最底层数据
    fun getWorkFieldDataSourceFromConsole(array: JSONArray) {
        getFieldDataSourceFromConsole(array, sysFieldSourceWork)
    }
    // 控制台系统字段 【联系人】系统字段最底层数据
    fun getContactFieldDataSourceFromConsole(array: JSONArray) {
        getFieldDataSourceFromConsole(array, sysFieldSourceContact)
    }
    // 控制台系统字段 【扩展信息】系统字段最底层数据
    fun getExtFieldDataSourceFromConsole(array: JSONArray) {
        getFieldDataSourceFromConsole(array, sysFieldSourceExt)
    }
    // 按照控制台数据字典获取最底层数据
    private fun getFieldDataSourceFromConsole(array: JSONArray, liveData: MutableLiveData<JSONObject>) = viewModelScope.launch {
        // As with the merchant flow, upstream errors go to the console error handler with the same
        // LiveData, and values go to the collector.
        classifyDataRepository.getConsoleClassifyListByCode(array)
            .catch { handleConsoleFieldDataError(it, liveData) }
            .collect(FieldDataSourceConsoleCollector(liveData))
    }

    /**
     * 从控制台获取业务项目和涉案类型
     */
    fun getBusinessProject_2() = viewModelScope.launch {
        // The thrown exception is dropped here; the error handler receives only this view model.
        classifyDataRepository.getBusinessProjectFromConsole()
            .catch { businessProjectError(this@ClueAddVM) }
            .collect(BusinessProjectCollector(this@ClueAddVM))
    }

    fun getCrimeType_2() = viewModelScope.launch {
        // Unlike getBusinessProject_2, the exception is passed to the error handler.
        classifyDataRepository.getCrimeTypeFromConsole()
            .catch { handleCrimeTypeError(it) }
            .collect(CrimeTypeCollector(this@ClueAddVM))
    }

    // 获取【基本信息】线索信息
    fun getClueBasicInfo(id: String?) = viewModelScope.launch {
        // The aliased import is needed because a member named getClueBasicInfo takes precedence
        // over a same-named extension, so an unaliased call would resolve to this method itself.
        loadClueBasicInfo(id)
    }
    // 获取【教育经历】线索信息
    fun getClueEduInfo(id: String?) = viewModelScope.launch {
        loadClueEduInfo(id)
    }
    // 获取【工作经历】线索信息
    fun getClueWorkInfo(id: String?) = viewModelScope.launch {
        loadClueWorkInfo(id)
    }
    // 获取【联系人】线索信息
    fun getClueContactInfo(id: String?) = viewModelScope.launch {
        loadClueContactInfo(id)
    }
    // 获取【扩展信息】线索信息
    fun getClueExtInfo(id: String?) = viewModelScope.launch {
        loadClueExtInfo(id)
    }
    // 删除【教育经历】线索信息
    fun deleteClueEduInfo(id: String, position: Int) {
        // The position is carried unchanged into ClueInfoDeleteItemEntity on both success and
        // error, so the observer knows which row the result refers to.
        launchHttp({
            val data = apiService.deleteClueEduInfo(id)
            deleteClueEduInfo.postValue(ClueInfoDeleteItemEntity(data, position))
        }, {
            deleteClueEduInfo.postValue(ClueInfoDeleteItemEntity(it.toSimpleApiResponse(), position))
        }, { noOpDeleteClueEduInfo() })
    }
    // 删除【工作经历】线索信息
    fun deleteClueWorkInfo(id: String, position: Int) {
        // Same as the education delete, but for work entries and deleteClueWorkInfo.
        launchHttp({
            val data = apiService.deleteClueWorkInfo(id)
            deleteClueWorkInfo.postValue(ClueInfoDeleteItemEntity(data, position))
        }, {
            deleteClueWorkInfo.postValue(ClueInfoDeleteItemEntity(it.toSimpleApiResponse(), position))
        }, { noOpDeleteClueWorkInfo() })
    }
    // 删除【联系人】线索信息
    fun deleteClueContactInfo(id: String, position: Int) {
        // Same as the education delete, but for contact entries and deleteClueContactInfo.
        launchHttp({
            val data = apiService.deleteClueContactInfo(id)
            deleteClueContactInfo.postValue(ClueInfoDeleteItemEntity(data, position))
        }, {
            deleteClueContactInfo.postValue(ClueInfoDeleteItemEntity(it.toSimpleApiResponse(), position))
        }, { noOpDeleteClueContactInfo() })
    }
}
