/*
 * Loads a drawable by resource id through the application context, so no activity is needed; the
 * result is nullable.
 */
package com.syrovik.question.hulizhuanye.toolutils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.syrovik.question.hulizhuanye.HlzyzsApplication

object ResourceUtils {
    // 功能：根据资源id获取Drawable
    fun getDrawable(resId: Int): Drawable? =
        ContextCompat.getDrawable(HlzyzsApplication.getGlobalContext(), resId)
}
