/*
 * Keeps the logged-in session: the current user with its access token, a temporary token issued
 * before login completes, and a menu permission map. The user and the temporary token are read
 * from MMKV storage on first use and written back as Gson JSON whenever they change, so memory and
 * storage stay in step. The expected order is saveTempAccessToken, then loginSuccess, which moves
 * the temporary token into the user; refreshToken and updateLoginUser then act on that user, and
 * logoutSuccess clears everything.
 */
package com.garlalia.merchant.app

import com.google.gson.Gson
import com.garlalia.merchant.data.entity.MenuPermissionEntity
import com.garlalia.merchant.data.entity.MerchantEntity
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.opensdk.MMKVOpenAPI
import com.garlalia.merchant.util.isEmptyy
import com.garlalia.merchant.util.isNotEmptyy

object BasicDataProxy {

    /**
     * Gson
     */
    private val mGson by lazy { Gson() }

    /**
     * 菜单权限Map
     */
    private val mMenuPermissionMap by lazy { mutableMapOf<String, MenuPermissionEntity>() }

    /**
     * 临时访问令牌
     */
    private var mTempAccessToken = ""

    /**
     * 当前登录用户
     */
    private var mUserEntity: UserEntity? = null

    init {
        mTempAccessToken = MMKVOpenAPI.query(MMKVKeyConfig.MMKV_KEY_API_ACCESS_TOKEN_TEMP_STRING) ?: ""

        val userEntityStr = MMKVOpenAPI.query(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY)
        if (userEntityStr.isNotEmptyy()) {
            mUserEntity = mGson.fromJson(userEntityStr, UserEntity::class.java)
        }

    }

    /**
     * 保存登录成功后返回的临时访问令牌
     */
    fun saveTempAccessToken(temp_access_token: String) {
        MMKVOpenAPI.save(MMKVKeyConfig.MMKV_KEY_API_ACCESS_TOKEN_TEMP_STRING, temp_access_token)
        mTempAccessToken = temp_access_token //刷新内存数据
    }

    /**
     * 登录成功
     */
    fun loginSuccess(userEntity: UserEntity): Boolean {
        // Without a temporary token the user would be stored with an empty accessToken and isLogin
        // would stay false, so the login is refused instead.
        if (mTempAccessToken.isEmptyy()) {
            return false
        }
        mUserEntity = userEntity
        mUserEntity?.accessToken = mTempAccessToken
        // Ensures a merchant object is always stored with the user, even when the login response
        // carried none.
        if (mUserEntity?.merchant == null) {
            mUserEntity?.merchant = MerchantEntity()
        }

        val userEntityStr = mGson.toJson(mUserEntity)
        MMKVOpenAPI.save(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY, userEntityStr) //用户和访问令牌
        // Once the token lives inside the user entity, the temporary copy is dropped from memory
        // and storage, so getAccessToken reads the user's token from here on.
        mTempAccessToken = ""
        MMKVOpenAPI.remove(MMKVKeyConfig.MMKV_KEY_API_ACCESS_TOKEN_TEMP_STRING) //清除临时访问令牌
        return true
    }

    /**
     * 更新已登录用户信息
     */
    fun updateLoginUser(userEntity: UserEntity): Boolean {
        var res = false
        if (isLogin()) {
            mUserEntity?.let {
                // Only these four fields are copied; the held accessToken is kept, so a profile
                // update leaves the session logged in.
                it.realname = userEntity.realname
                it.avatar = userEntity.avatar
                it.merchant = userEntity.merchant
                it.role = userEntity.role
                val userEntityStr = mGson.toJson(mUserEntity)
                MMKVOpenAPI.save(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY, userEntityStr) //用户和访问令牌

                mTempAccessToken = ""
                MMKVOpenAPI.remove(MMKVKeyConfig.MMKV_KEY_API_ACCESS_TOKEN_TEMP_STRING) //清除临时访问令牌
                res = true
            }
        }
        return res
    }

    /**
     * 保存当前登录用户的所有信息
     */
    fun refreshLocalUserEntity(): Boolean {
        var res = false
        if (isLogin() && mUserEntity != null) {
            val userEntityStr = mGson.toJson(mUserEntity)
            MMKVOpenAPI.save(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY, userEntityStr)
            res = true
        }
        return res
    }

    /**
     * 刷新已登录用户的令牌
     */
    fun refreshToken(token: String?): Boolean {
        var res = false
        if (mUserEntity != null && isLogin() && token.isNotEmptyy()) {
            //刷新用户信息里面的令牌持久化
            mUserEntity!!.accessToken = token!!
            val userEntityStr = mGson.toJson(mUserEntity)
            MMKVOpenAPI.save(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY, userEntityStr)

            //刷新临时令牌缓存
            if (mTempAccessToken.isNotEmptyy()) {
                mTempAccessToken = token
            }
            res = true
        }
        return res
    }

    /**
     * 登出成功
     */
    fun logoutSuccess() {
        mUserEntity = null
        mTempAccessToken = ""
        clearMenuPermission()
        MMKVOpenAPI.remove(MMKVKeyConfig.MMKV_KEY_LOGIN_USER_ENTITY)
        MMKVOpenAPI.remove(MMKVKeyConfig.MMKV_KEY_API_ACCESS_TOKEN_TEMP_STRING)
        MMKVOpenAPI.remove(MMKVKeyConfig.MMKV_KEY_DATE_PICKER_PAGE_NO_MORE_NOTICE_STRING) //清除日期选择器页面不再提示
    }

    /**
     * 保存权限菜单
     */
    fun saveMenuPermission(menuPermissionEntity: MenuPermissionEntity) {
        // Entries whose identy is empty are skipped, and a later entry with the same identy
        // replaces the earlier one.
        if (menuPermissionEntity.identy.isNotEmptyy()) {
            mMenuPermissionMap[menuPermissionEntity.identy] = menuPermissionEntity
        }
    }

    /**
     * 获取权限菜单
     * @param identy 权限标识
     */
    fun getMenuPermission(identy: String): MenuPermissionEntity? {
        return if (identy.isNotEmptyy()) {
            if (mMenuPermissionMap.containsKey(identy)) {
                mMenuPermissionMap[identy]
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * 是否存在权限菜单
     */
    fun haveMenuPermission(): Boolean {
        return mMenuPermissionMap.isNotEmpty()
    }

    /**
     * 根据权限标识判断当前用户是否能操作
     */
    fun haveMenuPermission(identy: String): Boolean {
        return if (identy.isNotEmptyy()) {
            mMenuPermissionMap.containsKey(identy)
        } else {
            false
        }
    }

    /**
     * 清空菜单权限
     */
    fun clearMenuPermission() {
        mMenuPermissionMap.clear()
    }

    /**
     * 菜单权限数量
     */
    fun getMenuPermissionSize(): Int {
        return mMenuPermissionMap.size
    }

    /**
     * 是否登录
     */
    fun isLogin(): Boolean {
        return mUserEntity?.accessToken.isNotEmptyy()
    }

    /**
     * 是否获取到访问令牌
     */
    fun isGetAccessToken(): Boolean {
        return getAccessToken().isNotEmptyy()
    }

    /**
     * 获取当前登录商户id号
     */
    fun getCurrentMerchantId(): String {
        return if (mUserEntity != null) {
            mUserEntity?.merchant?.id ?: "0"
        } else {
            "0"
        }
    }

    /**
     * 获取当前登录用户
     */
    fun getCurrentUser(): UserEntity? {
        return mUserEntity
    }

    /**
     * 获取访问令牌
     */
    fun getAccessToken(): String {
        // Example: after saveTempAccessToken("t1") this returns "t1" even while a user holding
        // "u1" is kept; after loginSuccess it returns the user's token.
        return if (mTempAccessToken.isNotEmptyy()) {
            mTempAccessToken
        } else {
            mUserEntity?.accessToken ?: ""
        }
    }
}
