package com.garlalia.merchant.host

import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.entity.UserEntity
import com.garlalia.merchant.view.home.MainActivity
import com.garlalia.merchant.view.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    @Test
    fun freshInstallGoesToLogin() {
        BasicDataProxy.logoutSuccess()
        AppHost().use { host ->
            assertEquals(LoginActivity::class.java, host.launch().javaClass)
        }
    }

    @Test
    fun loggedInUserGoesThroughThePermissionFetchToMain() {
        AppHost().use { host ->
            BasicDataProxy.saveTempAccessToken("seed-token-13800000000")
            BasicDataProxy.loginSuccess(UserEntity("1", "", "", "", null, null))
            assertEquals(MainActivity::class.java, host.launch().javaClass)
        }
    }
}
