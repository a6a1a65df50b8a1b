/*
 * Loads and edits one employee's profile through ApiService and posts each result to LiveData for
 * the UI to observe. The two calls report failure differently: a failed edit still reaches editLD
 * as a response, while a failed lookup goes to the shared errorLD and leaves employeeLD unchanged.
 */
package com.garlalia.merchant.viewmodel.wode

import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.util.printLog
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject

class UserInfoVM @Inject constructor(
    private val apiService: ApiService, private val appDatabase: AppDatabase
) : BaseViewModel() {

    //修改员工数据
    val editLD: MutableLiveData<SimpleApiResponse> = MutableLiveData()

    //个人信息
    val employeeLD: MutableLiveData<ApiResponse<EmployeeEntity>> = MutableLiveData()

    /**
     * 修改员工数据
     */
    fun httpEditEmployee(id: String, avatar: String, sex: String, phone: String, email: String) {
        launchWithIO({
            // postValue is used because this block runs off the main thread; if several values
            // arrive before the main thread handles them, observers see only the latest.
            editLD.postValue(apiService.editEmployee(id, avatar, sex, phone, email))
        }, {
            // A failed edit is logged and posted to editLD as a failed response.
            it.message?.let { e -> printLog(e) }
            editLD.postValue(it.toSimpleApiResponse())
        }, {})
    }

    /**
     * 获取员工信息
     */
    fun httpGetEmployee(id: String) {
        launchWithIO({
            employeeLD.postValue(apiService.getEmployee(id))
        }, {
            errorLD.postValue(it.message)
        }, {})
    }

}
