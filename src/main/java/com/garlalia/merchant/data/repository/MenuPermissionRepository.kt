/*
 * Turns the employee, merchant, role and menu JSON from a login result into a UserEntity. When a
 * non-empty menu array arrives, it also replaces the stored menu permissions, both in
 * BasicDataProxy and in the database's menu permission DAO. Menu entries are walked depth first
 * through their "subs" arrays, so nested permissions are flattened into the same stores. The class
 * also builds failed ApiResponse and SimpleApiResponse objects and reads all stored permissions on
 * the IO dispatcher.
 */
package com.garlalia.merchant.data.repository

import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.MenuPermissionEntity
import com.garlalia.merchant.data.entity.MerchantEntity
import com.garlalia.merchant.data.entity.RoleEntity
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.data.entity.api.LoginResultEntity
import com.garlalia.merchant.data.local.AppDatabase
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class MenuPermissionRepository @Inject constructor(private val db: AppDatabase) {

    /**
     * Returns a failed response with no data, using the shared "COMM_ERR" code and its fixed
     * message; the overloads below take the code and message from the caller instead.
     */
    fun getErrorApiResponse(): ApiResponse<LoginResultEntity> {
        val apiResponse = ApiResponse<LoginResultEntity>(null)
        apiResponse.status = false
        apiResponse.errcode = "COMM_ERR"
        apiResponse.errmsg = "请求错误"
        return apiResponse
    }

    fun getErrorSimpleApiResponse(): SimpleApiResponse {
        val apiResponse = SimpleApiResponse()
        apiResponse.status = false
        apiResponse.errcode = "COMM_ERR"
        apiResponse.errmsg = "请求错误"
        return apiResponse
    }

    fun getErrorApiResponse(errcode: String, errmsg: String): ApiResponse<LoginResultEntity> {
        val apiResponse = ApiResponse<LoginResultEntity>(null)
        apiResponse.status = false
        apiResponse.errcode = errcode
        apiResponse.errmsg = errmsg
        return apiResponse
    }

    fun getErrorSimpleApiResponse(errcode: String, errmsg: String): SimpleApiResponse {
        val apiResponse = SimpleApiResponse()
        apiResponse.status = false
        apiResponse.errcode = errcode
        apiResponse.errmsg = errmsg
        return apiResponse
    }

    suspend fun queryAll(): List<MenuPermissionEntity> {
        // The DAO read is moved to Dispatchers.IO, so a caller on the main dispatcher can await it
        // without running the query there.
        return withContext(Dispatchers.IO) {
            db.menuPermissionDao().getAll()
        }
    }


    /**
     * description: 处理员工、商店、角色和权限数据
     **/
    suspend fun dealRoleJSON(
        jsonEmployee: JSONObject?,
        jsonMerchant: JSONObject?,
        arrRole: JSONArray?,
        arrMenu: JSONArray?
    ): UserEntity {
        // Any section whose JSON is null leaves the matching UserEntity fields at their defaults;
        // optString gives an empty string for a missing key rather than throwing.
        val userEntity = UserEntity()

        // 解析员工数据
        jsonEmployee?.let {
            userEntity.run {
                id = jsonEmployee.optString("id")
                realname = jsonEmployee.optString("realname")
                avatar = jsonEmployee.optString("avatar")
            }
        }

        // 解析商店数据
        jsonMerchant?.let {
            userEntity.merchant = MerchantEntity().apply {
                id = jsonMerchant.optString("id")
                name = jsonMerchant.optString("name")
            }
        }

        // 解析角色数据
        arrRole?.takeIf { it.length() > 0 }?.let { jsonArr ->
            val merchantRoleEntities = ArrayList<RoleEntity>()
            // Entries that are not JSON objects are skipped, so role may hold fewer items than the
            // array has; a null or empty role array leaves role unset.
            val cnt = jsonArr.length()
            for (i in 0 until cnt) {
                val objRole = jsonArr.optJSONObject(i)
                objRole?.let {
                    val merchantRoleEntity = RoleEntity().apply {
                        id = objRole.optString("id")
                        name = objRole.optString("name")
                        type = objRole.optString("type")
                    }
                    merchantRoleEntities.add(merchantRoleEntity)
                }
            }
            userEntity.role = merchantRoleEntities
        }

        // 清空并保存新的权限数据
        arrMenu?.takeIf { it.length() > 0 }?.let { jsonArr ->
            BasicDataProxy.clearMenuPermission()
            // Both stores are cleared before the new tree is saved, so afterwards they hold
            // exactly the entries from arrMenu; a null or empty arrMenu keeps the previous
            // permissions.
            db.menuPermissionDao().deleteAll()
            saveMenuPermission(jsonArr)
        }

        return userEntity
    }

    /**
     * description: 递归处理权限数据中的子权限数据，并保存到数据库
     **/
    private suspend fun saveMenuPermission(arr: JSONArray) {
        // Each object is stored before its "subs" children are visited, so parents come before
        // their descendants. For example, a menu with two subs, one of which has its own sub,
        // produces four saves in parent-first order, and the recursion goes as deep as the JSON
        // nesting.
        val cnt = arr.length()
        for (i in 0 until cnt) {
            val obj = arr.optJSONObject(i)
            obj?.let {
                val menuPermissionEntity = MenuPermissionEntity().apply {
                    id = obj.optString("id")
                    type = obj.optString("type")
                    pid = obj.optString("pid")
                    name = obj.optString("name")
                    link = obj.optString("link")
                    identy = obj.optString("identy")
                    is_show = obj.optString("is_show")
                    is_third = obj.optString("is_third")
                    level_num = obj.optString("level_num")
                    select_icon = obj.optString("select_icon")
                    unselect_icon = obj.optString("unselect_icon")
                }

                // Every entry is written to the in-memory proxy and then inserted into the
                // database one at a time, keeping both stores filled in the same order.
                BasicDataProxy.saveMenuPermission(menuPermissionEntity)
                db.menuPermissionDao().insert(menuPermissionEntity)
                obj.optJSONArray("subs")?.takeIf { it.length() > 0 }?.let {
                    saveMenuPermission(it)
                }
            }
        }
    }
}
