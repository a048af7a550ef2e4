/*
 * Lists subject categories with a selected or unselected icon and keeps the chosen ones in
 * selectedKeMuList. An item counts as selected when any entry has the same typeCode, so an
 * equal-coded bean built elsewhere matches. Tapping a row adds or removes it, then redraws the
 * list.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.entity.KeMuBean

internal class KeMuSecondCategoryAdapter(layoutId: Int) : BaseQuickAdapter<KeMuBean, BaseViewHolder>(layoutId, null) {


    private val selectedKeMuList = ArrayList<KeMuBean>()


    override fun convert(holder: BaseViewHolder, item: KeMuBean) {
        holder.setText(R.id.tvItemKeMuCategoryName, "  " + item.typeDesc)
        val isSelected = isSelected(item)
        holder.setImageResource(R.id.ivItemKeMuCategoryIcon, if (isSelected) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected)
        // isSelected is fixed when the row is bound; the rebind from notifyDataSetChanged reads
        // it again.
        holder.itemView.setOnClickListener {
            if (isSelected) selectedKeMuList.remove(item) // 移除已经选择的科目
            else selectedKeMuList.add(item) // 添加已经选择的科目
            holder.setImageResource(
                R.id.ivItemKeMuCategoryIcon,
                if (isSelected) R.mipmap.ke_mu_un_selected else R.mipmap.ke_mu_selected
            ) // 设置被选中的Item
            notifyDataSetChanged() // 刷新列表
        }
    }


    // 功能：获取所有被选中的科目
    fun getSelectedKeMuList(): ArrayList<KeMuBean> {
        return selectedKeMuList
    }


    // 功能：设置所有已经被选择的科目
    fun setSelectedKeMuList(arrayList: ArrayList<KeMuBean>) {
        // Copies the entries, so later changes to arrayList leave the adapter alone; no refresh
        // happens here, so rows already shown keep their icons until the next bind.
        selectedKeMuList.clear()
        selectedKeMuList.addAll(arrayList)
    }


    // 功能：获取当前item是否已经选择
    private fun isSelected(item: KeMuBean): Boolean {
        val flag: Boolean
        // Example: with selected codes [A, B], an item coded B matches on the second pass and
        // stops the loop; an empty list gives false without looping.
        if (selectedKeMuList.size == 0) flag = false
        else {
            var isContain = false
            for (mSelectItem in selectedKeMuList) {
                if (TextUtils.equals(item.typeCode, mSelectItem.typeCode)) {
                    isContain = true
                    break
                }
            }
            flag = isContain
        }
        return flag
    }
}
