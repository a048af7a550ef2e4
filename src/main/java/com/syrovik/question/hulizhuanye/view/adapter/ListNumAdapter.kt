/*
 * Binds ListBean rows that show a decoded chapter title and a question count. The count comes from
 * one of three fields on the item, chosen by the adapter's type property. Because type is a var, a
 * caller can switch the field, and rows read the new value on their next bind. Any other type,
 * including the default 0, shows a count of zero.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.ListBean
import com.syrovik.question.hulizhuanye.toolutils.AESUtils
import com.syrovik.question.hulizhuanye.utils.AndroidUtils

/*
*是我的错题、笔记还是收藏
*/
class ListNumAdapter(@LayoutRes layoutId: Int,var type: Int = 0) : BaseQuickAdapter<ListBean, BaseViewHolder>(layoutId) {
    /**
     * These are the only values of type that pick a field. The default of 0 matches none of them
     * and falls through to the else branch.
     */
    companion object {
        const val TYPE_SHOW_MY_COLLECTION = 1
        const val TYPE_SHOW_MY_NOTE = 2
        const val TYPE_SHOW_MY_MISTAKE = 3
    }

    override fun convert(holder: BaseViewHolder, item: ListBean) {
        val titleView = holder.getView<TextView>(R.id.tvItemListNumFirstChapterTitle)
        // The stored title is passed through AESUtils.decode before it is measured and displayed.
        val title = AESUtils.decode(item.title)
        // The cast assumes the title view's parent supplies MarginLayoutParams. If it doesn't, the
        // cast throws ClassCastException.
        val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
        // Both branches set the margin because reused holders keep the last item's params. Titles
        // starting with "【" get 5dp and others 15dp; !! throws on a null title.
        if(title!!.startsWith("【")){
            params.leftMargin = AndroidUtils.dp2px(5f)
        }else{
            params.leftMargin = AndroidUtils.dp2px(15f)
        }
        titleView.layoutParams = params
        titleView.text = title

        // Example: with type TYPE_SHOW_MY_NOTE (2) and noteNum 12, the row reads 共12题.
        val num = when (type) {
            TYPE_SHOW_MY_COLLECTION -> item.collectNum
            TYPE_SHOW_MY_NOTE -> item.noteNum
            TYPE_SHOW_MY_MISTAKE -> item.errorNum
            else -> 0
        }

        holder.setText(R.id.tvItemListNumFirstTotalCount, "共" + num + "题")
    }
}
