/*
 * Loads business projects from a flow of JSON arrays from the classify repository and keeps the
 * current user's project search history in the local database. Each public method launches a
 * coroutine in viewModelScope and reports its outcome by posting to one or more LiveData fields.
 * Observers receive those values, not the returned Job. History that is shown alongside the remote
 * list is filtered so that only projects still present in that list are kept.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BusinessProjectEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.repository.ClassifyDataRepository
import com.garlalia.merchant.util.isNotEmptyy
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SelectProjectVM @Inject constructor(
    private val classifyDataRepository: ClassifyDataRepository,
    private val appDatabase: AppDatabase
) : BaseViewModel() {

    /**
     * Receives the parsed project list, or an empty list when the flow fails.
     */
    val businessProjectLD = MutableLiveData<List<BusinessProjectEntity>>()
    /**
     * Receives the history rows, either filtered against the remote list or unfiltered when read
     * on their own.
     */
    val businessProjectHistoryLD = MutableLiveData<List<BusinessProjectEntity>>()
    /**
     * Receives the selected entity once saving finishes, including when nothing was saved.
     */
    val saveOrUpdateDoneLD = MutableLiveData<BusinessProjectEntity>()


    fun getBusinessProject(): Job = viewModelScope.launch {
        // Catch only covers errors from the upstream flow and turns them into an empty list, so
        // observers still get a result.
        classifyDataRepository.getBusinessProjectFromConsole().catch {
            businessProjectLD.postValue(arrayListOf())
        }.collect {
            val datas = arrayListOf<BusinessProjectEntity>()
            // A null or empty array still posts an empty list.
            if (it != null && it.length() > 0) {
                for (i in 0 until it.length()) {
                    val item = it.optJSONObject(i)
                    datas.add(
                        BusinessProjectEntity(
                            item.optString("id"),
                            item.optString("name")
                        )
                    )
                }
            }
            businessProjectLD.postValue(datas)
        }
    }

    /**
     * 有检索记录
     */
    fun getBusinessProjectWithHistory(): Job = viewModelScope.launch {
        val history = arrayListOf<BusinessProjectEntity>()
        // History is read only for a current user with a non-empty id; otherwise it stays empty
        // and the filtered history posted below is empty too.
        if (BasicDataProxy.getCurrentUser() != null && BasicDataProxy.getCurrentUser()!!.id.isNotEmptyy()) {
            appDatabase.businessProjectDao().getBusinessProject(BasicDataProxy.getCurrentUser()!!.id)?.let { historyDao ->
                if (historyDao.isNotEmpty()) {
                    history.addAll(historyDao)
                }
            }
        }
        classifyDataRepository.getBusinessProjectFromConsole().onStart {
            // onCompletion runs after both success and failure, so the loading flag is always
            // cleared once it has been set.
            loadingLD.postValue(true)
        }.onCompletion {
            loadingLD.postValue(false)
        }.catch {
            // On failure only the project list is posted, and businessProjectHistoryLD keeps its
            // previous value.
            businessProjectLD.postValue(arrayListOf())
        }.collect {
            val store = arrayListOf<BusinessProjectEntity>()
            val existHistory = arrayListOf<BusinessProjectEntity>()
            if (it != null && it.length() > 0) {
                for (i in 0 until it.length()) {
                    val item = it.optJSONObject(i)
                    store.add(
                        BusinessProjectEntity(
                            item.optString("id"),
                            item.optString("name")
                        )
                    )
                }
            }
            // keep only history entries still present in the current project list
            if (history.isNotEmpty() && store.isNotEmpty()) {
                // A history entry is kept when any store entry has the same pid, and history order
                // is preserved. For example, history pids [A, C] and store pids [B, C] give [C].
                for (i in 0 until history.size) {
                    var find = false
                    for (j in 0 until store.size) {
                        if (history[i].pid == store[j].pid) {
                            find = true
                            break
                        }
                    }
                    if (find) {
                        existHistory.add(history[i])
                    }
                }
            }
            businessProjectLD.postValue(store)
            businessProjectHistoryLD.postValue(existHistory)
        }
    }

    fun getSearchHistory(): Job = viewModelScope.launch {
        // Without a usable user id nothing is posted.
        if (BasicDataProxy.getCurrentUser() == null || !BasicDataProxy.getCurrentUser()!!.id.isNotEmptyy()) {
            return@launch
        }
        appDatabase.businessProjectDao().getBusinessProject(BasicDataProxy.getCurrentUser()!!.id)
            .let { historyDao ->
                businessProjectHistoryLD.postValue(historyDao ?: arrayListOf())
            }
    }


    /**
     * 添加检索记录
     */
    fun saveOrUpdateSearch(entity: BusinessProjectEntity): Job = viewModelScope.launch {
        // Without a usable user id the entity is reported as done but is not stored.
        if (BasicDataProxy.getCurrentUser() == null || !BasicDataProxy.getCurrentUser()!!.id.isNotEmptyy()) {
            saveOrUpdateDoneLD.postValue(entity)
            return@launch
        }
        val result =
            appDatabase.businessProjectDao()
                .getBusinessProject(BasicDataProxy.getCurrentUser()!!.id, entity.pid)
        // The lookup is by user id and pid, so each user has at most one row per project, and its
        // time is refreshed on reuse.
        if (result != null) { //已存在
            result.time = System.currentTimeMillis()
            appDatabase.businessProjectDao().updateBusinessProject(result)
        } else { //创建
            entity.time = System.currentTimeMillis()
            appDatabase.businessProjectDao().insert(entity)
        }
        // The posted value is the passed-in entity, even when the existing row was the one
        // updated.
        saveOrUpdateDoneLD.postValue(entity)
    }
}
