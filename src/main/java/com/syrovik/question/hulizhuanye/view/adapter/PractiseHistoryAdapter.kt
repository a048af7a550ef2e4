/*
 * Binds MkQuestion practice records into history rows with a title, a fixed 自学模式 mode label, a
 * total count and a completion percentage. The percentage is computed in BigDecimal from
 * alreadyNum and totalNum, and the time field is cleared.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.entity.MkQuestion

import java.math.BigDecimal
import java.math.RoundingMode

class PractiseHistoryAdapter(@LayoutRes layoutId: Int) : BaseQuickAdapter<MkQuestion, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: MkQuestion) {
        holder.setText(R.id.tvItemPractiseHistoryTitle,item.itemName)
        holder.setText(R.id.tvItemPractiseHistoryMode,"自学模式")
        holder.setText(R.id.tvItemPractiseHistoryCount,"共"+item.totalNum+"题")
        // The time text is set to empty on every bind, so a reused row never keeps an earlier
        // value.
        holder.setText(R.id.tvItemPractiseHistoryTime,"")

        // This guard keeps divide from throwing ArithmeticException on a zero total; any totalNum
        // of 0 or below shows 0%.
        if(item.totalNum > 0){
            val alreadyNum = BigDecimal(item.alreadyNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
            val totalNum = BigDecimal(item.totalNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
            // The quotient keeps alreadyNum's scale of 4 before the ×100 and rounding to 2 places: 1
            // of 3 gives 0.3333, shown as "33.33%".
            val completedRatio = alreadyNum.divide(totalNum,RoundingMode.HALF_EVEN)
            // Example: 2 of 3 gives 0.6667, times 100 is 66.6700, and rounding to 2 places shows
            // 66.67%.
            val completedPercent = completedRatio.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP)

            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent,"${completedPercent}%")
        }else{
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent,"0%")
        }
    }

}
