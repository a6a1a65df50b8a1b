/*
 * Fetches the servicer's classes in one request and publishes them through classListLD, using an
 * empty list whenever the request fails or returns no data.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.ClassByServicerEntity
import com.garlalia.merchant.data.repository.StudentRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import javax.inject.Inject

class SelectClassVM @Inject constructor(
    private val studentRepository: StudentRepository,
) : BaseViewModel() {

    /**
     * Each post is a non-null list: errors and unsuccessful responses both post an empty one.
     */
    val classListLD = MutableLiveData<List<ClassByServicerEntity>>()

    /**
     * 获取班级列表
     */
    fun getClassList() = viewModelScope.launch {
        studentRepository.getClassListByServicer("", 1, 10000)
            .onCompletion { loadingLD.postValue(false) }
            .catch { classListLD.postValue(arrayListOf()) }
            .collect {
                // Only a successful response with non-null inner data posts that data; for
                // example, isSuccess true with data null posts an empty list.
                if (it.isSuccess && it.data?.data != null) {
                    classListLD.postValue(it.data?.data ?: arrayListOf())
                } else {
                    classListLD.postValue(arrayListOf())
                }
            }
    }
}
