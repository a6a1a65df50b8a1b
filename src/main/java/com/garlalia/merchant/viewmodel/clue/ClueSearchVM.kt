/*
 * Searches students by keyword, one page of 20 at a time, and posts each server reply or converted
 * failure to clueList. The search type picks which of three ApiService queries runs.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData

import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS

import javax.inject.Inject

import org.json.JSONObject

/**
 * 类描述：学员 View Model
 */
class ClueSearchVM @Inject constructor(
    private val apiService: ApiService
) : BaseViewModel() {

    /**
     * Observers get both success and failure here, since the error handler posts to this same
     * LiveData.
     */
    val clueList = MutableLiveData<ApiResponse<PagingList<ClueStuEntity>>>()

    /**
     * 我的学员/分校学员/按销售查询学员
     */
    fun getClueList(searchType: Int, index: Int, keyword: String) {
        launchHttp({
            // A keyword of digits only is sent as phone and anything else as realname; for example
            // "13800" goes to phone and "Li3" goes to realname.
            val isNumber = "^[0-9]*$".toRegex().matches(keyword)
            val realname = if (isNumber) "" else keyword
            val phone = if (isNumber) keyword else ""
            val param = JSONObject()
            param.put("page_index", index.toString())
            param.put("page_sizes", "20")
            if (realname.isNotEmptyy())
                param.put("realname", realname)
            if (phone.isNotEmptyy())
                param.put("phone", phone)
            // Types 0 and 1 send the JSON body, type 2 passes the raw keyword and paging values as
            // separate arguments, and any other type posts nothing.
            when (searchType){
                0 ->  clueList.postValue(apiService.getMerchantStuMineList(param.toRequestBodyWithTMS()))
                1 ->  clueList.postValue(apiService.getMerchantStuSubList(param.toRequestBodyWithTMS()))
                2 -> clueList.postValue(apiService.getStuListBySeller(keyword,"",
                    "","",index.toString(),"20"))
            }
        }, {
            clueList.postValue(it.toApiResponse())
        }, {})
    }
}
