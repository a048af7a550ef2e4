/*
 * Binds OrderBean items into order rows: number, title, date, total amount, action buttons and a
 * picture. The status decides whether the action buttons show, and the orderType decides which
 * picture is loaded.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.widget.ImageView

import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.network.entity.OrderBean

class MyOrderListAdapter(@LayoutRes layoutId: Int) : BaseQuickAdapter<OrderBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        holder.setText(R.id.tvItemOrderListOrderNumber, item.orderNo)
        holder.setText(R.id.tvItemOrderListOrderTitle, item.orderTitle)
        holder.setText(R.id.tvItemOrderListOrderTime, item.orderDate)
        // amount is appended unformatted after 合计：￥, so its own string form sets the decimals
        // shown.
        holder.setText(R.id.tvItemOrderListPrice, "合计：￥"+item.amount)
        // A status of 1 hides both the cancel and payment buttons. Any other status passes false
        // to setGone and shows them, so a reused row is reset either way.
        holder.setGone(R.id.btnItemOrderListCancel,item.status == 1)
        holder.setGone(R.id.btnItemOrderListPayment,item.status == 1)
        // orderType is compared as a string; only "3" loads orderIcon, any other type shows the
        // default picture, so a reused row drops the previous order's icon.
        val imageView = holder.getView<ImageView>(R.id.ivItemOrderPicture)
        if(item.orderType == "3"){
            Glide.with(context).load(item.orderIcon).placeholder(R.mipmap.order_picture).into(imageView)
        } else {
            Glide.with(context).load(R.mipmap.order_picture).into(imageView)
        }
    }
}
