/*
 * Shows the current user's practice records for the cached subject, split into completed and
 * unfinished tabs, and opens each record either to continue answering or to view its result.
 * initData opens the question SQLite database, builds the tabs and the list, then loads the
 * completed records. Changing tabs updates defaultType and reloads the list. Tapping an item first
 * looks up its chapter to work out parentCode, and then the current tab decides where to go.
 * Records come from the business database DAO, while chapter lookups use the separate
 * SQLiteDatabase held in database.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.database.business.room.entity.MkQuestion
import com.syrovik.question.hulizhuanye.databinding.ActivityPractiseHistoryBinding
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.view.adapter.PractiseHistoryAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PractiseHistoryActivity : BaseActivity<ActivityPractiseHistoryBinding>() {

    /**
     * Assigned in initData before the list is filled, so any item click can use it.
     */
    private lateinit var database: SQLiteDatabase
    private lateinit var adapter: PractiseHistoryAdapter
    /**
     * The tab text also works as the key in onTabSelected, so renaming the first title here
     * changes which type that tab maps to.
     */
    private val tabTitles = listOf("已完成", "未完成")
    /**
     * Overwritten on every item click by getChapterList. It carries the parent code into the
     * launch of the answer screen.
     */
    private var parentCode: String = ""
    /**
     * Starts as completed to match the first tab. TabLayout selects that tab on addTab without
     * calling the listener, which is registered afterwards, so initData loads the first list
     * itself.
     */
    private var defaultType = TYPE_PRACTISE_HISTORY_COMPLETED
    override fun setLayoutViewBinding(): ActivityPractiseHistoryBinding {
        return ActivityPractiseHistoryBinding.inflate(layoutInflater)
    }

    override fun initData() {
        database = DatabaseUtils.getInstance().getDatabase(this)
        initTitleBar("练题历史", isShowBack = true, isShowBottomLine = false)
        initTab()
        initRecyclerView()
        getPractiseHistoryList()
    }

    private fun initRecyclerView() {
        binding.rvPractiseHistory.layoutManager = LinearLayoutManager(this)
        adapter = PractiseHistoryAdapter(R.layout.item_practise_history_list)
        binding.rvPractiseHistory.adapter = adapter
        // code!! throws if a record has no chapter code. The position i indexes the adapter's
        // current data, so it matches whichever tab loaded last.
        adapter.setOnItemClickListener { _, _, i ->
            val mkQuestion = adapter.data[i]
            getChapterList(mkQuestion.code!!, mkQuestion)
        }
    }

    private fun initTab() {
        // Clears any existing tabs so that only the two titles remain, in list order.
        binding.tlPractiseHistory.removeAllTabs()
        tabTitles.indices.forEach {
            binding.tlPractiseHistory.addTab(
                binding.tlPractiseHistory.newTab().apply { text = tabTitles[it] })
        }
        binding.tlPractiseHistory.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Any tab whose text is not exactly 已完成 counts as unfinished. A null tab keeps
                    // the previous type but still reloads.
                    defaultType =
                        if (it.text == "已完成") TYPE_PRACTISE_HISTORY_COMPLETED else TYPE_PRACTISE_HISTORY_UNCOMPLETED
                }
                getPractiseHistoryList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun getPractiseHistoryList() {
        // Maps the tab to the DAO's completion flag: the 已完成 tab passes 1 and 未完成 passes 0, along
        // with the user id and the cached subject code.
        val isComplete = if (defaultType == TYPE_PRACTISE_HISTORY_COMPLETED) 1 else 0
        val mkQuestionDao = BusinessDatabase.getInstance(this).getMkQuestionDao()
        mkQuestionDao.getPractiseHistoryList(
            PreferenceUtils.getInstance().userId,
            isComplete,
            PreferenceUtils.getInstance().cacheKeMuCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // setList replaces the adapter data. Errors are ignored, which leaves the previous
                // list on screen.
                adapter.setList(it)
            }, {

            })
    }

    private fun getChapterList(itemCode: String, mkQuestion: MkQuestion) {
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database, itemCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Uses the parent id of the first matching chapter. If no chapter matches, the
                // item's own code is used, e.g. code X with no rows gives parentCode X.
                parentCode = if (it.size > 0) it[0].parentId else mkQuestion.code!!
                if (defaultType == TYPE_PRACTISE_HISTORY_UNCOMPLETED) {//继续做题
                    val topicTitle = mkQuestion.itemName
                    // Daily-practice records are recognised by an item name containing 每日一练. They
                    // resume with the cached subject code as keMuCode and parentCode as
                    // parentIdAll. Other records swap these roles, sending parentCode as keMuCode
                    // and the record's stored parentIdAll.
                    if (topicTitle.contains("每日一练")) {
                        AnswerQuestionActivity.skipToAnswerQuestionPage(
                            activity = this,
                            itemCode = mkQuestion.code!!,
                            maxTime = mkQuestion.totalNum,
                            answerModel = 0,
                            topicTitle = topicTitle,
                            examType = 3,
                            keMuCode = PreferenceUtils.getInstance().cacheKeMuCode,
                            id = mkQuestion.id!!,
                            skipType = "everyDay",
                            todayAgainOrNext = "",
                            parentIdAll = parentCode,
                            startImgUrl = ""
                        )
                    } else {
                        AnswerQuestionActivity.skipToAnswerQuestionPage(
                            activity = this,
                            itemCode = mkQuestion.code!!,
                            maxTime = mkQuestion.totalNum,
                            answerModel = 0,
                            topicTitle = topicTitle,
                            examType = 3,
                            keMuCode = parentCode,
                            id = mkQuestion.id!!,
                            skipType = "all",
                            todayAgainOrNext = "",
                            parentIdAll = mkQuestion.parentIdAll,
                            startImgUrl = ""
                        )
                    }
                } else {
                    //跳转到练习结果页面
                    val intent = Intent(this, ExamResultActivity::class.java)
                    // Completed records open the result page, identified by record id, chapter
                    // code and title.
                    intent.putExtra("mkQuestionId", mkQuestion.id!!)
                    intent.putExtra("chapterCode", mkQuestion.code)
                    intent.putExtra("topicTitle", mkQuestion.itemName)
                    startActivity(intent)
                }
            }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    companion object {
        private const val TYPE_PRACTISE_HISTORY_COMPLETED = 1//已完成
        private const val TYPE_PRACTISE_HISTORY_UNCOMPLETED = 0//未完成
    }
}
