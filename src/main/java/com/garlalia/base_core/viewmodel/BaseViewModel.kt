package com.garlalia.base_core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.data.IAPIResponse
import com.garlalia.base_core.util.convertToApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * loadingLD and errorLD belong to the subclass: the launch helpers post to neither, so a view
 * model sets loading and reports errors (as log text) itself.
 */
open class BaseViewModel : ViewModel() {

    @get:JvmName("loadingLiveData")
    val loadingLD: MutableLiveData<Boolean> = MutableLiveData()

    @get:JvmName("errorLiveData")
    val errorLD: MutableLiveData<String> = MutableLiveData()

    fun getLoadingLD(): MutableLiveData<Boolean> = loadingLD

    fun getErrorLD(): MutableLiveData<String> = errorLD

    protected fun showLoading() {
        loadingLD.postValue(true)
    }

    protected fun hideLoading() {
        loadingLD.postValue(false)
    }

    /**
     * Runs [block] on the IO dispatcher. An exception from it reaches [onError] as a failed
     * IAPIResponse (see convertToApiResponse); [onCompletion] runs last either way.
     */
    fun launchHttp(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(IAPIResponse) -> Unit = {},
        onCompletion: suspend CoroutineScope.() -> Unit = {}
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(convertToApiResponse(e))
        } finally {
            onCompletion()
        }
    }

    /**
     * Runs [block] on the IO dispatcher; an exception from it reaches [onError] as it is.
     */
    fun launchWithIO(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit,
        onCompletion: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        } finally {
            onCompletion()
        }
    }
}
