/*
 * Observers get a fresh empty mutable list on each call, which clears any earlier custom fields.
 */
package com.garlalia.merchant.viewmodel.clue

import androidx.lifecycle.MutableLiveData

import com.garlalia.base_core.data.IAPIResponse
import com.garlalia.merchant.widget.form.entity.CustomFormEntity

/**
 * 自定义字段请求失败时，发布空列表
 */
internal suspend fun handleCustFieldError(
    response: IAPIResponse,
    liveData: MutableLiveData<List<CustomFormEntity>>
) {
    liveData.postValue(mutableListOf())
}
