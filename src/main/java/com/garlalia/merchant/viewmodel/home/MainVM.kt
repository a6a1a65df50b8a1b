/*
 * Home-screen view model that loads employees, banners, version info and statistics from
 * BasicInfoRepository, each method launching a coroutine in viewModelScope and returning its Job
 * so callers can cancel it. Each result goes to its own LiveData through postValue, so emissions
 * from any thread reach observers. A failure never escapes the coroutine: list streams fall back
 * to an empty list, and single-object streams turn the throwable into an ApiResponse through
 * toApiResponse.
 */
package com.garlalia.merchant.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.AdvertEntity
import com.garlalia.merchant.data.entity.AppVersionEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.entity.api.CommonKvEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.BasicInfoRepository
import com.garlalia.merchant.util.getListData
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MainVM @Inject constructor(private val basicInfoRepository: BasicInfoRepository) :
    BaseViewModel() {

    /**
     * Carries either the fetched employee or the error response built in getEmployeeEntity's
     * catch, so observers read both from one place.
     */
    val employeeEntityLD = MutableLiveData<ApiResponse<EmployeeEntity>>()
    val employeeListLD = MutableLiveData<List<EmployeeEntity>>()
    val bannerListLD = MutableLiveData<List<AdvertEntity>>()
    val checkAppVersionLD = MutableLiveData<ApiResponse<AppVersionEntity>>()
    val appHomeStatisticsLD = MutableLiveData<List<CommonKvEntity>>()

    /**
     * 获取员工列表数据
     */
    fun getEmployeeList(forceReq: Boolean = false): Job {
        return viewModelScope.launch {
            // forceReq is passed through unchanged; its effect is decided in the repository.
            basicInfoRepository.getEmployeeList(forceReq = forceReq).onStart {
                loadingLD.postValue(true)
            }.onCompletion {
                loadingLD.postValue(false)
            }.catch {
                employeeListLD.postValue(arrayListOf())
            }.collect {
                employeeListLD.postValue(it)
            }
        }
    }

    /**
     * 根据id 获取员工信息
     */
    fun getEmployeeEntity(id: String): Job {
        return viewModelScope.launch {
            basicInfoRepository.getEmployeeInfoById(id).onStart {
                loadingLD.postValue(true)
            }.onCompletion {
                loadingLD.postValue(false)
            }.catch {
                employeeEntityLD.postValue(it.toApiResponse())
            }.collect {
                employeeEntityLD.postValue(it)
            }
        }
    }

    /**
     * 获取app首页广告列表数据
     */
    fun getBannerList(): Job {
        return viewModelScope.launch {
            basicInfoRepository.getAppHomeAdvertList().onStart {
                loadingLD.postValue(true)
            }.onCompletion {
                loadingLD.postValue(false)
            }.catch {
                bannerListLD.postValue(arrayListOf())
            }.collect {
                bannerListLD.postValue(it)
            }
        }
    }

    /**
     * 检查更新
     */
    fun checkAppVersion(versionName: String): Job {
        return viewModelScope.launch {
            // Waits 2000 ms before asking; cancelling the returned Job during this wait skips the
            // request entirely.
            delay(2000)
            // No loading flag is toggled here, so the version check runs without a visible
            // indicator.
            basicInfoRepository.checkAppVersion(versionName).catch {
                checkAppVersionLD.postValue(it.toApiResponse())
            }.collect {
                checkAppVersionLD.postValue(it)
            }
        }
    }

    /**
     * 获取app首页统计数据
     */
    fun getAppHomeStaData(): Job {
        return viewModelScope.launch {
            basicInfoRepository.getAppHomeStatistics().catch {
                appHomeStatisticsLD.postValue(arrayListOf())
            }.collect {
                // The list is taken from each emission by getListData before posting.
                appHomeStatisticsLD.postValue(it.getListData())
            }
        }
    }
}
