/*
 * Requests a verification code for a mobile number and posts the response to liveData. Loading and
 * error states go out through loadingLD and errorLD from BaseViewModel. The two database methods
 * only launch coroutines on Dispatchers.IO.
 */
package com.garlalia.merchant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.SimpleApiResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TestVM @Inject constructor(
    private val apiService: ApiService,
    private val appDatabase: AppDatabase
) : BaseViewModel() {

    /**
     * 使用liveData类型接收数据，然后页面注册监听
     */
    val liveData = MutableLiveData<SimpleApiResponse>()

    /**
     * 请求验证码
     */
    fun httpPostCode(mobile: String) {
        // Loading is posted true before the call. A failure's message goes to errorLD through the
        // second block, and the third block posts loading false. postValue is used because it may
        // be called from any thread.
        launchWithIO({
            loadingLD.postValue(true)
            liveData.postValue(apiService.postVCode(mobile))
        }, {
            errorLD.postValue(it.message)
        }, {
            loadingLD.postValue(false)
        })
    }

    /**
     * 数据库添加数据示例
     */
    fun dbAddData() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * 数据库查询数据示例
     */
    fun dbQueryData() {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }
}
