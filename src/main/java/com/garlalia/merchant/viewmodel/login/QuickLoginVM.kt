/*
 * Requests a new access token for the stored current user, sending device brand and SDK level, and
 * posts the outcome as a Boolean to tokenRefreshLD. A missing user id or a failed request posts
 * false.
 */
package com.garlalia.merchant.viewmodel.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.api.RefreshTokenResultEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.util.isEmptyy
import javax.inject.Inject

class QuickLoginVM @Inject constructor(private val apiService: ApiService) : BaseViewModel() {
    val tokenRefreshLD: MutableLiveData<Boolean?> = MutableLiveData()
    fun refreshToken() {
        // This id check comes before the request, which force-unwraps the current user and its id.
        if (BasicDataProxy.getCurrentUser()?.id.isEmptyy()) {
            tokenRefreshLD.postValue(false)
        } else {
            launchHttp({
                val response = apiService.refreshAccessToken(
                    "YOUR_CLIENT_ID",
                    BasicDataProxy.getCurrentUser()!!.id!!,
                    Build.BRAND,  // 品牌
                    "android",
                    Build.VERSION.SDK_INT.toString() + ""
                )
                // The nullable cast lets a missing token pass null to BasicDataProxy.refreshToken,
                // whose return value is posted.
                val result = response.data as RefreshTokenResultEntity?
                tokenRefreshLD.postValue(
                    BasicDataProxy.refreshToken(
                        result?.access_token
                    )
                )
            }, {
                tokenRefreshLD.postValue(false)
            }, {

            })
        }
    }
}
