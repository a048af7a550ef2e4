/*
 * Draws each ArrayList of Special as a single row, filling a GridLayout with one inflated text
 * entry per special that shows its typeName. Taps go to the listener set through
 * setSpecialClickerListener, which receives the name and the entity; with no listener set, taps do
 * nothing.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.Special

// 首页专项：一行里按名称显示所有专项，点击回调给页面
class HomePageSpecialAdapter(layoutId: Int) : BaseQuickAdapter<ArrayList<Special>, BaseViewHolder>(layoutId, null) {

    interface ISpecialItemClickListener {
        fun onClickSpecial(typeName: String?, entity: Special)
    }

    private var listener: ISpecialItemClickListener? = null

    fun setSpecialClickerListener(listener: ISpecialItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ArrayList<Special>) {
        val grid = holder.getView<GridLayout>(R.id.glItemHomePageSpecial)
        // Rows are recycled, so earlier entries are cleared before refilling; without this a
        // rebound row would keep the previous entries and add new ones after them.
        grid.removeAllViews()
        item.forEach { special ->
            val entry = LayoutInflater.from(context)
                .inflate(R.layout.item_home_page_special_entry, grid, false) as TextView
            entry.text = special.typeName
            entry.setOnClickListener { listener?.onClickSpecial(special.typeName, special) }
            grid.addView(entry)
        }
    }
}
