/*
 * Drives merchant login in two network steps. A password or SMS login call yields an access token,
 * which is saved as temporary. A second request then loads the employee, merchant, role and menu
 * data that completes the login. Results reach the UI through loginLD and smsLD plus the inherited
 * loadingLD and errorLD. Loading is switched on when a request starts and off on each path that
 * ends a flow. A successful first step posts nothing to loginLD, so observers see one final result
 * per attempt.
 */
package com.garlalia.merchant.viewmodel.login

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.api.LoginResultEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.MenuPermissionRepository
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import org.json.JSONObject
import javax.inject.Inject

class LoginVM @Inject constructor(
    private val apiService: ApiService,
    private val appDatabase: AppDatabase,
    private val menuPermissionRepository: MenuPermissionRepository
) :
    BaseViewModel() {

    /**
     * Final result of a login attempt: the login response on failure, an error from the role step,
     * or a success whose data is null.
     */
    val loginLD: MutableLiveData<ApiResponse<LoginResultEntity>> =
        MutableLiveData<ApiResponse<LoginResultEntity>>()

    /**
     * Carries the verification-code response exactly as returned, with no success check here.
     */
    val smsLD: MutableLiveData<SimpleApiResponse> = MutableLiveData<SimpleApiResponse>()

    fun httpLoginWithPwd(phone: String, pwd: String, code: String) {
        launchHttp({
            loadingLD.postValue(true)


            val apiResponse = apiService.loginWithPwd(
                "YOUR_APP_ID",
                "1",
                phone,
                pwd,
                code,
                Build.BRAND,
                "android",
                Build.VERSION.SDK_INT.toString()
            )
            // Both a success status and a non-empty token are required; the !! on the next line
            // relies on this check. loadingLD stays true because httpGetRoleInfo clears it.
            if (apiResponse.isSuccess() && apiResponse.data?.access_token.isNotEmptyy()) {
                BasicDataProxy.saveTempAccessToken(apiResponse.data?.access_token!!)
                httpGetRoleInfo()
            } else {
                errorLD.postValue("LoginVM httpLoginWithSms " + apiResponse.errmsg4log)
                loginLD.postValue(apiResponse)
                loadingLD.postValue(false)
            }
        }, { it1 ->
            errorLD.postValue("LoginVM httpLoginWithPwd " + it1.errmsg4log)
            // The failure callback converts the error into an ApiResponse, so loginLD observers
            // handle a single type on every path.
            loginLD.postValue(it1.toApiResponse())
            loadingLD.postValue(false)
        }, {

        })
    }

    fun httpLoginWithWX(openId: String, unionId: String) {

    }

    fun httpLoginWithSms(phone: String, sms: String) {
        launchHttp({
            loadingLD.postValue(true)


            // Sends login type "2", where the password login sends "1", and passes no code
            // argument.
            val apiResponse = apiService.loginWithSms(
                "YOUR_APP_ID",
                "2",
                phone,
                sms,
                Build.BRAND,
                "android",
                Build.VERSION.SDK_INT.toString()
            )
            if (apiResponse.isSuccess() && apiResponse.data?.access_token.isNotEmptyy()) {
                BasicDataProxy.saveTempAccessToken(apiResponse.data?.access_token!!)
                httpGetRoleInfo()
            } else {
                errorLD.postValue("LoginVM httpLoginWithSms " + apiResponse.errmsg4log)
                loginLD.postValue(apiResponse)
                loadingLD.postValue(false)
            }
        }, { it1 ->
            errorLD.postValue("LoginVM httpLoginWithSms " + it1.errmsg4log)
            loginLD.postValue(it1.toApiResponse())
            loadingLD.postValue(false)
        }, {

        })

    }

    fun httpSendCode(mobile: String) {
        // Unlike the login flows, loading is cleared once in the third block rather than in each
        // branch.
        launchWithIO({
            loadingLD.postValue(true)

            smsLD.postValue(apiService.postVCode(mobile))
        }, {
            errorLD.postValue(it.message)
        }, {
            loadingLD.postValue(false)
        })
    }


    private fun httpGetRoleInfo() {
        launchHttp({

            // The role response is parsed as raw JSON, not as a typed ApiResponse.
            val apiResponse = apiService.getRoleMenu("")
            val json = JSONObject(apiResponse.string())
            // Success needs status true and errcode "COMM_001" together; anything else becomes an
            // error built from the response's errcode and errmsg.
            if (json.optBoolean("status") && json.optString("errcode") == "COMM_001") {
                val data = json.optJSONObject("data")
                if (data == null) {
                    postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorApiResponse(json.optString("errcode"), json.optString("errmsg")))
                } else {
                    val userJson = data.optJSONObject("employee")
                    val merchJson = data.optJSONObject("merchant")
                    val roleJson = data.optJSONArray("role")
                    val menuJson = data.optJSONArray("menu")
                    // Employee, merchant and menu must all be present, while roleJson may be null
                    // and is still passed on.
                    if (userJson == null || merchJson == null || menuJson == null) {
                        postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorApiResponse(json.optString("errcode"), json.optString("errmsg")))
                    } else {
                        // An empty menu array fails the login even though the server reported
                        // success.
                        if (menuJson.length() == 0) {
                            postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorApiResponse(json.optString("errcode"), json.optString("errmsg")))
                        } else {
                            val entity = menuPermissionRepository.dealRoleJSON(userJson, merchJson, roleJson, menuJson)
                            BasicDataProxy.loginSuccess(entity)
                            // The success result has null data, so observers must check status
                            // rather than data.
                            val result = ApiResponse<LoginResultEntity>(null)
                            result.status = true
                            result.errcode = json.optString("errcode")
                            result.errmsg = json.optString("errmsg")
                            loginLD.postValue(result)
                            loadingLD.postValue(false)
                        }
                    }
                }
            } else {
                postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorApiResponse(json.optString("errcode"), json.optString("errmsg")))
            }
        }, {
            postLoginError("httpGetRoleInfo", it.toApiResponse())
        }, {

        })
    }

    /**
     * Shared end of the role step's failure paths: logs with vmName as a label, posts the response
     * and stops loading.
     */
    private fun postLoginError(vmName: String, apiResponse: ApiResponse<LoginResultEntity>) {
        errorLD.postValue("LoginVM ${vmName} -> ${apiResponse.errmsg4log}")
        loginLD.postValue(apiResponse)
        loadingLD.postValue(false)
    }
}
