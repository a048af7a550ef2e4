/*
 * Binds each banner's title to a row and passes taps on the row to the single listener set on the
 * adapter.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.request.entity.BannerBean

// 首页banner：每条banner一行，点击回调给页面
class BannerAdapter(layoutId: Int) : BaseQuickAdapter<BannerBean, BaseViewHolder>(layoutId, null) {

    interface IBannerItemClickListener {
        fun onClickBanner(entity: BannerBean)
    }

    /**
     * Null until set, so taps before then do nothing. Setting it again replaces the old listener.
     */
    private var listener: IBannerItemClickListener? = null

    fun setBannerClickerListener(listener: IBannerItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: BannerBean) {
        holder.setText(R.id.tvItemHomePageBannerTitle, item.title)
        // The listener is read at tap time, so one set after binding still receives taps.
        holder.itemView.setOnClickListener { listener?.onClickBanner(item) }
    }
}
