/*
 * Binds each chapter's title and question count to a row. convert does not read the mode field,
 * which is only held here for the screen that opens chapters.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.ListBean
import com.syrovik.question.hulizhuanye.toolutils.AESUtils

// 章节列表：章节名称和题目数量
class ChapterListAdapter(layoutId: Int) : BaseQuickAdapter<ListBean, BaseViewHolder>(layoutId, null) {

    // 打开章节时使用的答题模式：1 练习模式，2 背题模式
    var answerQuestionMode: Int = 1

    override fun convert(holder: BaseViewHolder, item: ListBean) {
        // The stored title goes through AESUtils.decode before it is shown.
        holder.setText(R.id.tvItemChapterListTitle, AESUtils.decode(item.title))
        // For example, a subjectNum of 12 reads 共12题.
        holder.setText(R.id.tvItemChapterListCount, "共${item.subjectNum}题")
    }
}
