/*
 * Turns status and type codes, passed as strings, into Chinese display labels, holds shared code
 * constants, and builds the filter groups for the student list. Each label function returns an
 * empty string for null or unknown codes. getStuListFilterList assembles three FilterEntity groups
 * (exam year, exam result and payment status), each filled by one of the list builders. Every tag
 * carries its group's md5 id as type_id, plus its own md5 tag built from its id and name, so a
 * group and its tags must be hashed from the same title string to stay linked.
 */
package com.garlalia.merchant.app

import com.garlalia.merchant.util.md5
import com.garlalia.merchant.widget.filter.FilterEntity
import com.garlalia.merchant.widget.filter.FilterTagEntity
import java.util.Calendar

object ConstantValue {

    const val AUDIT_SCENE_CODE_ORDER_SUBMIT = "order_submit"                    //订单提交
    const val AUDIT_SCENE_CODE_CONTRACT_SUBMIT = "contract_submit"              //签署合同
    const val AUDIT_SCENE_CODE_BAD_DEBT_SUBMIT = "bad_debt_submit"              //坏账提交
    const val AUDIT_SCENE_CODE_ORDER_STOP = "order_stop"                        //订单终止
    const val AUDIT_SCENE_CODE_CONTRACT_STOP = "contract_stop"                  //合同作废
    const val AUDIT_SCENE_CODE_MARK_PAYMENT_SUBMIT = "mark_payment_submit"      //标记缴费

    /**
     * 合同审核状态
     */
    fun getContractStatusText(status: String?) = when (status) {
        "1" -> {
            "草稿"
        }
        "2" -> {
            "审批中"
        }
        "3" -> {
            "审核通过"
        }
        "4" -> {
            "审核驳回"
        }
        "5" -> {
            "待学员签"
        }
        "6" -> {
            "学员已签"
        }
        "7" -> {
            "已完成"
        }
        "8" -> {
            "作废审批中"
        }
        "9" -> {
            "已作废"
        }
        else -> ""
    }

    /**
     * 订单状态
     */
    fun getOrderStatusText(status: String?) = when (status) {
        "1" -> {
            "草稿"
        }
        "2" -> {
            "待审批"
        }
        "3" -> {
            "审批通过"
        }
        "4" -> {
            "审批驳回"
        }
        "5" -> {
            "已撤销"
        }
        "6" -> {
            "待提交"
        }
        "7" -> {
            "终止审批中"
        }
        "8" -> {
            "终止驳回"
        }
        "9" -> {
            "部分终止"
        }
        "10" -> {
            "全单终止"
        }
        else -> ""
    }

    /**
     * 获取是否为标准合同
     */
    fun getIsStandardContract(standardType: String?) = if (standardType == "1") {
        "是"
    } else if (standardType == "2") {
        "不是"
    } else {
        ""
    }

    /**
     * The accepted codes match CONTRACT_SIGN_MODE_NORMAL and CONTRACT_SIGN_MODE_ELECTRON; any
     * other value, null included, gives an empty string.
     */
    fun getContractSignMode(signMode: String?) = if (signMode == "1") {
        "普通"
    } else if (signMode == "2") {
        "电子"
    } else {
        ""
    }

    /**
     * 发票类别   1：收据  2：普通发票 3: 电子发票 4: 增值税专用发票
     */
    fun getInvoiceType(type: String?) = when (type) {
        "1" -> {
            "收据"
        }
        "2" -> {
            "普通发票"
        }
        "3" -> {
            "电子发票"
        }
        "4" -> {
            "增值税专用发票"
        }
        else -> ""
    }

    /**
     * 支付方式  1：微信支付   2：支付宝   3：转账  4：现金  5：系统计算
     */
    fun getPayWay(
        payWay: String?
    ) = when (payWay) {
        // These branches compare against the PAYMENT_TYPE constants declared below, so changing a
        // constant's value changes which code gets each label.
        PAYMENT_TYPE_WECHAT -> {
            "微信支付"
        }
        PAYMENT_TYPE_ALIPAY -> {
            "支付宝"
        }
        PAYMENT_TYPE_TRANSFER_ACCOUNTS -> {
            "转账"
        }
        PAYMENT_TYPE_CASH -> {
            "现金"
        }
        PAYMENT_TYPE_SYSTEM_COUNT -> {
            "系统计算"
        }
        else -> ""
    }

    /**
     * 线索状态
     */
    fun getClueStatus(status: String?) = when (status) {
        "1" -> { "新分配" }
        "2" -> { "待跟进" }
        "3" -> { "超时未跟进" }
        "4" -> { "签单未缴费" }
        "5" -> { "转学员" }
        "6" -> { "无意向" }
        else -> ""
    }

    /**
     * 转账
     */
    const val PAYMENT_TYPE_TRANSFER_ACCOUNTS = "3"

    /**
     * 微信
     */
    const val PAYMENT_TYPE_WECHAT = "1"

    /**
     * 支付宝
     */
    const val PAYMENT_TYPE_ALIPAY = "2"

    /**
     * 现金
     */
    const val PAYMENT_TYPE_CASH = "4"

    /**
     * 系统计算
     */
    const val PAYMENT_TYPE_SYSTEM_COUNT = "5"

    /**
     * 合同普通签署
     */
    const val CONTRACT_SIGN_MODE_NORMAL = "1"

    /**
     * 合同电子签署
     */
    const val CONTRACT_SIGN_MODE_ELECTRON = "2"

    /**
     * 性别 - 男
     */
    const val GENDER_MAN = "1"

    /**
     * 性别 - 女
     */
    const val GENDER_WOMAN = "2"

    /**
     * 本人
     */
    const val CONTACT_IS_ONESELF = "1"

    /**
     * 非本人
     */
    const val CONTACT_IS_NOT_ONESELF = "2"

    /**
     * 考试年份
     */
    const val STU_LIST_BY_SER_FILTER_TYPE_EXAM_YEAR = "考试年份"

    /**
     * 缴费状态
     */
    const val STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS = "缴费状态"

    /**
     * 考试结果
     */
    const val STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT = "考试结果"

    /**
     * 自定义字段表单
     */
    const val FORM_TYPE_INPUT = "input"                     //文本框
    const val FORM_TYPE_TEXTAREA = "textarea"               //多行文本框
    const val FORM_TYPE_DATE = "date"                       //日期选择器
    const val FORM_TYPE_SELECT = "select"                   //单选
    const val FORM_TYPE_RADIO = "radio"                     //单选选项
    const val FORM_TYPE_CHECKBOX = "checkbox"               //多选
    const val FORM_TYPE_TAG = "tag"                         //标签
    const val FORM_TYPE_FILE = "file"                       //文件

    /**
     * 学员考试年份列表
     */
    fun getStuListFilterExamYearList(): List<FilterTagEntity> {
        // Built fresh on every call from the current year, so the list moves forward when the
        // calendar year changes.
        val yearList = mutableListOf<FilterTagEntity>()
        // Calendar.getInstance uses the device clock and its default time zone.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // With current year N, the ids run from N-3 to N+2, six entries in all, both ends
        // included.
        for (i in (currentYear - 3)..(currentYear + 2)) {
            // type_id is the md5 of the group title, the same value used as the exam-year
            // FilterEntity id; tag is the md5 of the year written twice and then the year suffix,
            // so each year gets its own tag.
            yearList.add(
                FilterTagEntity(
                    id = i.toString(),
                    name = "${i}年",
                    type_id = "${STU_LIST_BY_SER_FILTER_TYPE_EXAM_YEAR.md5()}",
                    type_name = STU_LIST_BY_SER_FILTER_TYPE_EXAM_YEAR,
                    tag = "${i}${i}年".md5()
                )
            )
        }
        // The loop builds the years in ascending order; reversing puts the latest year first.
        yearList.reverse()
        return yearList
    }

    /**
     * 学员考试结果列表
     */
    fun getStuListFilterExamResultList(): List<FilterTagEntity> {
        val examResultList = mutableListOf<FilterTagEntity>()
        // Each tag here is the md5 of its id followed by its name, so ids 1 to 3 give three
        // distinct tags within the exam-result group.
        examResultList.add(
            FilterTagEntity(
                id = "1",
                name = "未考试",
                type_id = "${STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT.md5()}",
                type_name = STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT,
                tag = "1${"未考试"}".md5()
            )
        )
        examResultList.add(
            FilterTagEntity(
                id = "2",
                name = "通过",
                type_id = "${STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT.md5()}",
                type_name = STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT,
                tag = "2${"通过"}".md5()
            )
        )
        examResultList.add(
            FilterTagEntity(
                id = "3",
                name = "不通过",
                type_id = "${STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT.md5()}",
                type_name = STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT,
                tag = "3${"不通过"}".md5()
            )
        )
        return examResultList
    }

    /**
     * 学员缴费状态列表
     */
    fun getStuListFilterPayStatusList(): List<FilterTagEntity> {
        val payStatusList = mutableListOf<FilterTagEntity>()
        // Ids 1 to 3 run from awaiting payment through partly paid to fully paid; type_id ties
        // each tag to the payment-status group built in getStuListFilterList.
        payStatusList.add(
            FilterTagEntity(
                id = "1",
                name = "待缴费",
                type_id = "${STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS.md5()}",
                type_name = STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS,
                tag = "1${"待缴费"}".md5()
            )
        )
        payStatusList.add(
            FilterTagEntity(
                id = "2",
                name = "部分缴费",
                type_id = "${STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS.md5()}",
                type_name = STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS,
                tag = "2${"部分缴费"}".md5()
            )
        )
        payStatusList.add(
            FilterTagEntity(
                id = "3",
                name = "已缴费",
                type_id = "${STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS.md5()}",
                type_name = STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS,
                tag = "3${"已缴费"}".md5()
            )
        )
        return payStatusList
    }

    /**
     * 学员列表筛选项
     */
    fun getStuListFilterList(): List<FilterEntity> {
        val list = mutableListOf<FilterEntity>()
        // Each group's id is the md5 of its title, the same value each of its tags holds as
        // type_id, which is what links a tag back to its group.
        val filterEntity1 = FilterEntity(
            STU_LIST_BY_SER_FILTER_TYPE_EXAM_YEAR.md5(),
            STU_LIST_BY_SER_FILTER_TYPE_EXAM_YEAR,
            getStuListFilterExamYearList()
        )
        val filterEntity2 = FilterEntity(
            STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT.md5(),
            STU_LIST_BY_SER_FILTER_TYPE_EXAM_RESULT,
            getStuListFilterExamResultList()
        )
        val filterEntity3 = FilterEntity(
            STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS.md5(),
            STU_LIST_BY_SER_FILTER_TYPE_PAY_STATUS,
            getStuListFilterPayStatusList()
        )
        // The groups are added in the order exam year, exam result, payment status, and the
        // returned list keeps that order.
        list.add(filterEntity1)
        list.add(filterEntity2)
        list.add(filterEntity3)
        return list
    }

}
