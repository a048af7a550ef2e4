/*
 * Maps a request failure to a code and a user message: HTTP errors keep their status code, the
 * other failures get codes 1000 to 1002.
 */
package com.syrovik.question.hulizhuanye.request.exception

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a failed request into a [ResponseException] whose msg can be shown to the user.
 */
object HandleHttpException {

    class ResponseException(val code: Int, val msg: String) : Exception(msg, null)

    /**
     * Gson's MalformedJsonException is an IOException, so the parse case must stay above the
     * IOException case; a 404 response gives code 404 and 服务器错误（404）.
     */
    fun handleException(e: Throwable): ResponseException = when (e) {
        is HttpException -> ResponseException(e.code(), "服务器错误（${e.code()}）")
        is JsonParseException, is MalformedJsonException -> ResponseException(CODE_PARSE, "数据解析错误")
        is IOException -> ResponseException(CODE_NETWORK, "网络连接失败，请检查网络")
        else -> ResponseException(CODE_UNKNOWN, "未知错误")
    }

    private const val CODE_PARSE = 1001
    private const val CODE_NETWORK = 1002
    private const val CODE_UNKNOWN = 1000
}
