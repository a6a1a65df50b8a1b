/*
 * Extends the envelope with typed data; result is a read-only alias of data.
 */
package com.garlalia.merchant.data.remote.response

import com.garlalia.base_core.util.convertToApiResponse

/**
 * The API envelope with its "data" member.
 */
class ApiResponse<T>(var data: T?) : SimpleApiResponse() {

    /**
     * Builds a failed answer with null data from the fields convertToApiResponse derives from the
     * error.
     */
    constructor(error: Throwable) : this(null) {
        val resp = convertToApiResponse(error)
        status = resp.isStatus
        errcode = resp.errcode
        errmsg = resp.errmsg
        errmsg4log = resp.errmsg4log
    }

    val result: T?
        get() = data
}
