/*
 * Sorts a request exception by testing its type in a fixed order, with its message text as a
 * fallback. The first match wins, so the order of the branches decides the category.
 */
package com.garlalia.base_core.util

import com.garlalia.base_core.data.IAPIResponse
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns an exception thrown by a request into a failed response: errcode names the kind of
 * failure, errmsg is for the user, errmsg4log is the exception itself.
 */
fun convertToApiResponse(t: Throwable): IAPIResponse {
    // A null message becomes empty, so the contains checks below are false instead of throwing.
    val message = t.message.orEmpty()
    return when {
        t is SocketTimeoutException ->
            ErrorResponse("NET_TIMEOUT", "网络连接超时，请稍后重试", t)
        // Checked before the IOException branch, because EOFException and MalformedJsonException
        // are IOExceptions and would otherwise count as connection failures.
        t is JsonParseException || t is JSONException || t is MalformedJsonException || t is EOFException
                || message.contains("End of input at") ->
            ErrorResponse("DATA_PARSE", "数据解析失败", t)
        t is IOException || message.contains("failed to connect") ->
            ErrorResponse("NET_CONNECT", "网络连接失败，请检查网络", t)
        // Reached only by exceptions that are not IOExceptions. For example, status 404 gives
        // errcode HTTP_404.
        t is HttpException ->
            ErrorResponse("HTTP_${t.code()}", "服务器异常(${t.code()})，请稍后重试", t)
        else ->
            ErrorResponse("UNKNOWN", "请求失败，请稍后重试", t)
    }
}

private class ErrorResponse(private val code: String, private val msg: String, t: Throwable) : IAPIResponse {
    /**
     * Taken once from toString, which holds the exception's class name and message.
     */
    private val log = t.toString()

    override fun isStatus() = false

    override fun getErrcode() = code

    override fun getErrmsg() = msg

    override fun getErrmsg4log() = log
}
