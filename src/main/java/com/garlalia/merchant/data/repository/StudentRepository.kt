/*
 * Wraps the student-related ApiService calls as cold Flows that do their work on Dispatchers.IO
 * only when collected, each emitting exactly one value. Most methods either build a JSONObject
 * body and send it through toRequestBodyWithTMS, or pass plain arguments with null strings
 * replaced by "". Two lookups, statistics and lifecycle, first ask ApiCacheService for JSON stored
 * under the method name plus a parameter string. On a hit they decode it with Gson. On a miss they
 * call the API, store only successful non-empty results, and emit them.
 */
package com.garlalia.merchant.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garlalia.merchant.data.entity.ClassByServicerEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.entity.StuExamEntity
import com.garlalia.merchant.data.entity.StudentAttendClassEntity
import com.garlalia.merchant.data.entity.StudentLifecycleEntity
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.entity.api.StuHomeStaResultEntity
import com.garlalia.merchant.data.local.cache.ApiCacheService
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.getPagingList
import com.garlalia.merchant.util.isNotEmptyy
import com.garlalia.merchant.util.toRequestBodyWithTMS
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no mutable state of its own; the injected ApiCacheService is the only store the two cached
 * lookups share with other callers.
 */
class StudentRepository @Inject constructor(
    private val apiService: ApiService,
    private val apiCacheService: ApiCacheService
) {

    //转移客户至其他服务人员
    suspend fun transferStuToNewService(
        stuIdList: JSONArray?,
        orderIdList: JSONArray?,
        serviceId: String?,
        remark: String?
    ): Flow<SimpleApiResponse> {
        // The block runs again on every collection, and flowOn moves both the JSON building and
        // the network call onto the IO dispatcher.
        return flow {
            // Because org.json drops a key when put is given null, any null argument is left out
            // of the body rather than sent as a JSON null.
            val param = JSONObject().apply {
                put("student_id", stuIdList)
                put("order_id", orderIdList)
                put("to_user_id", serviceId)
                put("transfer_reason", remark)
            }
            // Emits the server response as is, so the collector must check it for success.
            emit(apiService.transferStuToNewService(param.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)
    }

    //我负责的-客户列表
    suspend fun getStudentListByService(
        pageIndex: Int,
        pageSizes: Int,
        keywords: String?,
        projectId: String?,
        classId: String?,
        examYear: JSONArray?,
        paymentStatus: JSONArray?,
        examResultStatus: JSONArray?,
        startDate: String?,
        endDate: String?
    ): Flow<ApiResponse<PagingList<StuByOrderEntity>>> {
        // Each filter argument that is null is left out of the body, so a call with only paging
        // values sends just page_index and page_sizes; startDate and endDate go out as
        // create_start and create_end.
        return flow {
            val param = JSONObject().apply {
                put("page_index", pageIndex)
                put("page_sizes", pageSizes)
                put("keywords", keywords)
                put("project_id", projectId)
                put("class_id", classId)
                put("exam_year", examYear)
                put("payment_status", paymentStatus)
                put("exam_result_status", examResultStatus)
                put("create_start", startDate)
                put("create_end", endDate)
            }
            emit(apiService.getStuListByServicer(param.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)
    }

    //通过 学员ID&项目ID 获取 学生的订单 详情
    suspend fun getStudentListByStuIdAndProjId(
        projectId: String?,
        studentId: String?
    ): Flow<ApiResponse<PagingList<StuByOrderEntity>>> {
        // Shares the endpoint of getStudentListByService but always asks for page 1 with size 100,
        // so rows past the first hundred are never requested.
        return flow {
            val param = JSONObject().apply {
                put("page_index", 1)
                put("page_sizes", 100)
                put("project_id", projectId)
                put("student_id", studentId)
            }
            emit(apiService.getStuListByServicer(param.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)
    }

    //通过 学员ID 获取 学生的项目列表
    suspend fun getStudentProjectList(
        studentId: String?
    ): Flow<ApiResponse<PagingList<StuByOrderEntity>>> {
        // Fixed to page 1 and size 100, like the order lookup above, but sent to a separate
        // project-list endpoint.
        return flow {
            val param = JSONObject().apply {
                put("page_index", 1)
                put("page_sizes", 100)
                put("student_id", studentId)
            }
            emit(apiService.getStudentProjectList(param.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)
    }

    //按订单提交课次考勤状态
    suspend fun checkWork(
        list: List<String>,
        lessonNum: String?,
        attendStatus: String?,
        remark: String?
    ): Flow<SimpleApiResponse> {
        return flow {
            val param = JSONObject().apply {
                // Copies the ids into a JSONArray in list order; an empty list still sends
                // order_id as an empty array.
                val orderArray = JSONArray()
                list.forEach {
                    orderArray.put(it)
                }
                put("order_id", orderArray)
                put("lesson_num", lessonNum)
                put("attend_status", attendStatus)
                put("attend_remark", remark)
            }
            emit(apiService.checkStudentWork(param.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)
    }

    //返回 我的客户 统计信息
    suspend fun getStuStatisticsData(projectId: String?): Flow<StuHomeStaResultEntity?> {
        return flow {
            // 我的客户 type=2
            val parameter = "projectId=${projectId};type=2"

            // A cached value is returned without any age check, so once saved, the statistics keep
            // coming from the cache until the cache service removes them.
            val cacheDetail = apiCacheService.queryCache("getStuStatisticsData", parameter)
            if (cacheDetail.isNotEmptyy()) {
                emit(Gson().fromJson(cacheDetail, StuHomeStaResultEntity::class.java))
                return@flow
            }

            // The type argument is fixed to "2" to match the type in the cache key above.
            val result = apiService.getStuStatisticsData(projectId ?: "", "2")
            // On failure or null data nothing is cached and null is emitted, so the next
            // collection tries the network again.
            if (result.isSuccess && result.data != null) {
                val value = Gson().toJson(result.data)
                apiCacheService.saveCache("getStuStatisticsData", parameter, value)
            } else {
                emit(null)
                return@flow
            }
            // Emits the same object that was just serialized into the cache.
            emit(result.data)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 根据项目id获取项目内的班级列表
     */
    suspend fun getClassListByServicer(
        projectId: String?,
        pageIndex: Int,
        pageSizes: Int
    ): Flow<ApiResponse<PagingList<ClassByServicerEntity>>> {
        // Page numbers are sent as strings, and a null projectId becomes "".
        return flow {
            emit(
                apiService.getClassListByServicer(
                    projectId ?: "",
                    pageIndex.toString(),
                    pageSizes.toString()
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 考勤-获取学员考勤明细 list
     */
    suspend fun getAttendClassList(
        classId: String?,
        studentId: String?
    ): Flow<ApiResponse<PagingList<StudentAttendClassEntity>>> {
        // Requests a single page of size 10000, so the whole attendance list comes back in one
        // response.
        return flow {
            emit(
                apiService.getStudentAttendList(
                    page_index = 1,
                    page_sizes = 10000,
                    class_id = classId ?: "",
                    student_id = studentId ?: ""
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 更改 学生 考试时间
     */
    suspend fun changeStuExamTime(
        orderId: String?,
        studentId: String?,
        studentName: String?,
        studentPhone: String?,
        projectId: String?,
        examPlanId: String?,
        examTime: String?,
    ): Flow<SimpleApiResponse> {
        // Every null argument is sent as an empty string, so the server gets all seven fields on
        // every call.
        return flow {
            emit(
                apiService.changeStuExamTime(
                    orderId ?: "",
                    studentId ?: "",
                    studentName ?: "",
                    studentPhone ?: "",
                    projectId ?: "",
                    examPlanId ?: "",
                    examTime ?: ""
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 根据 订单ID 获取学员 生命周期信息
     */
    suspend fun getStudentLifecycleByOrderId(orderId: String?): Flow<List<StudentLifecycleEntity>> {
        return flow {
            val cacheDetail = apiCacheService.queryCache("getStudentLifecycleByOrderId", orderId)
            if (cacheDetail.isNotEmptyy()) {
                // A TypeToken is needed because List<StudentLifecycleEntity> loses its element
                // type at runtime, and Gson needs that type to rebuild the entities.
                val type = object :
                    TypeToken<List<StudentLifecycleEntity>>() {}.type
                emit(Gson().fromJson<List<StudentLifecycleEntity>>(cacheDetail, type))
                return@flow
            }

            val result = apiService.getStudentLifecycleByOrderId(orderId ?: "")
            // An empty list counts as a miss. It is neither cached nor kept, and the flow emits an
            // empty list, so orders with no lifecycle entries hit the network on every call.
            if (result.isSuccess && result.data != null && result.data!!.isNotEmpty()) {
                val value = Gson().toJson(result.data)
                // Caching is keyed only by orderId, so cached entries are shared across all
                // callers asking about the same order.
                apiCacheService.saveCache("getStudentLifecycleByOrderId", orderId, value)
            } else {
                emit(arrayListOf())
                return@flow
            }
            emit(result.data ?: arrayListOf())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取学生考试列表
     */
    suspend fun getStudentExamList(
        projectId: String,
        studentId: String
    ): Flow<List<StuExamEntity>> {
        return flow {
            // Always page 1 with size 100, turned into a plain list by getPagingList before it is
            // emitted.
            emit(apiService.getStudentExamList(1, 100, projectId, studentId).getPagingList())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 报名照提交
     */
    suspend fun editStuExamEnrollUrl(
        examId: String,
        imgUrl: String
    ): Flow<ApiResponse<CommonRespEntity>> {
        // Sends the exam id and image URL as given, and the collector handles the response.
        return flow {
            emit(apiService.editStudentExamEnrollUrl(examId, imgUrl))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 准考证照提交
     */
    suspend fun editStuExamCardUrl(
        examId: String,
        imgUrl: String
    ): Flow<ApiResponse<CommonRespEntity>> {
        // Same shape as the enrollment photo submission, but sent to the exam card endpoint.
        return flow {
            emit(apiService.editStudentExamCardUrl(examId, imgUrl))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 证书照提交
     */
    suspend fun editStuExamCertUrl(
        examId: String,
        imgUrl: String
    ): Flow<ApiResponse<CommonRespEntity>> {
        // Same shape again, sent to the certificate endpoint. The three submissions differ only in
        // which ApiService method they call.
        return flow {
            emit(apiService.editStudentExamCertUrl(examId, imgUrl))
        }.flowOn(Dispatchers.IO)
    }
}
