/*
 * Holds a response record of seven mutable, non-null string fields, so a missing value is carried
 * as an empty string.
 */
package com.garlalia.merchant.data.entity.api

data class CommonRespEntity(
    var id: String,
    var order_id: String,
    var url: String,
    var contract_id: String,
    var contract_no: String,
    var student_id: String,
    var service_type_id: String
) {

    // 只有 id 和 url 时，其余字段置为空字符串
    constructor(id: String, url: String) : this(id, "", url, "", "", "", "")
}
