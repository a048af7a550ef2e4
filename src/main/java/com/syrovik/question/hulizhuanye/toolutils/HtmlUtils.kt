/*
 * Turns HTML text into a Spanned for a TextView and loads each img source with Glide after the
 * text is shown. Each image starts as an empty LevelListDrawable with zero bounds; when its bitmap
 * arrives it gains a level holding the bitmap and bounds of the bitmap's pixel size.
 */
package com.syrovik.question.hulizhuanye.toolutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Spanned
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object HtmlUtils {
    /**
     * 功能：把HTML内容转为可显示的文字；其中的图片由Glide加载，加载完成后刷新textView。
     */
    fun convertHtml(content: String?, context: Context, textView: TextView): Spanned =
        HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT, { source ->
            val drawable = LevelListDrawable()
            Glide.with(context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    drawable.addLevel(1, 1, BitmapDrawable(context.resources, resource))
                    drawable.setBounds(0, 0, resource.width, resource.height)
                    drawable.level = 1
                    // Setting the same text again makes the TextView lay out and draw the image
                    // span with its new bounds.
                    textView.text = textView.text
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
            drawable
        }, null)
}
