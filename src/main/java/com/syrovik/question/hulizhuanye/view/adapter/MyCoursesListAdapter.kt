/*
 * Binds MyCourseBean items into a course card: the class name, the validity date after 有效期：, and a
 * cover picture that Glide loads from appHomePicUrl.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.widget.ImageView

import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.network.entity.MyCourseBean

class MyCoursesListAdapter(@LayoutRes layoutId: Int) : BaseQuickAdapter<MyCourseBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: MyCourseBean) {
        holder.setText(R.id.tvItemCourseName,item.className)
        holder.setText(R.id.tvItemCourseTime,"有效期："+item.effDate)
        val image = holder.getView<ImageView>(R.id.ivItemCoursePicture)
        // order_picture stays visible until the image arrives, which also hides the previous
        // course's picture on a reused row.
        Glide.with(context).load(item.appHomePicUrl).placeholder(R.mipmap.order_picture).into(image)

    }
}
