/*
 * Binds each ProblemBean to a list row by putting its title and summary into the two text views;
 * the item layout is supplied by the caller.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.request.entity.ProblemBean

// 发现页资讯列表：标题和摘要
class DiscoverListAdapter(layoutId: Int) : BaseQuickAdapter<ProblemBean, BaseViewHolder>(layoutId, null) {
    override fun convert(holder: BaseViewHolder, item: ProblemBean) {
        holder.setText(R.id.tvItemDiscoverTitle, item.title)
        holder.setText(R.id.tvItemDiscoverSummary, item.summary)
    }
}
