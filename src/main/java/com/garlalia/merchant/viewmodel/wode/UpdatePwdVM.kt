/*
 * Submits an old and new password through ApiService and posts the reply, or an error converted to
 * the same response type, to one LiveData while toggling the shared loading flag.
 */
package com.garlalia.merchant.viewmodel.wode

import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject

class UpdatePwdVM @Inject constructor(
    private val apiService: ApiService
) : BaseViewModel() {

    val updatePwdLD = MutableLiveData<SimpleApiResponse>()

    /**
     * 修改密码
     */
    fun updatePWD(oldPWD: String, newPWD: String) {
        // Loading is set inside the block, and errors reach updatePwdLD in the same shape as
        // replies.
        launchHttp(block = {
            loadingLD.postValue(true)
            updatePwdLD.postValue(apiService.editPwd(oldPWD, newPWD))
        }, onError = {
            updatePwdLD.postValue(it.toSimpleApiResponse())
        }, onCompletion = {
            loadingLD.postValue(false)
        })
    }
}
