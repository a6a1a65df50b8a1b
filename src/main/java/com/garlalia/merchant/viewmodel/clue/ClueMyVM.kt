/*
 * Loads a paged list of clue entries and a list of project picker options into LiveData for the
 * screen to observe. setIsMyClue sets the flag that getClueList reads to choose between two list
 * endpoints, so call it before requesting a page. A failed list request still posts a value, built
 * from the error. A failed project load posts an empty list.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.repository.ClassifyDataRepository
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

class ClueMyVM @Inject constructor(
    private val apiService: ApiService,
    private val classifyDataRepository: ClassifyDataRepository
) : BaseViewModel() {
    /**
     * Read on every getClueList call, so changing it affects only later requests.
     */
    private var mIsMy = false

    /**
     * Observers get the same type on success and on failure, so they check the response itself
     * rather than relying on null.
     */
    val clueList = MutableLiveData<ApiResponse<PagingList<ClueStuEntity>>?>()
    val businessProject = MutableLiveData<MutableList<MenuPickerEntity>>()

    fun setIsMyClue(isMy: Boolean) {
        mIsMy = isMy
    }

    /**
     * 获取线索列表
     */
    fun getClueList(
        index: Int, start: String, end: String,
        project_id: JSONArray
    ) {
        launchHttp({
            val data = JSONObject()
            // Both paging values go out as strings: index 3 becomes "3", and the page size is
            // fixed at "20".
            data.put("page_index", index.toString() + "")
            data.put("page_sizes", "20")
            data.put("follow_start", start)
            data.put("follow_end", end)
            data.put("project_id", project_id)
            val requestBody = data.toRequestBodyWithTMS()
            // False asks for the sub list; true asks for the mine list.
            if (!mIsMy) {
                clueList.postValue(apiService.getMerchantStuSubList(requestBody))
            } else {
                clueList.postValue(apiService.getMerchantStuMineList(requestBody))
            }
        }, {
            // On failure, the error is turned into an ApiResponse and posted to the same LiveData.
            clueList.postValue(it.toApiResponse())
        }, {})
    }

    //获取商家管理条件-项目
    fun loadBusinessProject(): Job = viewModelScope.launch {
        classifyDataRepository.getBusinessProjectFromConsole()
            .catch {//请求失败
                // Observers receive an empty list instead of getting no update.
                businessProject.postValue(ArrayList())
            }.collect { array ->
                val list = ArrayList<MenuPickerEntity>()
                // A null or empty array still posts an empty list.
                if (array != null && array.length() > 0) {
                    for (i in 0 until array.length()) {
                        val data = array.optJSONObject(i)
                        val id: String = data.optString("id")
                        val name: String = data.optString("name")
                        // Every option starts unselected.
                        list.add(MenuPickerEntity(id, name, false))
                    }
                }
                businessProject.postValue(list)
            }
    }
}
