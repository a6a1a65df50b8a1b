/*
 * Posts an empty JSONArray to businessProject, so observers get an empty list.
 */
package com.garlalia.merchant.viewmodel.clue

import org.json.JSONArray

suspend fun businessProjectError(vm: ClueAddVM) {
        vm.businessProject.postValue(JSONArray())
    }
