/*
 * Formats epoch milliseconds in the device's default time zone, with a new formatter per call so
 * no SimpleDateFormat is shared between threads.
 */
package com.syrovik.question.hulizhuanye.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    // 功能：毫秒值转为完整的日期时间，如 2026-12-16 14:30:05
    fun millisecondConvertFullDate(millisecond: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(millisecond))
}
