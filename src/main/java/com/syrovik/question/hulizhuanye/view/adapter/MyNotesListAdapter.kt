/*
 * Binds Note entities into a notes list. The note's content is the row title and rawAddTime is its
 * time, both set as-is through BaseViewHolder.setText.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.entity.Note

class MyNotesListAdapter(@LayoutRes layoutId: Int) : BaseQuickAdapter<Note, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Note) {
        holder.setText(R.id.tvItemNotesTitle,item.content)
        holder.setText(R.id.tvItemNoteTime,item.rawAddTime)
    }

}
