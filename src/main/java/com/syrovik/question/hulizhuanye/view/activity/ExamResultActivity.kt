/*
 * Loads one practice round, chosen by the mkQuestionId extra, from the business database on an IO
 * thread. On the main thread it fills the title and the three counts.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.view.LayoutInflater
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.databinding.ActivityExamResultBinding
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 练习结果：一轮练习的题目总数、已答题数和答对题数。
 */
class ExamResultActivity : BaseActivity<ActivityExamResultBinding>() {

    override fun setLayoutViewBinding(): ActivityExamResultBinding {
        return ActivityExamResultBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initTitleBar("练习结果", true, false)
        // The passed title shows first and is replaced by the round's itemName once the row loads.
        binding.tvExamResultTitle.text = intent.getStringExtra("topicTitle")
        // A missing extra reads as 0L and is still queried.
        val mkQuestionId = intent.getLongExtra("mkQuestionId", 0L)
        val dao = BusinessDatabase.getInstance(this).getMkQuestionDao()
        // If getById returns null, Maybe.fromCallable completes without a value. The subscriber
        // then never runs, and the passed title stays.
        Maybe.fromCallable { dao.getById(mkQuestionId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { round ->
                binding.tvExamResultTitle.text = round.itemName
                // For example, a round with 50 total, 30 answered and 24 right reads 共50题, 已答30题
                // and 答对24题.
                binding.tvExamResultTotal.text = "共${round.totalNum}题"
                binding.tvExamResultAnswered.text = "已答${round.alreadyNum}题"
                binding.tvExamResultRight.text = "答对${round.rightNum}题"
            }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
