/*
 * Shows a chapter title row with the current answer mode and per-round question count, both read
 * from ConstantUtils at each bind; only the mode text view is registered for child clicks.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.entity.HomePageMultiItem
import com.syrovik.question.hulizhuanye.toolutils.ConstantUtils

// 首页章节标题行：显示当前答题模式，点击模式可切换
class VipChapterTitleLayoutAdapter(data: List<HomePageMultiItem>) :
    BaseQuickAdapter<HomePageMultiItem, BaseViewHolder>(R.layout.item_vip_chapter_title, data.toMutableList()) {

    init {
        addChildClickViewIds(R.id.tvItemCategoryTitleQuestionMode)
    }

    override fun convert(holder: BaseViewHolder, item: HomePageMultiItem) {
        holder.setText(R.id.tvItemCategoryTitle, item.title.ifEmpty { "章节练习" })
        // Only mode 2 shows 背题模式; any other value shows 练习模式.
        val mode = if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 2) "背题模式" else "练习模式"
        holder.setText(
            R.id.tvItemCategoryTitleQuestionMode,
            "$mode · 每轮${ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT}题"
        )
    }

    // 功能：答题模式改变后刷新显示
    fun updateCurrentModeText() {
        // A full rebind is enough because convert reads ConstantUtils again.
        notifyDataSetChanged()
    }
}
