/*
 * Converts dp to pixels rounding to nearest: at density 2.75, 10dp gives 27.5 + 0.5, which
 * truncates to 28.
 */
package com.syrovik.question.hulizhuanye.utils

import com.syrovik.question.hulizhuanye.HlzyzsApplication

object AndroidUtils {
    // 功能：dp转px
    fun dp2px(dp: Float): Int =
        (dp * HlzyzsApplication.getGlobalContext().resources.displayMetrics.density + 0.5f).toInt()
}
