/*
 * Lists the chapters that hold questions under the chapterCode extra, each with the user's count
 * of mistakes, collections or notes as chosen by typeListNum. The chapters come from the question
 * database and the counts from the business database. One map step joins the two on an IO thread
 * before the adapter gets the list on the main thread.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.databinding.ActivityListNumBinding
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.view.adapter.ListNumAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 我的错题、收藏、笔记：科目下每个含题目的章节，以及当前用户在该章节的错题、收藏或笔记数。
 */
class ListNumActivity : BaseActivity<ActivityListNumBinding>() {

    override fun setLayoutViewBinding(): ActivityListNumBinding {
        return ActivityListNumBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initTitleBar(intent.getStringExtra("pageTitle") ?: "", true, false)
        // Without the extra the screen shows mistakes. The same type picks both the count query
        // and the chapter field written below, so the two always match.
        val type = intent.getIntExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_MISTAKE)
        val adapter = ListNumAdapter(R.layout.item_list_num, type)
        binding.rvListNum.layoutManager = LinearLayoutManager(this)
        binding.rvListNum.adapter = adapter

        val businessDatabase = BusinessDatabase.getInstance(this)
        val userId = PreferenceUtils.getInstance().userId
        ListBeanDatabaseDao.getInstance()
            .getQuestionChapterList(
                DatabaseUtils.getInstance().getDatabase(this),
                intent.getStringExtra("chapterCode") ?: ""
            )
            .map { chapters ->
                val counts = when (type) {
                    // The when is checked against the same type again in the loop below, so a new
                    // type must be added in both places.
                    ListNumAdapter.TYPE_SHOW_MY_COLLECTION -> businessDatabase.getCollectionDao().countByChapter(userId)
                    ListNumAdapter.TYPE_SHOW_MY_NOTE -> businessDatabase.getNotesDao().countByChapter(userId)
                    else -> businessDatabase.getRecordsDao().countWrongByChapter(userId)
                }.associate { it.code to it.num }
                // The count rows become a code-to-num map first, and for a repeated code the later
                // row wins. A chapter without a row gets 0. For example, counts {A=3} with
                // chapters A and B give A=3 and B=0.
                chapters.forEach { chapter ->
                    val num = counts[chapter.code] ?: 0
                    when (type) {
                        ListNumAdapter.TYPE_SHOW_MY_COLLECTION -> chapter.collectNum = num
                        ListNumAdapter.TYPE_SHOW_MY_NOTE -> chapter.noteNum = num
                        else -> chapter.errorNum = num
                    }
                }
                // The same chapter objects are returned after being changed in place.
                chapters
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.setList(it) }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
