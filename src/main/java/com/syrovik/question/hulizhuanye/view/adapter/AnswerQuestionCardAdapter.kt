/*
 * Draws the answer card as one numbered cell per answer record, with a background picked from the
 * record's right flag and its answer.
 */
package com.syrovik.question.hulizhuanye.view.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.entity.AnswerQuestionRecordBean
import com.syrovik.question.hulizhuanye.toolutils.ResourceUtils

/**
 * Passing null as data starts the adapter with an empty list, which the caller fills later.
 */
class AnswerQuestionCardAdapter(layoutId: Int,) : BaseQuickAdapter<AnswerQuestionRecordBean, BaseViewHolder>(layoutId, null) {
    override fun convert(holder: BaseViewHolder, item: AnswerQuestionRecordBean) {
        val tvItemAnswerQuestionCard = holder.getView<TextView>(R.id.tvItemAnswerQuestionCard)
        // Cards are numbered from 1, so position 0 shows "1".
        tvItemAnswerQuestionCard.text = (holder.absoluteAdapterPosition + 1).toString()
        // A right answer wins. A null or empty answer counts as unanswered, and anything else as
        // wrong.
        if (item.isRight) {
            // isRight is checked first, so a right record shows as right even if its userAnswer is
            // empty. A record with answer "B" that is not right gets the error background.
            tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_right)
        } else if (TextUtils.isEmpty(item.userAnswer)) {
            tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_normal)
        } else {
            tvItemAnswerQuestionCard.background = ResourceUtils.getDrawable(R.mipmap.question_options_error)
        }
    }
}
