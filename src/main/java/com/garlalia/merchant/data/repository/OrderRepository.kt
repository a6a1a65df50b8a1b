/*
 * Wraps each order-related call on the injected ApiService in a cold flow that emits one value and
 * runs on Dispatchers.IO. Nothing is requested when a function here is called; the request starts
 * only when the returned flow is collected, and it repeats on every new collection. Most functions
 * pass their arguments straight through, sometimes with fixed paging or filter values. The two
 * "full" functions instead build one JSONObject from an OrderReqEntity, add a payment array and an
 * order_status derived from it, and send it as a request body made by toRequestBodyWithTMS.
 * Exceptions thrown by the API call or while building the body reach the collector.
 */
package com.garlalia.merchant.data.repository

import com.garlalia.merchant.data.entity.ContractInvoicingEntity
import com.garlalia.merchant.data.entity.MerchantStudentPartnerEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.entity.OrderReqEntity
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.remote.ApiService
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.util.toRequestBodyWithTMS
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no state besides apiService, so calls do not affect each other and may be collected in any
 * order.
 */
class OrderRepository @Inject constructor(val apiService: ApiService) {
    /**
     * The three arguments between keywords and index are always sent as "", "" and "1"; only the
     * seven parameters of this function vary.
     */
    suspend fun getOrderList(
        orderNo: String,
        paymentStatus: String,
        contractNo: String,
        project: String,
        keywords: String,
        index: Int,
        pageSize: Int
    ) =
        flow {
            // Emits the ApiService result as is, with no mapping or error handling, once per
            // collection.
            emit(
                apiService.getMerchantOrderList(
                    orderNo,
                    paymentStatus,
                    contractNo,
                    project,
                    keywords,
                    "",
                    "",
                    "1",
                    index,
                    pageSize
                )
            )
        }.flowOn(Dispatchers.IO)

    suspend fun getMerchantStudentPartnerEntity(studentId: String) =
        flow {
            emit(apiService.getMerchantStudentPartnerEntity(studentId))
        }.flowOn(Dispatchers.IO)

    /**
     * Sends nine fields of the entity as separate parameters; class_id, exam_plan_id, the activity
     * fields and payment are not sent here.
     */
    suspend fun addMerchantOrder1(entity: OrderReqEntity) =
        flow {
            emit(
                apiService.addMerchantOrderStep1(
                    entity.student_id,
                    entity.project_id,
                    entity.contacts_id,
                    entity.recommend_id,
                    entity.recommend_amount,
                    entity.service_type_id,
                    entity.exam_year,
                    entity.exam_time,
                    entity.contract_id
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Reads only class_id from the entity and passes the whole value through, unlike the full
     * requests, which send just its first element.
     */
    suspend fun addMerchantOrder2(entity: OrderReqEntity) =
        flow {
            emit(
                apiService.addMerchantOrderStep2(
                    entity.class_id
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * Puts each value into the JSON body under a key named after its entity field.
     */
    suspend fun addMerchantOrderFull(entity: OrderReqEntity) =
        flow {
            val jsonRoot = JSONObject()
            jsonRoot.put("student_id", entity.student_id)
            jsonRoot.put("project_id", entity.project_id)
            jsonRoot.put("contacts_id", entity.contacts_id)
            jsonRoot.put("recommend_id", entity.recommend_id)
            jsonRoot.put("recommend_amount", entity.recommend_amount)
            jsonRoot.put("service_type_id", entity.service_type_id)
            jsonRoot.put("exam_year", entity.exam_year)
            jsonRoot.put("exam_time", entity.exam_time)
            jsonRoot.put("exam_plan_id", entity.exam_plan_id)
            jsonRoot.put("contract_id", entity.contract_id)
            val classIds = JSONArray()
            // Only the first class id is sent, wrapped in a one-element array, and any further ids
            // are dropped. An empty class_id list throws IndexOutOfBoundsException here, which
            // ends the flow when it is collected.
            classIds.put(entity.class_id[0])
            jsonRoot.put("class_id", classIds)
            jsonRoot.put("activity_name", entity.activity_name)
            jsonRoot.put("activity_prize", entity.activity_prize)
            jsonRoot.put("discount_amount", entity.discount_amount)
            jsonRoot.put("partner_ratio", entity.partner_ratio)
            val jsonArray = JSONArray()
            // Order status is "2" when a payment plan is given, otherwise "1"
            if (entity.payment.isNotEmpty()) {
                // Copies only payment_date and payable_amount from each plan entry, in list order.
                // For example, two entries give a two-object array and order_status "2", while no
                // entries give an empty array and order_status "1".
                for (i in 0..entity.payment.size - 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("payment_date", entity.payment[i].payment_date)
                    jsonObject.put("payable_amount", entity.payment[i].payable_amount)
                    jsonArray.put(jsonObject)
                }
                jsonRoot.put("order_status", "2")
            } else {
                jsonRoot.put("order_status", "1")
            }
            // The payment key is always present, even when it holds an empty array.
            jsonRoot.put("payment", jsonArray)
            emit(apiService.addMerchantOrderFull(jsonRoot.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)

    /**
     * Builds the same body as addMerchantOrderFull, with id added as its first key so the server
     * can tell which order to change.
     */
    suspend fun editMerchantOrderFull(entity: OrderReqEntity) =
        flow {
            val jsonRoot = JSONObject()
            jsonRoot.put("id", entity.id)
            jsonRoot.put("student_id", entity.student_id)
            jsonRoot.put("project_id", entity.project_id)
            jsonRoot.put("contacts_id", entity.contacts_id)
            jsonRoot.put("recommend_id", entity.recommend_id)
            jsonRoot.put("recommend_amount", entity.recommend_amount)
            jsonRoot.put("service_type_id", entity.service_type_id)
            jsonRoot.put("exam_year", entity.exam_year)
            jsonRoot.put("exam_time", entity.exam_time)
            jsonRoot.put("exam_plan_id", entity.exam_plan_id)
            jsonRoot.put("contract_id", entity.contract_id)
            val classIds = JSONArray()
            // Same first-element rule as in addMerchantOrderFull, so an empty class_id list throws
            // here as well.
            classIds.put(entity.class_id[0])
            jsonRoot.put("class_id", classIds)
            jsonRoot.put("activity_name", entity.activity_name)
            jsonRoot.put("activity_prize", entity.activity_prize)
            jsonRoot.put("discount_amount", entity.discount_amount)
            jsonRoot.put("partner_ratio", entity.partner_ratio)
            val jsonArray = JSONArray()
            // Order status is "2" when a payment plan is given, otherwise "1"
            if (entity.payment.isNotEmpty()) {
                // The order_status rule is the same as in addMerchantOrderFull: "2" if any plan
                // entry exists, otherwise "1".
                for (i in 0..entity.payment.size - 1) {
                    val jsonObject = JSONObject()
                    jsonObject.put("payment_date", entity.payment[i].payment_date)
                    jsonObject.put("payable_amount", entity.payment[i].payable_amount)
                    jsonArray.put(jsonObject)
                }
                jsonRoot.put("order_status", "2")
            } else {
                jsonRoot.put("order_status", "1")
            }
            jsonRoot.put("payment", jsonArray)
            emit(apiService.addMerchantOrderFull(jsonRoot.toRequestBodyWithTMS()))
        }.flowOn(Dispatchers.IO)

    /**
     * Both ids are passed unchanged to generateContractId, and the emitted response is whatever
     * that call returns.
     */
    suspend fun generateContract(studentId: String, serviceTypeId: String) =
        flow {
            emit(apiService.generateContractId(studentId, serviceTypeId))
        }.flowOn(Dispatchers.IO)

    suspend fun getOrderDetail(id: String) =
        flow {
            emit(apiService.getOrderDetail(id))
        }.flowOn(Dispatchers.IO)

    /**
     * Always passes the fixed values 1 and 100 after orderId, so callers cannot choose other
     * values.
     */
    suspend fun getOrderInvoiceList(orderId: String) =
        flow {
            emit(apiService.getOrderInvoiceList(orderId, 1, 100))
        }.flowOn(Dispatchers.IO)

    /**
     * The amount is passed as a String with no parsing or checks here; validation, if any, happens
     * in the caller or on the server.
     */
    suspend fun orderPay(orderId: String, paymentMethod: String, paymentAmount: String) =
        flow {
            emit(apiService.orderPay(orderId, paymentMethod, paymentAmount))
        }.flowOn(Dispatchers.IO)

    /**
     * All four values are passed as given, including an empty remark.
     */
    suspend fun orderStop(orderId: String, date: String, amount: String, remark: String) =
        flow {
            emit(apiService.orderStop(orderId, date, amount, remark))
        }.flowOn(Dispatchers.IO)

    /**
     * The fixed arguments "1", "1000", "" and the two trailing "" are sent as strings around the
     * four ids supplied by the caller.
     */
    suspend fun getOrderPayplanList(
        orderId: String,
        orderNo: String,
        contractId: String,
        contractNo: String
    ) =
        flow {
            emit(
                apiService.getOrderPayPlanList(
                    "1",
                    "1000",
                    "",
                    orderId,
                    orderNo,
                    contractId,
                    contractNo,
                    "",
                    ""
                )
            )
        }.flowOn(Dispatchers.IO)

    suspend fun getOrderPayplanEntity(orderId: String) =
        flow {
            emit(apiService.getOrderPayPlanEntity(orderId))
        }.flowOn(Dispatchers.IO)

    /**
     * Forwards audit_id, status and remark unchanged; what values status may hold is not checked
     * here.
     */
    suspend fun startApprove(audit_id: String, status: String, remark: String) =
        flow {
            emit(apiService.startApprove(audit_id, status, remark))
        }.flowOn(Dispatchers.IO)
}
