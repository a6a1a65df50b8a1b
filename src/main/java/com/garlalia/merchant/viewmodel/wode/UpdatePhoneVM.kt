/*
 * Drives a phone-number change screen in three steps: sending an SMS code, checking it, and then
 * changing the employee's phone. The first two steps collect repository flows. The last runs three
 * API calls in sequence inside launchHttp. Each step posts one SimpleApiResponse to its own
 * LiveData, with exceptions converted by toSimpleApiResponse, and all of them toggle the shared
 * loadingLD around their work.
 */
package com.garlalia.merchant.viewmodel.wode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.BasicInfoRepository
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class UpdatePhoneVM @Inject constructor(
    private val apiService: ApiService,
    private val basicInfoRepository: BasicInfoRepository
) : BaseViewModel() {

    val sendSmsLD = MutableLiveData<SimpleApiResponse>()
    val verifySmsLD = MutableLiveData<SimpleApiResponse>()
    val updatePhoneLD = MutableLiveData<SimpleApiResponse>()

    /**
     * onCompletion clears the loading flag whether the flow finishes normally or throws. catch
     * turns an upstream exception into a response, so sendSmsLD gets a result either way.
     */
    fun sendSms(phone: String): Job = viewModelScope.launch {
        basicInfoRepository.sendSms(phone)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch {
                sendSmsLD.postValue(it.toSimpleApiResponse())
            }
            .collect {
                sendSmsLD.postValue(it)
            }
    }

    /**
     * Follows the same pattern as sendSms, but results go to verifySmsLD.
     */
    fun verifyPhone(phone: String, smsCode: String): Job = viewModelScope.launch {
        basicInfoRepository.verifyPhone(phone, smsCode)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch {
                verifySmsLD.postValue(it.toSimpleApiResponse())
            }
            .collect {
                verifySmsLD.postValue(it)
            }
    }

    fun updatePhone(id: String, phone: String, smsCode: String) {
        launchHttp(
            block = {
                loadingLD.postValue(true)
                val verifyRs = apiService.verifyPhone(phone, smsCode)
                if (!verifyRs.isSuccess()) {
                    updatePhoneLD.postValue(verifyRs)
                    // Returns early so an unverified code never leads to an edit. Observers see
                    // the verification failure.
                    return@launchHttp
                }
                val editRs = apiService.editEmployeePhone(id, phone)
                if (editRs.isSuccess()) {

                    // Logout runs only after a successful edit. Its response, not the edit's, is
                    // what observers receive.
                    val logoutRs = apiService.logout()
                    if (!logoutRs.isSuccess()) {
                        // 不管接口是否成功,都视为更新手机号成功
                        logoutRs.setStatus(true)
                    }

                    updatePhoneLD.postValue(logoutRs)
                } else {
                    // An edit failure is reported as is, and logout is skipped.
                    updatePhoneLD.postValue(editRs)
                }

            },
            onError = {
                updatePhoneLD.postValue(it.toSimpleApiResponse())
            },
            onCompletion = {
                loadingLD.postValue(false)
            })
    }
}
