/*
 * Keeps the state for a student's exam list and for attaching uploaded files to an exam. The list
 * flows from StudentRepository into examListLD, and a loading flag brackets the request. Each edit
 * method runs the same steps: it checks the local path, uploads the file through OSSOpenAPI, then
 * sends the returned object key to a repository call and posts the outcome to examFileUpdateLD.
 * All three edit methods share examFileUpdateLD and loadingLD, so one observer sees every result.
 */
package com.garlalia.merchant.viewmodel.stu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlalia.base_core.viewmodel.BaseViewModel
import com.garlalia.merchant.data.entity.StuExamEntity
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.repository.StudentRepository
import com.garlalia.merchant.opensdk.oss.OSSOpenAPI
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toApiResponse
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class StuExamVM @Inject constructor(
    private val ossOpenAPI: OSSOpenAPI,
    private val studentRepository: StudentRepository
) : BaseViewModel() {

    /**
     * A failed fetch posts an empty list here rather than an error, so observers always receive a
     * list.
     */
    val examListLD: MutableLiveData<List<StuExamEntity>> = MutableLiveData()
    /**
     * Enroll, card and cert updates all post here, so a success carries only the exam id and
     * object key, not which kind of file changed.
     */
    val examFileUpdateLD: MutableLiveData<ApiResponse<CommonRespEntity>> = MutableLiveData()

    /**
     * The loading flag is set on start and cleared on completion, whether the flow succeeds or
     * throws.
     */
    fun getStuExamList(projectId: String, studentId: String) = viewModelScope.launch {
        studentRepository.getStudentExamList(projectId, studentId)
            .onStart { loadingLD.postValue(true) }
            .onCompletion { loadingLD.postValue(false) }
            .catch {
                examListLD.postValue(ArrayList())
            }
            .collect { examList ->
                examListLD.postValue(examList)
            }
    }

    /**
     * Runs only after the upload returns, so the repository is never called without an object key.
     */
    fun editStuExamEnrollUrl(examId: String, filePath: String) = viewModelScope.launch {
        // A path that fails isNotEmptyy ends the coroutine without posting anything or touching
        // the loading flag.
        if (!filePath.isNotEmptyy()) {
            return@launch
        }
        // Upload the file to OSS first, then store the resulting object key
        val ossReq = async { ossOpenAPI.ossUpload(filePath) }
        val uploadEntity = ossReq.await()
        // Both checks must pass: an upload reported as successful but with an empty object key is
        // still treated as a failure.
        if (!uploadEntity.isSuccess || !uploadEntity.objectKey.isNotEmptyy()) {
            // Failures are posted as an ApiResponse built from a Throwable with a fixed message,
            // the same shape the repository errors use.
            examFileUpdateLD.postValue(Throwable("OSS上传失败").toApiResponse())
            loadingLD.postValue(false)
            return@launch
        }
        // onCompletion comes before catch, so it still runs when the flow throws and the loading
        // flag is cleared on both paths.
        studentRepository.editStuExamEnrollUrl(examId, uploadEntity.objectKey)
            .onCompletion { loadingLD.postValue(false) }
            .catch { cause: Throwable ->
                examFileUpdateLD.postValue(cause.toApiResponse())
            }
            .collect { apiResponse ->
                if (apiResponse.isSuccess()) {
                    // On success the response data is replaced with the exam id and the new object
                    // key, so the observer can match the result to its exam.
                    apiResponse.data = CommonRespEntity(
                        examId,
                        uploadEntity.objectKey
                    )
                }
                examFileUpdateLD.postValue(apiResponse)
            }
    }

    /**
     * Same upload-then-save steps as the enroll method, but the key is saved through
     * editStuExamCardUrl.
     */
    fun editStuExamCardUrl(examId: String, filePath: String) = viewModelScope.launch {
        if (!filePath.isNotEmptyy()) {
            return@launch
        }
        // Upload the file to OSS first, then store the resulting object key
        val ossReq = async { ossOpenAPI.ossUpload(filePath) }
        val uploadEntity = ossReq.await()
        if (!uploadEntity.isSuccess || !uploadEntity.objectKey.isNotEmptyy()) {
            examFileUpdateLD.postValue(Throwable("OSS上传失败").toApiResponse())
            loadingLD.postValue(false)
            return@launch
        }
        studentRepository.editStuExamCardUrl(examId, uploadEntity.objectKey)
            .onCompletion { loadingLD.postValue(false) }
            .catch { cause: Throwable ->
                examFileUpdateLD.postValue(cause.toApiResponse())
            }
            .collect { apiResponse ->
                if (apiResponse.isSuccess()) {
                    apiResponse.data = CommonRespEntity(
                        examId,
                        uploadEntity.objectKey
                    )
                }
                examFileUpdateLD.postValue(apiResponse)
            }
    }

    /**
     * Same upload-then-save steps as the enroll method, but the key is saved through
     * editStuExamCertUrl.
     */
    fun editStuExamCertUrl(examId: String, filePath: String) = viewModelScope.launch {
        if (!filePath.isNotEmptyy()) {
            return@launch
        }
        // Upload the file to OSS first, then store the resulting object key
        val ossReq = async { ossOpenAPI.ossUpload(filePath) }
        val uploadEntity = ossReq.await()
        if (!uploadEntity.isSuccess || !uploadEntity.objectKey.isNotEmptyy()) {
            examFileUpdateLD.postValue(Throwable("OSS上传失败").toApiResponse())
            loadingLD.postValue(false)
            return@launch
        }
        studentRepository.editStuExamCertUrl(examId, uploadEntity.objectKey)
            .onCompletion { loadingLD.postValue(false) }
            .catch { cause: Throwable ->
                examFileUpdateLD.postValue(cause.toApiResponse())
            }
            .collect { apiResponse ->
                if (apiResponse.isSuccess()) {
                    apiResponse.data = CommonRespEntity(
                        examId,
                        uploadEntity.objectKey
                    )
                }
                examFileUpdateLD.postValue(apiResponse)
            }
    }
}
