/*
 * Loads clue home page statistics from the repository into three LiveData fields for observers to
 * read. getStatisticsData collects the top statistics while toggling loadingLD, then starts the
 * funnel and order chart loads, each in its own coroutine. Failures are not thrown: the top data
 * gets an error ApiResponse and each chart gets an empty list.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueHomeTopStatisticsEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.ClueRepository
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.widget.charts.ChartDataEntity
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ClueHomeVM @Inject constructor(
    private val clueRepository: ClueRepository
) : BaseViewModel() {

    //线索主页顶部统计数据
    val topStaDataLD = MutableLiveData<ApiResponse<ClueHomeTopStatisticsEntity>>()

    //线索主页底部线索占比数据
    val funnelStaDataLD = MutableLiveData<List<ChartDataEntity>>()

    //线索主页底部成交金额数据
    val orderStaDataLD = MutableLiveData<List<ChartDataEntity>>()


    fun getStatisticsData(funnelType: String, barType: String) = viewModelScope.launch {
        clueRepository.getTopStatisticsData()
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch {
                topStaDataLD.postValue(it.toApiResponse())
            }
            .collect {
                topStaDataLD.postValue(it)
            }

        // This runs only after the top flow finishes, because collect suspends until completion,
        // even if that flow failed.
        getClueFunnelData(funnelType)
        getClueOrderData(barType)
    }

    fun getClueFunnelData(type: String) = viewModelScope.launch {
        clueRepository.getFunnelStatisticsData(type)
            .catch {
                // On failure, an empty list replaces whatever chart data was posted before.
                funnelStaDataLD.postValue(arrayListOf())
            }.collect {
                funnelStaDataLD.postValue(it)
            }
    }

    fun getClueOrderData(type: String) = viewModelScope.launch {
        clueRepository.getOrderStatisticsData(type)
            .catch {
                orderStaDataLD.postValue(arrayListOf())
            }.collect {
                orderStaDataLD.postValue(it)
            }
    }
}
