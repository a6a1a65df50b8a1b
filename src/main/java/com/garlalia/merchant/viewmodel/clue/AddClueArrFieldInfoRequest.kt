/*
 * Wraps a student id and a JSON array of detail rows into one request body. It sends that body to
 * one of four endpoints, chosen by which ClueAddVM LiveData the caller passes.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import org.json.JSONArray
import org.json.JSONObject

suspend fun addClueArrFieldInfoRequest(
        studentId: String,
        fieldArr: JSONArray,
        liveData: MutableLiveData<SimpleApiResponse>, vm: ClueAddVM
    ) {
        val args = JSONObject()
        args.put("student_id", studentId)
        args.put("detail", fieldArr)
        // The passed LiveData is compared against the view model's own fields, and the result is
        // posted back to the matching one. Any other LiveData matches no branch, so no request is
        // sent and nothing is posted.
        when (liveData) {
            vm.addClueEduInfo -> vm.addClueEduInfo.postValue(vm.apiService.addClueEduInfo(args.toRequestBodyWithTMS()))
            vm.addClueWorkInfo -> vm.addClueWorkInfo.postValue(vm.apiService.addClueWorkInfo(args.toRequestBodyWithTMS()))
            vm.addClueContactInfo -> vm.addClueContactInfo.postValue(vm.apiService.addClueContactInfo(args.toRequestBodyWithTMS()))
            vm.addClueExtInfo -> vm.addClueExtInfo.postValue(vm.apiService.addClueExtInfo(args.toRequestBodyWithTMS()))
        }
    }
