/*
 * Backs the splash screen by loading the current user's biometric record, clearing cached tables,
 * and restoring menu permissions from either the local database or the server. Each public method
 * launches its own coroutine and reports only by posting to a LiveData, so callers observe the
 * matching field instead of waiting for a return value. The server path parses the raw JSON and
 * hands the employee, merchant, role and menu parts to the repository to rebuild the current user.
 * Its failures go through one helper that posts an error message and a failed response, then stops
 * loading.
 */
package com.garlalia.merchant.viewmodel.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.data.repository.MenuPermissionRepository
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toSimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

class SplashVM @Inject constructor(
    private val apiService: ApiService,
    private val appDatabase: AppDatabase,
    private val menuPermissionRepository: MenuPermissionRepository
) : BaseViewModel() {

    /**
     * Receives both successful and failed responses, so observers must check status to tell them
     * apart.
     */
    val remotePermissionLD = MutableLiveData<SimpleApiResponse>()
    /**
     * Posts true once the read finishes, even when the table held no rows.
     */
    val localPermissionLD = MutableLiveData<Boolean>()
    val clearDbLD = MutableLiveData<Boolean>()
    /**
     * Gets a value only when a record exists; a missing user, a rejected id or an absent record
     * posts nothing, so observers get no callback.
     */
    val biometricInfoLD = MutableLiveData<BiometricInfoEntity>()

    /**
     * 读取当前用户的生物识别信息
     */
    fun getCurrentUserBiometricInfo() {
        viewModelScope.launch {
            val currentUser = BasicDataProxy.getCurrentUser()
            if (currentUser == null) return@launch
            // Ends the coroutine silently when the id fails isNotEmptyy.
            if (!currentUser.id.isNotEmptyy()) return@launch
            val biometricInfoDao = appDatabase.biometricInfoDao()
            val biometricInfo = biometricInfoDao.getBiometricInfo(currentUser.id)
            if (biometricInfo != null) {
                biometricInfoLD.postValue(biometricInfo)
            }
        }
    }

    /**
     * 清空缓存和本地表数据
     */
    fun clearDbData() {
        viewModelScope.launch {
            appDatabase.apiCacheDao().deleteAll()
            appDatabase.menuPermissionDao().deleteAll()
            appDatabase.businessProjectDao().deleteAll()
            // Posted only after all three deletes finish, because they run in order inside the
            // same coroutine.
            clearDbLD.postValue(true)
        }
    }

    /**
     * 从数据库中读取菜单权限
     */
    fun dbGetPermission() {
        viewModelScope.launch {
            val tmpMenuPermissionList = menuPermissionRepository.queryAll()
            if (tmpMenuPermissionList != null && tmpMenuPermissionList.isNotEmpty()) {//缓存中若是有，则一并读取到内存里
                // Memory is cleared only when the table has rows, so an empty table leaves the
                // permissions already in memory untouched.
                BasicDataProxy.clearMenuPermission()
                for (tmpMenuPermission in tmpMenuPermissionList) {
                    BasicDataProxy.saveMenuPermission(tmpMenuPermission)
                }
            }
            localPermissionLD.postValue(true)
        }
    }

    /**
     * 从服务器下载权限
     */
    fun httpGetPermission() {
        launchHttp({
            val requestBody = apiService.getRoleMenu("")
            if (requestBody == null) {
                postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorSimpleApiResponse())
                return@launchHttp
            }

            val originResponse = JSONObject(requestBody.string())
            val status = originResponse.optBoolean("status")
            // Success needs both a true status and errcode "COMM_001"; for example, a true status
            // with any other errcode falls through to the error at the end.
            if (status && originResponse.optString("errcode") == "COMM_001") {
                val dataJsonObj = originResponse.optJSONObject("data")
                if (dataJsonObj == null) {
                    val errcode = originResponse.optString("errcode")
                    val errmsg = originResponse.optString("errmsg")
                    postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorSimpleApiResponse(errcode, errmsg))
                    return@launchHttp
                }
                val employeeObj = dataJsonObj.optJSONObject("employee")
                val merchantObj = dataJsonObj.optJSONObject("merchant")
                val roleObj = dataJsonObj.optJSONArray("role")
                val menuObj = dataJsonObj.optJSONArray("menu")
                // Only employee, merchant and menu are required; a null role array is passed on to
                // the repository as is.
                if (employeeObj == null || merchantObj == null || menuObj == null) {
                    val errcode = originResponse.optString("errcode")
                    val errmsg = originResponse.optString("errmsg")
                    postLoginError(
                        "httpGetRoleInfo",
                        menuPermissionRepository.getErrorSimpleApiResponse(errcode, errmsg)
                    )
                    return@launchHttp
                }
                // An empty menu array counts as a failure even though the response parsed
                // correctly.
                if (menuObj.length() == 0) {
                    val errcode = originResponse.optString("errcode")
                    val errmsg = originResponse.optString("errmsg")
                    postLoginError(
                        "httpGetRoleInfo",
                        menuPermissionRepository.getErrorSimpleApiResponse(errcode, errmsg)
                    )
                    return@launchHttp
                }

                val currentUser = menuPermissionRepository.dealRoleJSON(employeeObj, merchantObj, roleObj, menuObj)
                // Replaces the proxy's current user with the one rebuilt from the server data.
                BasicDataProxy.updateLoginUser(currentUser)

                val simpleApiResponse = SimpleApiResponse()
                simpleApiResponse.status = true
                simpleApiResponse.errcode = originResponse.optString("errcode")
                simpleApiResponse.errmsg = originResponse.optString("errmsg")
                remotePermissionLD.postValue(simpleApiResponse)
                // Loading is turned off here because the success path does not go through
                // postLoginError.
                getLoadingLD().postValue(false)
                return@launchHttp
            }
            val errcode = originResponse.optString("errcode")
            val errmsg = originResponse.optString("errmsg")
            postLoginError("httpGetRoleInfo", menuPermissionRepository.getErrorSimpleApiResponse(errcode, errmsg))
        }, { simpleApiResponse ->
            postLoginError("httpGetRoleInfo", simpleApiResponse.toSimpleApiResponse())
        }, {

        })
    }

    /**
     * Posts the log text, then the failed response, then stops loading; vmName only labels the log
     * message.
     */
    private fun postLoginError(vmName: String, simpleApiResponse: SimpleApiResponse) {
        getErrorLD().postValue("SplashVM $vmName -> ${simpleApiResponse.errmsg4log}")
        remotePermissionLD.postValue(simpleApiResponse)
        getLoadingLD().postValue(false)
    }
}
