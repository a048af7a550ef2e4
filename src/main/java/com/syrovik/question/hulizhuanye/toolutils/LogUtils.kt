/*
 * Logs info messages under one tag; a null message is written as null.
 */
package com.syrovik.question.hulizhuanye.toolutils

import android.util.Log

object LogUtils {
    private const val TAG = "hlzyzs"

    fun logInfo(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
