/*
 * Declares the app's HTTP calls to its merchant back end as Retrofit suspend functions, covering
 * login, student records, orders, classes, payments, audits, contracts and employees. Every call
 * is a POST tagged with an api_host header. Only the two app-version calls send console there, and
 * all the rest send tms. Most calls build a form-encoded body from @Field parameters, and the rest
 * take a RequestBody that the caller has already built. Replies come back as ApiResponse of an
 * entity, as SimpleApiResponse, or as a raw ResponseBody that the caller must parse itself.
 */
package com.garlalia.merchant.data.remote

import com.garlalia.merchant.data.entity.AdvertEntity
import com.garlalia.merchant.data.entity.AppVersionEntity
import com.garlalia.merchant.data.entity.ApprovalListEntity
import com.garlalia.merchant.data.entity.ApproveEntity
import com.garlalia.merchant.data.entity.ClassByServicerEntity
import com.garlalia.merchant.data.entity.ClassDetailEntity
import com.garlalia.merchant.data.entity.ClassStageEntity
import com.garlalia.merchant.data.entity.ClueHomeTopStatisticsEntity
import com.garlalia.merchant.data.entity.ClueStuEntity
import com.garlalia.merchant.data.entity.ContractEntity
import com.garlalia.merchant.data.entity.ContractInvoicingEntity
import com.garlalia.merchant.data.entity.ContractStatisticsEntity
import com.garlalia.merchant.data.entity.EmployeeEntity
import com.garlalia.merchant.data.entity.ExamPlanEntity
import com.garlalia.merchant.data.entity.MaterialEntity
import com.garlalia.merchant.data.entity.MerchantStudentPartnerEntity
import com.garlalia.merchant.data.entity.OrderEntity
import com.garlalia.merchant.data.entity.OrderPayPlanEntity
import com.garlalia.merchant.data.entity.StuByOrderEntity
import com.garlalia.merchant.data.entity.StuExamEntity
import com.garlalia.merchant.data.entity.StudentAttendClassEntity
import com.garlalia.merchant.data.entity.StudentLifecycleEntity
import com.garlalia.merchant.data.entity.VisitInfoEntity
import com.garlalia.merchant.data.entity.api.CommonKvEntity
import com.garlalia.merchant.data.entity.api.CommonRespEntity
import com.garlalia.merchant.data.entity.api.LoginResultEntity
import com.garlalia.merchant.data.entity.api.OrderStaResultEntity
import com.garlalia.merchant.data.entity.api.RefreshTokenResultEntity
import com.garlalia.merchant.data.entity.api.StuHomeStaResultEntity
import com.garlalia.merchant.data.remote.response.ApiResponse
import com.garlalia.merchant.data.remote.response.PagingList
import com.garlalia.merchant.data.remote.response.SimpleApiResponse
import com.garlalia.merchant.widget.charts.ChartDataEntity

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiService {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployeeLogin/login")
    suspend fun loginWithPwd(
        @Field("app_id") app_id: String,
        @Field("mode") mode: String,
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("imgcode") imgcode: String,
        @Field("device") device: String,
        @Field("system") system: String,
        @Field("version") version: String
    ): ApiResponse<LoginResultEntity>

    /**
     * Posts to the same login path as loginWithPwd, but sends smscode in place of password and
     * imgcode. The server can only tell the two apart by the mode value and by which fields
     * arrive, so the caller must pass a mode that matches SMS login. A new login method must also
     * keep this app_id, device, system and version set, which refreshAccessToken sends as well.
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployeeLogin/login")
    suspend fun loginWithSms(
        @Field("app_id") app_id: String,
        @Field("mode") mode: String,
        @Field("account") account: String,
        @Field("smscode") smscode: String,
        @Field("device") device: String,
        @Field("system") system: String,
        @Field("version") version: String
    ): ApiResponse<LoginResultEntity>

    /**
     * 用户退出登录
     */
    @Headers("api_host:tms")
    @POST("merchantEmployeeLogin/loginOut")
    suspend fun logout(): SimpleApiResponse

    /**
     * 刷新 Access Token
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployeeLogin/getToken")
    suspend fun refreshAccessToken(
        @Field("app_id") app_id: String,
        @Field("employee_id") employee_id: String,
        @Field("device") device: String,
        @Field("system") system: String,
        @Field("version") version: String
    ): ApiResponse<RefreshTokenResultEntity>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("code/getCode")
    suspend fun postVCode(
        @Field("mobile") mobile: String
    ): SimpleApiResponse

    /**
     * 查询省份信息接口
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("systemArea/lists")
    suspend fun getSystemArea(@Field("is_tree") is_tree: String): SimpleApiResponse

    /**
     * 登录时验证手机号
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployee/verifyPhone")
    suspend fun verifyPhone(@Field("account") account: String, @Field("smscode") smscode: String): SimpleApiResponse

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployeeLogin/forgetPwd")
    suspend fun forgetPwd(
        @Field("phone") phone: String,
        @Field("smscode") smscode: String,
        @Field("password") password: String
    ): SimpleApiResponse

    /**
     * 获取角色权限明细列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployeeLogin/getEmployeeRoleMenu")
    suspend fun getRoleMenu(@Field("role_id") role_id: String): ResponseBody

    /**
     * 获取商家调用CONSOLE端的数据
     */
    @Headers("api_host:tms")
    @POST("systemClassify/businessProject")
    suspend fun getBusinessProjectFromConsole(): ResponseBody

    /**
     * 获取平台调用CONSOLE端的数据
     */
    @Headers("api_host:tms")
    @POST("systemClassify/listsByCode")
    suspend fun getSystemClassifyListByCode(@Body body: RequestBody): ResponseBody

    /**
     * 获取平台名下商家分类列表
     */
    @Headers("api_host:tms")
    @POST("merchantBaseClassify/listsbycode")
    suspend fun getMerchantClassifyListByCode(@Body body: RequestBody): ResponseBody

    /**
     * 获取罪名类型
     */
    @Headers("api_host:tms")
    @POST("systemConst/crimeType")
    suspend fun getCrimeTypeFromConsole(): ResponseBody

    /**
     * 获取商家自定义字段
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantCustomField/listsbygroup")
    suspend fun getMerchantCustomFieldByGroupCode(@Field("group_code") group_code: String): ResponseBody

    /**
     * 获取当前版本(版本列表)
     */
    @FormUrlEncoded
    @Headers("api_host:console")
    @POST("systemAppVersion/lists")
    suspend fun getAppVersionList(
        @Field("app_id") app_id: String,
        @Field("app_type") app_type: String,
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int
    ): ApiResponse<PagingList<AppVersionEntity>>

    /**
     * 检测当前版本是否有更新
     */
    @FormUrlEncoded
    @Headers("api_host:console")
    @POST("systemAppVersion/check")
    suspend fun checkAppVersion(
        @Field("app_id") app_id: String,
        @Field("app_type") app_type: String,
        @Field("version") version: String
    ): ApiResponse<AppVersionEntity>

    /**
     * 获取首页广告列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantAdvert/lists")
    suspend fun getAppHomeAdvertList(
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int,
        @Field("advert_status") advert_status: Int,
        @Field("advert_type") advert_type: Int
    ): ApiResponse<PagingList<AdvertEntity>>

    /**
     * 获取首页顶部统计数据
     */
    @Headers("api_host:tms")
    @POST("/merchantIndex/appLists")
    suspend fun getAppHomeTopStatistics(@Body body: RequestBody): ApiResponse<List<CommonKvEntity>>

    /***************************************** 学员管理部分接口 *****************************************/

    /**
     * 获取商家销售权下的学员列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudent/lists")
    suspend fun getMerchantStuList(
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<ClueStuEntity>>

    /**
     * 添加学员
     */
    @Headers("api_host:tms")
    @POST("merchantStudent/add")
    suspend fun addClueBasicInfo(@Body body: RequestBody): ApiResponse<String>

    /**
     * 修改学员
     */
    @Headers("api_host:tms")
    @POST("merchantStudent/edit")
    suspend fun updateClueBasicInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 获取学员基础信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudent/entity")
    suspend fun getClueBasicInfo(@Field("id") id: String): ApiResponse<ClueStuEntity>

    /**
     * 获取学员联系人信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentContacts/lists")
    suspend fun getClueContactInfo(@Field("student_id") id: String): ApiResponse<List<ClueStuEntity>>

    /**
     * 添加学员联系人信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentContacts/add")
    suspend fun addClueContactInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 修改学员联系人信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentContacts/edit")
    suspend fun updateClueContactInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 删除学员联系人信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentContacts/delete")
    suspend fun deleteClueContactInfo(@Field("id") id: String): SimpleApiResponse

    /**
     * 获取学员学历教育信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentEducation/lists")
    suspend fun getClueEduInfo(@Field("student_id") id: String): ApiResponse<List<ClueStuEntity>>

    /**
     * 添加学员学历教育信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentEducation/add")
    suspend fun addClueEduInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 修改学员学历教育信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentEducation/edit")
    suspend fun updateClueEduInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 删除学员学历教育信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentEducation/delete")
    suspend fun deleteClueEduInfo(@Field("id") id: String): SimpleApiResponse

    /**
     * 获取学员工作经历信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentWork/lists")
    suspend fun getClueWorkInfo(@Field("student_id") id: String): ApiResponse<List<ClueStuEntity>>

    /**
     * 添加学员工作经历信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentWork/add")
    suspend fun addClueWorkInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 修改学员工作经历信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentWork/edit")
    suspend fun updateClueWorkInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 删除学员工作经历信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentWork/delete")
    suspend fun deleteClueWorkInfo(@Field("id") id: String): SimpleApiResponse

    /**
     * 添加学员扩展信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentExtinfo/add")
    suspend fun addClueExtInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 修改学员扩展信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudentExtinfo/edit")
    suspend fun updateClueExtInfo(@Body body: RequestBody): SimpleApiResponse

    /**
     * 删除学员扩展信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentExtinfo/delete")
    suspend fun deleteClueExtInfo(@Field("id") id: String): SimpleApiResponse

    /**
     * 获取学员扩展信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentExtinfo/lists")
    suspend fun getClueExtInfo(@Field("student_id") id: String): ApiResponse<List<ClueStuEntity>>

    /**
     * 获取学员跟进信息(单条)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentFollow/entity")
    suspend fun getStudentFollowInfo(@Field("id") id: String): ApiResponse<VisitInfoEntity>

    /**
     * 添加学员回访信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentFollow/add")
    suspend fun addStudentFollowInfo(
        @Field("student_id") student_id: String,
        @Field("follow_type") follow_type: String,
        @Field("follow_mode_id") follow_mode_id: String,
        @Field("contact_id") contact_id: String,
        @Field("contact_is_oneself") contact_is_oneself: String,
        @Field("content") content: String,
        @Field("result") result: String,
        @Field("next_follow_date") next_follow_date: String,
        @Field("next_follow_content") next_follow_content: String,
        @Field("clue_status") clue_status: String
    ): SimpleApiResponse

    /**
     * 编辑学员回访信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentFollow/edit")
    suspend fun editStudentFollowInfo(
        @Field("id") id: String,
        @Field("student_id") student_id: String,
        @Field("follow_type") follow_type: String,
        @Field("follow_mode_id") follow_mode_id: String,
        @Field("contact_id") contact_id: String,
        @Field("contact_is_oneself") contact_is_oneself: String,
        @Field("content") content: String,
        @Field("result") result: String,
        @Field("next_follow_date") next_follow_date: String,
        @Field("next_follow_content") next_follow_content: String,
        @Field("clue_status") clue_status: String
    ): SimpleApiResponse

    /**
     * 获取学员跟进信息(列表)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentFollow/lists")
    suspend fun getStudentFollowList(
        @Field("student_id") student_id: String,
        @Field("employee_id") employee_id: String,
        @Field("follow_type") follow_type: String,
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<VisitInfoEntity>>

    /**
     * 获取员工详情
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployee/entity")
    suspend fun getEmployee(@Field("id") id: String): ApiResponse<EmployeeEntity>

    /**
     * 获取员工列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployee/lists")
    suspend fun getEmployeeList(
        @Field("keywords") keywords: String,
        @Field("job_status") job_status: String,
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<EmployeeEntity>>

    /**
     * 获取线索池学员列表
     */
    @Headers("api_host:tms")
    @POST("merchantStudent/listsbymine")
    suspend fun getMerchantStuMineList(@Body body: RequestBody): ApiResponse<PagingList<ClueStuEntity>>

    /**
     * 获取线索池学员列表(查看下属)
     */
    @Headers("api_host:tms")
    @POST("merchantStudent/listsbysubordinate")
    suspend fun getMerchantStuSubList(@Body body: RequestBody): ApiResponse<PagingList<ClueStuEntity>>

    /**
     * 领取学员
     */
    @Headers("api_host:tms")
    @POST("merchantStudentReceive/add")
    suspend fun getMerchantStuToMe(@Body body: RequestBody): SimpleApiResponse

    /**
     * 转移学员给销售
     */
    @Headers("api_host:tms")
    @POST("merchantStudentReceive/adddistribution")
    suspend fun distributeClue(@Body body: RequestBody): SimpleApiResponse

    /**
     * 获取学员线索统计数据
     */
    @Headers("api_host:tms")
    @POST("merchantIndex/lists")
    suspend fun getClueHomeTopStatistics(@Body body: RequestBody): ApiResponse<ClueHomeTopStatisticsEntity>

    /**
     * 获取学员线索漏斗
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantIndex/funnelLists")
    suspend fun getClueHomeFunnelStatistics(@Field("type") type: String): ApiResponse<List<ChartDataEntity>>

    /**
     * 获取订单统计数据
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("/merchantIndex/orderLists")
    suspend fun getClueHomeOrderStatistics(@Field("type") type: String): ApiResponse<OrderStaResultEntity>

    /**
     * 获取我的销售名下的学员
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudent/listsBySeller")
    suspend fun getStuListBySeller(
        @Field("keywords") keywords: String,
        @Field("project_id") project_id: String,
        @Field("follow_start") follow_start: String,
        @Field("follow_end") follow_end: String,
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<ClueStuEntity>>

    /**
     * 获取我的服务人名下的学员
     * 根据订单信息获取某个服务人名下管辖的学员信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudent/listsByServicer")
    suspend fun getStuListByServicer(@Body body: RequestBody): ApiResponse<PagingList<StuByOrderEntity>>

    /**
     * 获取我的服务人名下的学员项目(下拉列表)
     * 根据订单信息获取某个服务人名下管辖的学员项目信息
     */
    @Headers("api_host:tms")
    @POST("merchantStudent/projectLists")
    suspend fun getStudentProjectList(@Body body: RequestBody): ApiResponse<PagingList<StuByOrderEntity>>

    /**
     * 获取学员统计数据
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantIndex/studentLists")
    suspend fun getStuStatisticsData(
        @Field("project_id") project_id: String,
        @Field("type") type: String
    ): ApiResponse<StuHomeStaResultEntity>

    /**
     * 生成合同ID
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/generateContract")
    suspend fun generateContractId(
        @Field("student_id") student_id: String,
        @Field("service_type_id") service_type_id: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 添加订单(分步保存)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/add")
    suspend fun addMerchantOrderStep1(
        @Field("student_id") student_id: String,
        @Field("project_id") project_id: String,
        @Field("contacts_id") contacts_id: String,
        @Field("recommend_id") recommend_id: String,
        @Field("recommend_amount") recommend_amount: String,
        @Field("service_type_id") service_type_id: String,
        @Field("exam_year") exam_year: String,
        @Field("exam_time") exam_time: String,
        @Field("contract_id") contract_id: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 添加订单
     */
    @Headers("api_host:tms")
    @POST("merchantOrder/add")
    suspend fun addMerchantOrderFull(@Body body: RequestBody): ApiResponse<CommonRespEntity>

    /**
     * 编辑订单
     */
    @Headers("api_host:tms")
    @POST("merchantOrder/add")
    suspend fun editMerchantOrderFull(@Body body: RequestBody): ApiResponse<CommonRespEntity>

    /**
     * 保存订单班级阶段(第二步)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/add")
    suspend fun addMerchantOrderStep2(@Field("class_stage_id") class_stage_id: List<String>): ApiResponse<CommonRespEntity>

    /**
     * 保存订单班级阶段(第三步)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/add")
    suspend fun addMerchantOrderStep3(@Field("class_stage_id") class_stage_id: List<String>): ApiResponse<CommonRespEntity>

    /**
     * 保存订单班级阶段(第四步)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/add")
    suspend fun addMerchantOrderStep4(@Field("class_stage_id") class_stage_id: List<String>): ApiResponse<CommonRespEntity>

    /**
     * 根据订单ID获取学员生命周期
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudent/lifeCycle")
    suspend fun getStudentLifecycleByOrderId(@Field("order_id") order_id: String): ApiResponse<List<StudentLifecycleEntity>>

    /**
     * 根据项目信息获取对应订单
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/lists")
    suspend fun getMerchantOrderList(
        @Field("order_no") order_no: String,
        @Field("payment_status") payment_status: String,
        @Field("contract_no") contract_no: String,
        @Field("project_id") project_id: String,
        @Field("keywords") keywords: String,
        @Field("created_start") created_start: String,
        @Field("created_end") created_end: String,
        @Field("is_usable") is_usable: String,
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int
    ): ApiResponse<PagingList<OrderEntity>>

    /**
     * 根据项目和学员获取历年考试记录
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentExam/lists")
    suspend fun getStudentExamList(
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int,
        @Field("project_id") project_id: String,
        @Field("student_id") student_id: String
    ): ApiResponse<PagingList<StuExamEntity>>

    /**
     * 获取项目报名信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentPartner/entity")
    suspend fun getMerchantStudentPartnerEntity(@Field("student_id") student_id: String): ApiResponse<MerchantStudentPartnerEntity>

    /**
     * 获取学员上课签到列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentAttend/lists")
    suspend fun getStudentAttendList(
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int,
        @Field("class_id") class_id: String,
        @Field("student_id") student_id: String
    ): ApiResponse<PagingList<StudentAttendClassEntity>>

    /**
     * 学员签到
     */
    @Headers("api_host:tms")
    @POST("merchantStudentAttend/add")
    suspend fun checkStudentWork(@Body body: RequestBody): SimpleApiResponse

    /**
     * 获取学员材料领取信息(列表)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentMaterial/lists")
    suspend fun getStudentMaterialList(
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int,
        @Field("order_id") order_id: String
    ): ApiResponse<PagingList<MaterialEntity>>

    /**
     * 获取公开课列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantGoodsClass/lists")
    suspend fun getOpenClassList(
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int,
        @Field("class_name") class_name: String,
        @Field("class_id") class_id: List<String>,
        @Field("project_name") project_name: String
    ): ApiResponse<PagingList<ClassStageEntity>>

    /**
     * 根据ID获取班级详情
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantGoodsClass/entityCheck")
    suspend fun getOpenClassEntity(@Field("id") id: String): ApiResponse<ClassDetailEntity>

    /**
     * 获取订单分期列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrderPayplan/lists")
    suspend fun getOrderPayPlanList(
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String,
        @Field("is_usable") is_usable: String,
        @Field("order_id") order_id: String,
        @Field("order_no") order_no: String,
        @Field("contract_id") contract_id: String,
        @Field("contract_no") contract_no: String,
        @Field("seller_id") seller_id: String,
        @Field("payment_status") payment_status: String
    ): ApiResponse<PagingList<OrderPayPlanEntity>>

    /**
     * 获取分期信息详情
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrderPayplan/entity")
    suspend fun getOrderPayPlanEntity(@Field("id") id: String): ApiResponse<OrderPayPlanEntity>

    /**
     * 获取服务人名下的班级列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantGoodsClass/listsByServicer")
    suspend fun getClassListByServicer(
        @Field("project_id") project_id: String,
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<ClassByServicerEntity>>

    /**
     * 支付分期款
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrderPayplan/payment")
    suspend fun getOrderPayment(
        @Field("order_id") order_id: String,
        @Field("payment_method") payment_method: String,
        @Field("payment_amount") payment_amount: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrderPayplan/payment")
    suspend fun orderPay(
        @Field("order_id") order_id: String,
        @Field("payment_method") payment_method: String,
        @Field("payment_amount") payment_amount: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 获取订单详情
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/entity")
    suspend fun getOrderDetail(@Field("id") id: String): ApiResponse<OrderEntity>

    /**
     * 订单开票
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrderInvoice/add")
    suspend fun applyOrderInvoice(
        @Field("order_id") order_id: String,
        @Field("invoice_type") invoice_type: String,
        @Field("invoice_title") invoice_title: String,
        @Field("invoice_taxno") invoice_taxno: String,
        @Field("invoice_amount") invoice_amount: String
    ): SimpleApiResponse

    /**
     * 获取审核数据列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantAuditData/lists")
    suspend fun getApprovalList(
        @Field("service_status") service_status: String,
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<ApprovalListEntity>>

    /**
     * 获取审核流水
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantAuditData/listsAuditLogs")
    suspend fun getAuditDataListsAuditLogs(
        @Field("data_id") data_id: String,
        @Field("audit_data_id") audit_data_id: String
    ): ApiResponse<List<ApproveEntity>>

    /**
     * 线上生成电子报名表PDF
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentExam/edit")
    suspend fun editStudentExamEnrollUrl(
        @Field("id") id: String,
        @Field("enroll_form_url") enroll_form_url: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 线上生成最新准考证件PDF
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentExam/edit")
    suspend fun editStudentExamCardUrl(
        @Field("id") id: String,
        @Field("admission_card_url") admission_card_url: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 线上生成鉴定报名后的资料BACK
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudentExam/edit")
    suspend fun editStudentExamCertUrl(
        @Field("id") id: String,
        @Field("exam_cert_url") exam_cert_url: String
    ): ApiResponse<CommonRespEntity>

    /**
     * 开始审核
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantAuditData/audit")
    suspend fun startApprove(
        @Field("id") id: String,
        @Field("status") status: String,
        @Field("remark") remark: String
    ): SimpleApiResponse

    /**
     * 修改考试信息(根据订单ID)
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantStudent/changeExam")
    suspend fun changeStuExamTime(
        @Field("id") order_id: String,
        @Field("student_id") student_id: String,
        @Field("student_name") student_name: String,
        @Field("student_telephone") student_telephone: String,
        @Field("project_id") project_id: String,
        @Field("exam_plan_id") exam_plan_id: String,
        @Field("exam_time") exam_time: String
    ): SimpleApiResponse

    /**
     * 转校请求
     */
    @Headers("api_host:tms")
    @POST("merchantStudentTransfer/serviceAdd")
    suspend fun transferStuToNewService(@Body body: RequestBody): SimpleApiResponse

    /**
     * 订单终止服务
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrder/stop")
    suspend fun orderStop(
        @Field("id") id: String,
        @Field("date") date: String,
        @Field("amount") amount: String,
        @Field("remark") remark: String
    ): SimpleApiResponse
    /**
     * 获取合同列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantContract/lists")
    suspend fun getMerchantContractList(
        @Field("contract_no") contract_no: String,
        @Field("seller_id") seller_id: String,
        @Field("contract_status") contract_status: String,
        @Field("student_info") student_info: String,
        @Field("order_no") order_no: String,
        @Field("sign_mode") sign_mode: String,
        @Field("create_start_date") create_start_date: String,
        @Field("create_end_date") create_end_date: String,
        @Field("valid_start_date") valid_start_date: String,
        @Field("valid_end_date") valid_end_date: String,
        @Field("page_index") page_index: String,
        @Field("page_sizes") page_sizes: String
    ): ApiResponse<PagingList<ContractEntity>>

    /**
     * 获取合同详情
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantContract/entity")
    suspend fun getMerchantContractDetail(
        @Field("id") id: String
    ): ApiResponse<ContractEntity>

    /**
     * 获取合同统计数据
     */
    @Headers("api_host:tms")
    @POST("merchantContract/statistics")
    suspend fun getContractStatistics(): ApiResponse<List<ContractStatisticsEntity>>

    /**
     * 修改员工邮箱和头像等信息
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployee/edit")
    suspend fun editEmployee(
        @Field("id") id: String,
        @Field("avatar") avatar: String,
        @Field("sex") sex: String,
        @Field("phone") phone: String,
        @Field("email") email: String
    ): SimpleApiResponse

    /**
     * 修改员工电话号码
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployee/edit")
    suspend fun editEmployeePhone(@Field("id") id: String, @Field("phone") phone: String): SimpleApiResponse

    /**
     * 获取订单开票列表
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantOrderInvoice/lists")
    suspend fun getOrderInvoiceList(
        @Field("order_id") order_id: String,
        @Field("page_index") page_index: Int,
        @Field("page_sizes") page_sizes: Int
    ): ApiResponse<PagingList<ContractInvoicingEntity>>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantEmployee/editpwd")
    suspend fun editPwd(@Field("old_pwd") old_pwd: String, @Field("new_pwd") new_pwd: String): SimpleApiResponse

    /**
     * 根据项目ID获取考试计划
     */
    @FormUrlEncoded
    @Headers("api_host:tms")
    @POST("merchantExam/listsByProject")
    suspend fun getExamPlanByProjectId(@Field("project_id") project_id: String): ApiResponse<List<ExamPlanEntity>>

}
