/*
 * Loads a seller's student list page by page and the business project options for a picker, and
 * exposes each through LiveData. Both calls launch in viewModelScope and collect a repository
 * flow. Errors or unsuccessful results post an empty list, which replaces any earlier value.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.MenuPickerEntity
import com.garlalia.merchant.data.repository.ClassifyDataRepository
import com.garlalia.merchant.data.repository.ClueRepository

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClueMyStuVM @Inject constructor(private val clueRepository: ClueRepository, private val classifyDataRepository: ClassifyDataRepository) : BaseViewModel() {

    // 学生列表数据liveData
    val clueList = MutableLiveData<List<ClueStuEntity>>()

    // 大项目列表数据
    val businessProject = MutableLiveData<List<MenuPickerEntity>>()

    /*
    * 请求学生列表
    * */
    fun getStudentList(keywords: String, projectId: String, followStart: String, followEnd: String, pageIndex: Int): Job = viewModelScope.launch {
        clueRepository.getStuListBySeller(keywords, projectId, followStart, followEnd, pageIndex).onStart {
            // 仅第一页显示加载状态
            if (pageIndex == 1) loadingLD.postValue(true)
        }.onCompletion {
            // onCompletion also runs when the flow fails, so the page-1 loading flag set in
            // onStart is cleared on errors as well.
            if (pageIndex == 1) loadingLD.postValue(false)
        }.catch {
            // A thrown error posts an empty list, which observers cannot tell apart from a page
            // with no students.
            clueList.postValue(ArrayList())
        }.collect { value ->
            if (value.isSuccess && value.data?.data != null) {
                // Only a successful result with non-null nested data is posted as-is; any other
                // result becomes an empty list.
                clueList.postValue(value.data?.data)
            } else clueList.postValue(ArrayList())
        }
    }

    /*
    * 请求大项目
    * */
    fun getBusinessProject_2(): Job = viewModelScope.launch {
        classifyDataRepository.getBusinessProjectFromConsole().catch { businessProject.postValue(ArrayList()) }.collect { jsonArray ->
            val list = mutableListOf<MenuPickerEntity>()
            // A null or empty array skips the loop and still posts an empty list.
            if (jsonArray != null && jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val itemClss = jsonArray.optJSONObject(i)
                    val id = itemClss.optString("id")
                    val name = itemClss.optString("name")
                    list.add(MenuPickerEntity(id, name, false))
                }
            }
            // Posted for every emission, empty or not, so the picker always receives a value after
            // each collected array.
            businessProject.postValue(list)
        }
    }
}
