/*
 * Loads the data for a clue student's detail screen into separate LiveData fields: basic,
 * education, work, contact and extension info, the follow-up list, project orders and lifecycle
 * entries. getClueInfo starts the five clue requests and the follow-up request, each in its own
 * coroutine, so their results arrive in no fixed order. Failures from the first six are turned
 * into ApiResponse with toApiResponse and posted to the same field as successes. The project and
 * lifecycle fields get an empty list on failure instead.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.entity.StudentLifecycleEntity
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.repository.ClueRepository
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ClueStuDetailVM @Inject constructor(
    private val apiService: ApiService,
    private val clueRepository: ClueRepository,
    private val studentRepository: StudentRepository
) : BaseViewModel() {
    val clueBasicInfo = MutableLiveData<ApiResponse<ClueStuEntity>>()
    val clueEduInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    val clueWorkInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    val clueContactInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    val clueExtInfo = MutableLiveData<ApiResponse<List<ClueStuEntity>>>()
    val visitInfo = MutableLiveData<ApiResponse<PagingList<VisitInfoEntity>>>()
    val projectInfo = MutableLiveData<ArrayList<StuByOrderEntity>>()
    val studentLifecycleInfo = MutableLiveData<List<StudentLifecycleEntity>>()

    fun getVisitList(stuId: String, emId: String){
        launchHttp({
            visitInfo.postValue(apiService.getStudentFollowList(stuId, emId, "", "1", "1"))
        }, {
            // The failure is posted in the same ApiResponse type as a success, so observers read
            // both outcomes from visitInfo.
            visitInfo.postValue(it.toApiResponse())
        }, {})
    }

    fun getClueInfo(id: String) {
        getClueBasicInfo(id)
        getClueEduInfo(id)
        getClueWorkInfo(id)
        getClueContactInfo(id)
        getClueExtInfo(id)
        // The follow-up list is fetched only when there is a current user, whose id is passed as
        // emId; otherwise visitInfo is not touched.
        if (BasicDataProxy.getCurrentUser() != null) {
            getVisitList(id, BasicDataProxy.getCurrentUser()!!.id)
        }
    }

    fun getClueBasicInfo(id: String?) = viewModelScope.launch {
        // When id fails isNotEmptyy, the coroutine ends without posting, so clueBasicInfo keeps
        // its earlier value; this guard is what lets id!! below run. The four loaders that follow
        // use the same guard.
        if (!(id.isNotEmptyy())) return@launch
        // catch sits before collect, so it handles only exceptions from the repository flow, not
        // from the postValue calls inside collect.
        clueRepository.getClueBasicInfo(id!!).catch {
            clueBasicInfo.postValue(it.toApiResponse())
        }.collect {
            clueBasicInfo.postValue(it)
        }
    }

    fun getClueEduInfo(id: String?) = viewModelScope.launch {
        if (!(id.isNotEmptyy())) return@launch
        clueRepository.getClueEduInfo(id!!).catch {
            clueEduInfo.postValue(it.toApiResponse())
        }.collect {
            clueEduInfo.postValue(it)
        }
    }

    fun getClueWorkInfo(id: String?) = viewModelScope.launch {
        if (!(id.isNotEmptyy())) return@launch
        clueRepository.getClueWorkInfo(id!!).catch {
            clueWorkInfo.postValue(it.toApiResponse())
        }.collect {
            clueWorkInfo.postValue(it)
        }
    }

    fun getClueContactInfo(id: String?) = viewModelScope.launch {
        if (!(id.isNotEmptyy())) return@launch
        clueRepository.getClueContactInfo(id!!).catch {
            clueContactInfo.postValue(it.toApiResponse())
        }.collect {
            clueContactInfo.postValue(it)
        }
    }

    fun getClueExtInfo(id: String?) = viewModelScope.launch {
        if (!(id.isNotEmptyy())) return@launch
        clueRepository.getClueExtInfo(id!!).catch {
            clueExtInfo.postValue(it.toApiResponse())
        }.collect {
            clueExtInfo.postValue(it)
        }
    }

    /**
     * 获取学生商品订单
     * @param studentId 学生id
     */
    fun getProjectOrderList(studentId: String) = viewModelScope.launch {
        studentRepository.getStudentProjectList(studentId)
            .catch {
                projectInfo.postValue(arrayListOf())
            }.collect {
                // A response counts as usable only when isSuccess is true and the nested data is
                // non-null; for example, a success with a null payload still posts an empty list.
                if (it.isSuccess && it.data?.data != null) {
                    // The orders are copied into a new ArrayList, as projectInfo is typed to
                    // ArrayList.
                    projectInfo.postValue(arrayListOf<StuByOrderEntity>().apply { addAll(it.data!!.data ?: arrayListOf()) })
                } else {
                    projectInfo.postValue(arrayListOf())
                }
            }
    }

    /**
     * 获取学生生命周期
     */
    fun getStuLifecycle(orderId: String) = viewModelScope.launch {
        // A failure posts an empty list, so observers cannot tell an error from an order with no
        // lifecycle entries.
        studentRepository.getStudentLifecycleByOrderId(orderId).catch {
            studentLifecycleInfo.postValue(arrayListOf())
        }.collect {
            studentLifecycleInfo.postValue(it)
        }
    }

}
