/*
 * Sends password-reset and verification-code requests through ApiService, posting each result to
 * its own LiveData. Failures are converted to SimpleApiResponse, so each LiveData's observers get
 * one type on success and failure.
 */
package com.garlalia.merchant.viewmodel.login

import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject

class ForgotPwdVM @Inject constructor(private val apiService: ApiService) :BaseViewModel(){
    val forgotPwdLD: MutableLiveData<SimpleApiResponse> = MutableLiveData()
    fun httpForgotPwd(phone:String,sms:String,pwd:String) {
        launchHttp({
            forgotPwdLD.postValue(apiService.forgetPwd(phone, sms, pwd))
        }, {
            // An exception from the request is converted and posted here, so errors arrive like
            // server replies.
            forgotPwdLD.postValue(it.toSimpleApiResponse())
        }, {

        })
    }

    val smsLD: MutableLiveData<SimpleApiResponse> = MutableLiveData()
    fun httpSendCode(mobile: String) {
        launchHttp({
            smsLD.postValue(apiService.postVCode(mobile))
        }, {
            smsLD.postValue(it.toSimpleApiResponse())
        }, {

        })
    }
}
