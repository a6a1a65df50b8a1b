/*
 * Checks how launchHttp handles an exception thrown by its block. The error callback gets a
 * response with status false and errmsg4log set to the exception's toString. The completion
 * callback runs after it. The view model's loading and error LiveData stay as the block left them.
 */
package com.garlalia.base_core.viewmodel

import android.os.Looper
import com.garlalia.base_core.data.IAPIResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelLaunchHttpTest {

    @Test
    fun anExceptionReachesOnErrorAsAFailedResponseAndLeavesLoadingAndErrorToTheViewModel() {
        val vm = object : BaseViewModel() {}
        val thrown = SocketTimeoutException("timeout")
        var error: IAPIResponse? = null
        var completedAfterError = false

        // join waits for the launched job inside runBlocking. Idling the main looper afterwards
        // delivers the postValue, so loadingLD.value can then be read.
        runBlocking {
            vm.launchHttp({
                vm.loadingLD.postValue(true)
                throw thrown
            }, { error = it }, { completedAfterError = error != null }).join()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(error!!.isStatus)
        assertEquals(thrown.toString(), error!!.errmsg4log)
        assertTrue(completedAfterError)
        assertEquals(true, vm.loadingLD.value)
        assertNull(vm.errorLD.value)
    }
}
