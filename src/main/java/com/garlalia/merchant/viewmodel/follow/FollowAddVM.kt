/*
 * Backs a follow-up record screen: it loads one follow record, a clue's contact list and the
 * follow-mode options, and saves a record as a new one or as an edit. Each method passes a request
 * block, a failure block and an empty third block to launchHttp from BaseViewModel. Results reach
 * the screen only through the four LiveData fields. Failures are posted to the same field as
 * successes, so each observer handles both outcomes.
 */
package com.garlalia.merchant.viewmodel.follow

import androidx.lifecycle.MutableLiveData

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.CommEntity
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.util.toSimpleApiResponse

import org.json.JSONArray
import org.json.JSONObject

import javax.inject.Inject

class FollowAddVM @Inject constructor(
    private val apiService: ApiService
) : BaseViewModel() {

    /**
     * postValue is used throughout so these fields can be set off the main thread; if several
     * values arrive before delivery, observers see only the latest.
     */
    val visitInfo = MutableLiveData<ApiResponse<VisitInfoEntity>>()
    val addOrEditResult = MutableLiveData<SimpleApiResponse>()
    val followType = MutableLiveData<List<CommEntity>>()
    val contactList = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()

    fun getVisitInfo(id: String) {
        launchHttp({
            val response = apiService.getStudentFollowInfo(id)
            visitInfo.postValue(response)
        }, {
            visitInfo.postValue((it.toApiResponse()))
        },{

        })
    }
//    follow_type  跟进类型
//     contact_id 对方id
//    contact_type  对方类型
//    follow_mode_id  跟进方式分类
//    content  跟进内容
//    result  跟进结果
//    next_follow_date  下次约访时间
//    next_follow_content 约访跟进内容
//    clue_status 线索状态
    fun addOrEditVisitInfo(info: VisitInfoEntity) {
        launchHttp({
            // When isNotEmptyy reports no id, the record is created; otherwise the same fields are
            // sent to the edit call together with that id.
            if (!info.id.isNotEmptyy()) {
                // Contact type is "1" when the contact is the student, else "2": student_id "15"
                // with contact_id "15" gives "1", and contact_id "22" gives "2".
                val type = if (info.student_id==info.contact_id)"1" else "2"
                val response = apiService.addStudentFollowInfo(
                    info.student_id,
                    info.follow_type,
                    info.follow_mode_id,
                    info.contact_id,
                    type,
                    info.content,
                    info.result,
                    info.next_follow_date,
                    info.next_follow_content,
                    info.clue_status
                )
                addOrEditResult.postValue((response))
            } else {
                // Repeats the add branch's rule, so both branches derive the contact type the same
                // way.
                val type2 = if (info.student_id==info.contact_id)"1" else "2"
                val response = apiService.editStudentFollowInfo(
                    info.id,
                    info.student_id,
                    info.follow_type,
                    info.follow_mode_id,
                    info.contact_id,
                    type2,
                    info.content,
                    info.result,
                    info.next_follow_date,
                    info.next_follow_content,
                    info.clue_status
                )
                addOrEditResult.postValue((response))
            }
        }, {
            // A failed add or edit is converted and posted to the same field as a successful one.
            addOrEditResult.postValue((it.toSimpleApiResponse()))
        },{

        })
    }

    fun getContactList(id: String) {
        launchHttp({
            val response = apiService.getClueContactInfo(id)
            contactList.postValue((response))
        }, {
            contactList.postValue((it.toApiResponse()))
        },{

        })
    }

    fun getFollowType_2() {
        // The request body is {"classify_code":["follow_mode"]}, wrapped by toRequestBodyWithTMS.
        launchHttp({
            val jsonArray = JSONArray()
            jsonArray.put("follow_mode") // 添加第一个元素
            val js = JSONObject()
            js.put("classify_code", jsonArray)
            val body = js.toRequestBodyWithTMS()
            val response = apiService.getMerchantClassifyListByCode(body)
            // The body is read as raw text and parsed by hand, expecting
            // {"status":true,"data":{"follow_mode":[{"id":..,"name":..}]}}.
            val res = response.string()
            val jsonRes = JSONObject(res)
            val list = mutableListOf<CommEntity>()
            // A false or missing status, absent data or key, or an empty array all post an empty
            // list rather than a failure. Null entries are skipped, and optString turns a missing
            // id or name into "".
            if (jsonRes.optBoolean("status", false)) {
                val data = jsonRes.optJSONObject("data")
                if (data != null && data.has("follow_mode")) {
                    val studentResearchMode = data.optJSONArray("follow_mode")
                    if (studentResearchMode != null && studentResearchMode.length() > 0) {
                        for (i in 0 until studentResearchMode.length()) {
                            val researchMode = studentResearchMode.optJSONObject(i)
                            if (null != researchMode) {
                                val id = researchMode.optString("id")
                                val name = researchMode.optString("name")
                                list.add(CommEntity(id, name))
                            }
                        }
                    }
                }
            }
            followType.postValue(list)
        }, {
            // A failed call also posts an empty list, so observers cannot tell it apart from
            // having no options.
            followType.postValue(mutableListOf())
        },{

        })
    }
}
