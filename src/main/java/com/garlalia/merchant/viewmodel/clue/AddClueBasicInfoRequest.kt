/*
 * Sends a new clue's system and custom fields to the basic-info endpoint and posts the reply to
 * addClueBasicInfo.
 */
package com.garlalia.merchant.viewmodel.clue

import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONObject

suspend fun addClueBasicInfoRequest(
        systemField: JSONObject,
        customField: JSONObject, vm: ClueAddVM
    ) {
        val args = JSONObject()
        // This value is fixed and is never taken from the caller.
        args.put("is_receive", 2)
        args.put("system_field", systemField)
        args.put("custom_field", customField)
        vm.addClueBasicInfo.postValue(vm.apiService.addClueBasicInfo(args.toRequestBodyWithTMS()))
    }
