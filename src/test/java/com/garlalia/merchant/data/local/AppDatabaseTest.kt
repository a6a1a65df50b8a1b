/*
 * Exercises the DAOs of AppDatabase against a fresh in-memory Room database, which is closed after
 * each test. The tests cover menu permissions, the API cache keyed by user and request, the city
 * hierarchy, per-user project history ordered by time, and per-user biometric switches.
 */
package com.garlalia.merchant.data.local

import androidx.room.Room
import com.garlalia.merchant.data.entity.BiometricInfoEntity
import com.garlalia.merchant.data.entity.BusinessProjectEntity
import com.garlalia.merchant.data.entity.CityEntity
import com.garlalia.merchant.data.entity.MenuPermissionEntity
import com.garlalia.merchant.data.local.cache.ApiCacheEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * allowMainThreadQueries lets runBlocking on the test thread call the DAOs without Room's
     * main-thread check failing. In-memory storage means no rows carry over between tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun menuPermissionsAreStoredReadAndCleared() = runBlocking {
        val dao = db.menuPermissionDao()
        val home = MenuPermissionEntity("1", "1", "0", "首页", "", "index", "1", "0", "1", "", "")
        val order = MenuPermissionEntity("2", "2", "1", "订单", "", "order", "1", "0", "2", "", "")
        dao.insert(home, order)
        // The assertion expects rows back in insertion order.
        assertEquals(listOf("index", "order"), dao.getAll().map { it.identy })
        // Deleting one of the two rows leaves one, so deleteAll then reports 1 removed row.
        assertEquals(1, dao.delete(order))
        assertEquals(1, dao.deleteAll())
        assertEquals(0, dao.getAll().size)
    }

    @Test
    fun apiCacheIsKeptPerUserAndRequest() = runBlocking {
        val dao = db.apiCacheDao()
        dao.insert(ApiCacheEntity(userId = "u1", apiName = "getEmployeeList", reqParam = "k", surplusUseCount = 3, expireTime = 99, mmkvKey = "", respData = "[1]"))
        dao.insert(ApiCacheEntity(userId = "u2", apiName = "getEmployeeList", reqParam = "k", surplusUseCount = 3, expireTime = 99, mmkvKey = "", respData = "[2]"))
        val hit = dao.getApiCacheEntity("u1", "getEmployeeList", "k")!!
        assertEquals("[1]", hit.respData)
        // Changes the remaining use count on the loaded row and writes it back through the update,
        // then reloads to see the stored value.
        hit.surplusUseCount = 2
        dao.updateApiCacheEntity(hit)
        assertEquals(2, dao.getApiCacheEntity("u1", "getEmployeeList", "k")!!.surplusUseCount)
        assertNull(dao.getApiCacheEntity("u1", "getEmployeeList", "other"))
        dao.deleteAllByUserId("u1")
        assertNull(dao.getApiCacheEntity("u1", "getEmployeeList", "k"))
        assertEquals("[2]", dao.getApiCacheEntity("u2", "getEmployeeList", "k")!!.respData)
    }

    @Test
    fun citiesFormProvincesAndChildren() = runBlocking {
        val dao = db.cityDao()
        dao.insert(CityEntity("11", "1", "0", "北京市", "1", ""))
        dao.insert(CityEntity("44", "1", "0", "广东省", "1", ""))
        dao.insert(CityEntity("4401", "1", "44", "广州市", "2", ""))
        assertEquals(3, dao.getTableCount())
        assertEquals(listOf("北京市", "广东省"), dao.getProvinceList().map { it.name })
        assertEquals(listOf("广州市"), dao.getListByParent("44").map { it.name })
        dao.deleteAll()
        assertEquals(0, dao.getTableCount())
    }

    @Test
    fun projectHistoryIsPerUserNewestFirst() = runBlocking {
        val dao = db.businessProjectDao()
        dao.insert(BusinessProjectEntity(0, "p1", "会计", "u1", 100))
        dao.insert(BusinessProjectEntity(0, "p2", "法考", "u1", 200))
        dao.insert(BusinessProjectEntity(0, "p1", "会计", "u2", 300))
        assertEquals(listOf("p2", "p1"), dao.getBusinessProject("u1")!!.map { it.pid })
        val p1 = dao.getBusinessProject("u1", "p1")!!
        p1.time = 400
        dao.updateBusinessProject(p1)
        assertEquals(listOf("p1", "p2"), dao.getBusinessProject("u1")!!.map { it.pid })
        assertNull(dao.getBusinessProject("u1", "p3"))
    }

    @Test
    fun biometricSwitchesArePerUser() = runBlocking {
        val dao = db.biometricInfoDao()
        dao.insert(BiometricInfoEntity("u1", "", 0, 1))
        dao.updatePatternPwd("u1", "0124")
        dao.updateFaceID("u1", 1)
        dao.updateTouchID("u1", 0)
        assertEquals(BiometricInfoEntity("u1", "0124", 1, 0), dao.getBiometricInfo("u1"))
        assertNull(dao.getBiometricInfo("u2"))
    }
}
