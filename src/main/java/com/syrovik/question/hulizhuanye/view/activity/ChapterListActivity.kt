/*
 * Shows the child chapters of the code passed as the topicCode extra and opens the one tapped.
 * initData builds the adapter and its click handler first. It then reads the list from the
 * question database on an IO thread and hands it to the adapter on the main thread. Clicks read
 * adapter.data, so they act on whatever list was last set.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.databinding.ActivityChapterListBinding
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.hulizhuanye.toolutils.ConstantUtils
import com.syrovik.question.hulizhuanye.view.adapter.ChapterListAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 章节列表：topicCode下的章节；含题目的章节进入答题，其余进入下一级章节列表。
 */
class ChapterListActivity : BaseActivity<ActivityChapterListBinding>() {

    override fun setLayoutViewBinding(): ActivityChapterListBinding {
        return ActivityChapterListBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        initTitleBar(intent.getStringExtra("topicTitle") ?: "", true, false)
        val adapter = ChapterListAdapter(R.layout.item_chapter_list)
        // Any mode value other than 1 maps to 2, so 0 or 3 both give 2. The result goes out with
        // every chapter opened from here.
        adapter.answerQuestionMode = if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 1) 1 else 2
        binding.rvChapterList.layoutManager = LinearLayoutManager(this)
        binding.rvChapterList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val chapter = adapter.data[position]
            // A pageMode of 1 opens the question screen. Any other value opens this screen again
            // one level down, with the tapped chapter's code as the new parent.
            val mClass = if (chapter.pageMode == 1) AnswerQuestionActivity::class.java else ChapterListActivity::class.java
            val intent = Intent(this, mClass)
            intent.putExtra("topicCode", chapter.code)
            intent.putExtra("topicTitle", chapter.title)
            intent.putExtra("questionTotalCount", chapter.subjectNum)
            // Both targets get the same extras, and questionSingle is always "all" from this
            // screen.
            intent.putExtra("questionSingle", "all")
            intent.putExtra("questionRecordMode", adapter.answerQuestionMode)
            startActivity(intent)
        }
        // A missing topicCode is queried as an empty parent code rather than null.
        ListBeanDatabaseDao.getInstance()
            .getChapterListByParentCode(
                DatabaseUtils.getInstance().getDatabase(this), intent.getStringExtra("topicCode") ?: ""
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { adapter.setList(it) }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
