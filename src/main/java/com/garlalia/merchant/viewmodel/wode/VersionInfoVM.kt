/*
 * Fetches the app version list from BasicInfoRepository as a Flow, posts it as a plain list to
 * versionListLD and raises loadingLD for the duration.
 */
package com.garlalia.merchant.viewmodel.wode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.AppVersionEntity
import com.garlalia.merchant.data.repository.BasicInfoRepository
import com.garlalia.merchant.util.getPagingList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

class VersionInfoVM @Inject constructor(private val basicInfoRepository: BasicInfoRepository) :
    BaseViewModel() {

    //获取版本信息
    val versionListLD: MutableLiveData<List<AppVersionEntity>> = MutableLiveData()

    /**
     * 获取版本信息
     */
    fun getVersionList(): Job = viewModelScope.launch {
        basicInfoRepository.getAppVersionList().onStart {
            loadingLD.postValue(true)
        }.onCompletion {
            // onCompletion also runs when the flow fails or is cancelled, so the loading flag is
            // cleared on every outcome.
            loadingLD.postValue(false)
        }.catch {
            // A failure posts an empty list, so the UI shows no versions rather than stale ones.
            versionListLD.postValue(ArrayList())
        }.collect {
            versionListLD.postValue(it.getPagingList())
        }
    }

}
