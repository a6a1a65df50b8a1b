/*
 * Integration test of ContractDetailVM's refund-tab pay plans against a local BackendServer. It
 * points the API hosts at that server and logs in through the real Retrofit stack for a token.
 * Then it asks for each contract's plans and checks every plan carries that contract's id.
 */
package com.garlalia.merchant.viewmodel.contract

import android.content.Context
import android.os.Looper
import com.garlalia.merchant.app.BasicDataProxy
import com.garlalia.merchant.data.remote.host.ApiHostManager
import com.garlalia.merchant.data.repository.ContractRepository
import com.garlalia.merchant.data.repository.OrderRepository
import com.garlalia.merchant.di.NetworkModule
import com.garlalia.stubs.backend.BackendServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContractDetailPayplanTest {

    /**
     * Port 0 lets the server take any free port; baseUrl gives the address, and the After hook
     * stops it.
     */
    private val backend = BackendServer.start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun refundTabListsOnlyThePayPlansOfItsContract() {
        val app = RuntimeEnvironment.getApplication()
        // Both host keys are committed synchronously before ApiHostManager.init and
        // MMKV.initialize run.
        app.getSharedPreferences("api_host", Context.MODE_PRIVATE).edit()
            .putString("api_host:tms", backend.baseUrl()).putString("api_host:console", backend.baseUrl()).commit()
        ApiHostManager.init(app)
        MMKV.initialize(app)
        val module = NetworkModule()
        val api = module.provideApiService(module.provideRetrofit(module.provideOkHttpClient()))
        val login = runBlocking { api.loginWithPwd("1", "1", "13800000000", "merchant123", "", "robo", "android", "35") }
        BasicDataProxy.saveTempAccessToken(login.data!!.access_token)
        val vm = ContractDetailVM(ContractRepository(api), OrderRepository(api))

        // Contract 101 must yield two plans and 102 exactly one.
        for ((contract, plans) in listOf("101" to listOf("101", "101"), "102" to listOf("102"))) {
            // Clearing first lets the loop tell this contract's answer from the previous one.
            vm.payplanListLD.value = null
            vm.getOrderPayplanLists(contract)
            val deadline = System.currentTimeMillis() + 10_000
            // Idles the main looper for up to 10 s of wall-clock time; if nothing arrives, the !!
            // below fails the test.
            while (vm.payplanListLD.value == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(plans, vm.payplanListLD.value!!.map { it.contract_id })
        }
    }
}
