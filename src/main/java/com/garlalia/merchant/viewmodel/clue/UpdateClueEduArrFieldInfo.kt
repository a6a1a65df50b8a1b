/*
 * Sends the add and update requests for Edu entries in a coroutine launched on the given scope,
 * and reports one SimpleApiResponse through updateClueEduInfo. A request is sent only when its
 * JSON has a "detail" key; with both present, addClueEduResponse and updateClueEduResponse run
 * concurrently. The function returns at once, before any request completes.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.toRequestBodyWithTMS
import com.garlalia.merchant.util.toSimpleApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

fun ClueAddVM.updateClueEduArrFieldInfo(scope: CoroutineScope, requestAdd: JSONObject, requestUpd: JSONObject) {
        scope.launch {
            try {
                when {
                    requestAdd.has("detail") && requestUpd.has("detail") -> {
                        // coroutineScope waits for both results; if either call throws, the other
                        // is cancelled and the exception goes to the catch below.
                        val (addEduResp, updEduResp) = coroutineScope {
                            val addEdu = async { addClueEduResponse(requestAdd) }
                            val updEdu = async { updateClueEduResponse(requestUpd) }
                            addEdu.await() to updEdu.await()
                        }

                        when {
                            addEduResp.isSuccess && updEduResp.isSuccess -> {
                                updateClueEduInfo.postValue(addEduResp)
                            }

                            // Checked before the update result, so if both fail the add error is
                            // posted; else is reached only when the add succeeded and the update
                            // failed.
                            !addEduResp.isSuccess -> {
                                updateClueEduInfo.postValue(addEduResp)
                            }

                            else -> {
                                updateClueEduInfo.postValue(updEduResp)
                            }
                        }
                    }

                    requestAdd.has("detail") -> {
                        // 添加单个
                        val resp = apiService.addClueEduInfo(
                            requestAdd.toRequestBodyWithTMS()
                        )
                        updateClueEduInfo.postValue(resp)
                    }

                    requestUpd.has("detail") -> {
                        // 更新单个
                        val resp = apiService.updateClueEduInfo(
                            requestUpd.toRequestBodyWithTMS()
                        )
                        updateClueEduInfo.postValue(resp)
                    }

                    else -> {

                    }
                }

            } catch (e: Throwable) {
                // Anything thrown by the requests is converted and posted, so observers still get
                // one response.
                updateClueEduInfo.postValue(e.toSimpleApiResponse())
            }
        }
    }
