/*
 * Runs one practice round: initData reads the intent and starts loadRound on an io thread, and
 * showRound fills the parallel questions and records lists on the main thread. showQuestion draws
 * the question at index current, answer marks its record, and saveAnswer writes the round and the
 * answer on the single scheduler, opening ExamResultActivity once every question has an answer.
 * toggleCollect updates collectedIds at once and the collection table in the background.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.database.business.room.entity.MkQuestion
import com.syrovik.question.hulizhuanye.databinding.ActivityAnswerQuestionBinding
import com.syrovik.question.hulizhuanye.entity.AnswerQuestionRecordBean
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.CollectionEntity
import com.syrovik.question.hulizhuanye.sqllite.business.room.entity.RecordsEntity
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.sqllite.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.hulizhuanye.sqllite.question.room.entity.Question
import com.syrovik.question.hulizhuanye.toolutils.AESUtils
import com.syrovik.question.hulizhuanye.toolutils.ConstantUtils
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.toolutils.ResourceUtils
import com.syrovik.question.hulizhuanye.toolutils.toast
import com.syrovik.question.hulizhuanye.utils.TimeUtils
import com.syrovik.question.hulizhuanye.view.adapter.AnswerQuestionCardAdapter
import com.syrovik.question.hulizhuanye.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 答题页面：一次显示一道题，作答后显示对错与解析；答题卡可跳到任一题。
 * The round is saved as an MkQuestion at the first answer and each answer as a RecordsEntity;
 * a round id other than 0 resumes that round with its answers.
 */
class AnswerQuestionActivity : BaseActivity<ActivityAnswerQuestionBinding>() {

    /**
     * questions and records are parallel: records at index i holds the answer state of questions
     * at index i, and both are filled once in showRound.
     */
    private val questions = ArrayList<Question>()
    private val records = ArrayList<AnswerQuestionRecordBean>()
    /**
     * Ids of the questions this user has collected, loaded with the round and kept in step by
     * toggleCollect.
     */
    private val collectedIds = HashSet<Long>()
    private lateinit var cardAdapter: AnswerQuestionCardAdapter
    private lateinit var itemCode: String
    private lateinit var topicTitle: String
    private var parentIdAll = ""
    /**
     * True when the intent's questionRecordMode is 2: answers show at once and taps on options are
     * ignored.
     */
    private var reciteMode = false
    /**
     * Index of the shown question in both questions and records.
     */
    private var current = 0

    // 本轮练习，第一次作答时创建；写库都在同一个线程上依次执行
    private var mkQuestion: MkQuestion? = null
    /**
     * First used in loadRound, so it is opened on the io thread.
     */
    private val businessDatabase by lazy { BusinessDatabase.getInstance(this) }
    /**
     * Read once per activity; the first read ever may create and store the guest id.
     */
    private val userId by lazy { PreferenceUtils.getInstance().userId }

    override fun setLayoutViewBinding(): ActivityAnswerQuestionBinding {
        return ActivityAnswerQuestionBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // The chapter code comes from itemCode, then topicCode, and is empty when neither extra is
        // present.
        itemCode = intent.getStringExtra(KEY_ITEM_CODE) ?: intent.getStringExtra("topicCode") ?: ""
        topicTitle = intent.getStringExtra("topicTitle") ?: ""
        parentIdAll = intent.getStringExtra(KEY_PARENT_ID_ALL) ?: ""
        // A missing questionRecordMode counts as 1, the practice mode.
        reciteMode = intent.getIntExtra("questionRecordMode", 1) == 2
        initTitleBar(topicTitle, true, false, "答题卡")

        cardAdapter = AnswerQuestionCardAdapter(R.layout.item_answer_question_card)
        // The answer card shows six question numbers per row.
        binding.rvAnswerQuestionCard.layoutManager = GridLayoutManager(this, 6)
        binding.rvAnswerQuestionCard.adapter = cardAdapter
        // Tapping a card cell hides the card and jumps to that question.
        cardAdapter.setOnItemClickListener { _, _, position ->
            binding.rvAnswerQuestionCard.visibility = View.GONE
            showQuestion(position)
        }
        binding.tvAnswerQuestionPrevious.setOnClickListener(this)
        binding.tvAnswerQuestionNext.setOnClickListener(this)
        binding.tvAnswerQuestionCollect.setOnClickListener(this)

        // Loading runs off the main thread; any failure is shown as an empty round, which takes
        // the empty-page branch in showRound.
        Single.fromCallable { loadRound() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showRound(it) }, { showRound(LoadedRound(null, emptyList(), emptyList(), emptyList())) })
    }

    /**
     * Carries loadRound's results from the io thread to showRound.
     */
    private class LoadedRound(
        val round: MkQuestion?,
        val questions: List<Question>,
        val answers: List<RecordsEntity>,
        val collectedIds: List<Long>
    )

    // 功能：读取本轮的题目（续做时为该轮的题目）、已作答的记录和已收藏的题目
    private fun loadRound(): LoadedRound {
        val database = DatabaseUtils.getInstance().getDatabase(this)
        val questionDao = QuestionDatabaseDao.getInstance()
        /**
         * An id of 0, the default, means a new round rather than a resumed one.
         */
        val roundId = intent.getLongExtra(KEY_ID, 0L)
        val round = if (roundId != 0L) businessDatabase.getMkQuestionDao().getById(roundId) else null
        /**
         * A resumed round reloads its saved ids in saved order, so 12,5 gives questions 12 then 5
         * with empty parts skipped; a title containing 每日一练 draws random subject questions with
         * maxTime as the count, default 10; otherwise the chapter's first questions by id up to
         * the configured count. blockingFirst waits here because this already runs on the io
         * thread.
         */
        val list = when {
            round != null -> questionDao.getQuestionListByIds(
                database, round.questionIds.split(",").filter { it.isNotEmpty() }.map { it.toInt() })
            topicTitle.contains("每日一练") ->
                questionDao.getRandomQuestionList(database, itemCode, intent.getIntExtra(KEY_MAX_TIME, 10))
            else -> questionDao.getChapterQuestionList(
                database, itemCode, ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT)
        }.blockingFirst()
        /**
         * Only a resumed round has saved answers; its row was read from the table, so its id is
         * set.
         */
        val answers = round?.let { businessDatabase.getRecordsDao().getRecords(it.id!!) } ?: emptyList()
        return LoadedRound(round, list, answers, businessDatabase.getCollectionDao().getCollectedQuestionIds(userId))
    }

    private fun showRound(loaded: LoadedRound) {
        // Keeping the loaded round makes later answers update it rather than insert a new round.
        mkQuestion = loaded.round
        // A resumed round's parentIdAll replaces the intent's value, so new answers and
        // collections use the round's value.
        loaded.round?.let { parentIdAll = it.parentIdAll }
        questions.addAll(loaded.questions)
        collectedIds.addAll(loaded.collectedIds)
        questions.forEach { question ->
            val record = AnswerQuestionRecordBean(questionId = question.id, parentIdAll = parentIdAll)
            // The latest saved answer for a question sets its state; getRecords orders by id, so
            // the last match is the newest.
            loaded.answers.lastOrNull { it.questionId == question.id.toLong() }?.let {
                record.userAnswer = it.userAnswer
                record.isAnswer = true
                record.isRight = it.isRight
            }
            records.add(record)
        }
        // The card adapter holds the same record objects, so later changes appear after
        // notifyItemChanged.
        cardAdapter.setList(records)
        // With no questions the content and bottom bar are hidden and no question is shown;
        // otherwise, when every question already has an answer, indexOfFirst returns -1 and the
        // page opens at the first question.
        if (questions.isEmpty()) {
            binding.tvAnswerQuestionEmpty.visibility = View.VISIBLE
            binding.svAnswerQuestionContent.visibility = View.GONE
            binding.llAnswerQuestionBottom.visibility = View.GONE
            return
        }
        // 续做时从第一道未答的题开始
        showQuestion(records.indexOfFirst { !it.isAnswer }.coerceAtLeast(0))
    }

    private fun showQuestion(index: Int) {
        // Options are rebuilt on every call, so this method also serves to redraw after an answer.
        current = index
        val question = questions[index]
        val record = records[index]
        val showAnswer = record.isAnswer || reciteMode
        // Progress is one-based: index 2 of 20 questions shows 3/20.
        binding.tvAnswerQuestionProgress.text = "${index + 1}/${questions.size}"
        binding.tvAnswerQuestionTitle.text = AESUtils.decode(question.question)
        binding.tvAnswerQuestionCollect.text =
            if (collectedIds.contains(question.id.toLong())) "已收藏" else "收藏"
        binding.llAnswerQuestionOptions.removeAllViews()
        question.options.forEachIndexed { i, option ->
            val letter = ('A' + i).toString()
            val optionView = layoutInflater.inflate(
                R.layout.item_answer_question_option, binding.llAnswerQuestionOptions, false) as TextView
            optionView.text = "$letter. ${AESUtils.decode(option)}"
            optionView.background = ResourceUtils.getDrawable(
                when {
                    showAnswer && letter == question.answer -> R.mipmap.question_options_right
                    showAnswer && letter == record.userAnswer -> R.mipmap.question_options_error
                    else -> R.mipmap.question_options_normal
                }
            )
            optionView.setOnClickListener { answer(letter) }
            binding.llAnswerQuestionOptions.addView(optionView)
        }
        binding.tvAnswerQuestionAnalysis.visibility = if (showAnswer) View.VISIBLE else View.GONE
        val verdict = when {
            // An unanswered question in recite mode gets no verdict, only the right answer and
            // analysis.
            !record.isAnswer -> ""
            record.isRight -> "回答正确\n"
            else -> "回答错误，你的答案：${record.userAnswer}\n"
        }
        binding.tvAnswerQuestionAnalysis.text =
            "${verdict}正确答案：${question.answer}\n解析：${AESUtils.decode(question.analysis)}"
    }

    // 功能：作答当前题目（已作答或背题模式下不再作答）
    private fun answer(letter: String) {
        val record = records[current]
        // Each question takes one answer; recite mode takes none.
        if (record.isAnswer || reciteMode) return
        val question = questions[current]
        record.userAnswer = letter
        record.isAnswer = true
        // Right means the chosen letter equals the stored answer letter, as B and B.
        record.isRight = letter == question.answer
        // The card cell and the question view update before the background save starts.
        cardAdapter.notifyItemChanged(current)
        showQuestion(current)
        saveAnswer(question, record)
    }

    private fun saveAnswer(question: Question, record: AnswerQuestionRecordBean) {
        // The round row is made at the first answer, storing question ids in display order so a
        // resumed round shows the same questions.
        val round = mkQuestion ?: MkQuestion(
            code = itemCode,
            itemName = topicTitle,
            totalNum = questions.size,
            userId = userId.toLong(),
            keMuCode = PreferenceUtils.getInstance().cacheKeMuCode,
            parentIdAll = parentIdAll,
            questionIds = questions.joinToString(",") { it.id.toString() }
        ).also { mkQuestion = it }
        // Totals come from all records each time: with 20 questions and 20 answered, isComplete
        // becomes 1 and the save then opens the result page.
        round.alreadyNum = records.count { it.isAnswer }
        round.rightNum = records.count { it.isRight }
        round.isComplete = if (round.alreadyNum == questions.size) 1 else 0
        val answer = RecordsEntity(
            questionId = question.id.toLong(),
            code = question.chapterCode,
            userAnswer = record.userAnswer,
            isRight = record.isRight,
            rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis()),
            userId = userId.toLong()
        )
        // The copy freezes this answer's totals for the background write, so later answers on the
        // main thread cannot change what it saves.
        val saved = round.copy()
        // The round row and the answer row are written in one transaction; on success the result
        // page opens only when this snapshot completed the round, and a failure shows its message
        // as a toast.
        Single.fromCallable {
            businessDatabase.runInTransaction<Long> {
                val dao = businessDatabase.getMkQuestionDao()
                // The round is inserted once; the writes run one after another on one thread.
                val id = round.id?.also { saved.id = it; dao.update(saved) } ?: dao.insert(saved).also { round.id = it }
                // mkQuestionId links the answer to its round, so getRecords finds it when the
                // round is resumed.
                businessDatabase.getRecordsDao().insert(answer.copy(mkQuestionId = id))
                id
            }
        }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ id -> if (saved.isComplete == 1) showResult(id) }, { it.message?.let { msg -> toast(msg) } })
    }

    // 功能：全部答完，打开练习结果
    private fun showResult(mkQuestionId: Long) {
        // A page that opened this one for a result gets RESULT_OK, and the result page then takes
        // this page's place.
        setResult(RESULT_OK)
        val intent = Intent(this, ExamResultActivity::class.java)
        intent.putExtra("mkQuestionId", mkQuestionId)
        intent.putExtra("chapterCode", itemCode)
        intent.putExtra("topicTitle", topicTitle)
        startActivity(intent)
        finish()
    }

    // 功能：收藏或取消收藏当前题目
    private fun toggleCollect() {
        val question = questions[current]
        val questionId = question.id.toLong()
        // HashSet.add returns false when the id is already present, which makes this tap a
        // removal.
        val collect = collectedIds.add(questionId)
        if (!collect) collectedIds.remove(questionId)
        val dao = businessDatabase.getCollectionDao()
        // The write runs on the single scheduler, in line with the answer writes; the label
        // changes without waiting for it.
        Completable.fromAction {
            if (collect) dao.insert(
                CollectionEntity(
                    questionId = questionId,
                    code = question.chapterCode,
                    userId = userId.toLong(),
                    rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis()),
                    parentIdAll = parentIdAll
                )
            ) else dao.delete(userId, questionId)
        }.subscribeOn(Schedulers.single()).subscribe({}, { it.message?.let { msg -> toast(msg) } })
        binding.tvAnswerQuestionCollect.text = if (collect) "已收藏" else "收藏"
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Previous and next stop at the ends with a toast instead of moving past them.
            R.id.tvAnswerQuestionPrevious -> if (current > 0) showQuestion(current - 1) else toast("已经是第一题")
            R.id.tvAnswerQuestionNext ->
                if (current < questions.size - 1) showQuestion(current + 1) else toast("已经是最后一题")
            // An empty round has no current question to collect.
            R.id.tvAnswerQuestionCollect -> if (questions.isNotEmpty()) toggleCollect()
        }
    }

    // 功能：显示或隐藏答题卡
    override fun doClickTitleBarEndTitle() {
        // The title bar's end button toggles the card between shown and hidden.
        binding.rvAnswerQuestionCard.visibility =
            if (binding.rvAnswerQuestionCard.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    companion object {
        private const val KEY_ITEM_CODE = "itemCode"
        private const val KEY_MAX_TIME = "maxTime"
        private const val KEY_ID = "id"
        private const val KEY_PARENT_ID_ALL = "parentIdAll"

        /**
         * 跳转到答题页面。itemCode is the chapter code (for daily practice, the subject code);
         * maxTime the most questions daily practice takes; id a saved round to resume, or 0.
         */
        @Suppress("UNUSED_PARAMETER")
        fun skipToAnswerQuestionPage(
            activity: Context, itemCode: String, maxTime: Int, answerModel: Int, topicTitle: String,
            examType: Int, keMuCode: String, id: Long, skipType: String, todayAgainOrNext: String,
            parentIdAll: String = "", startImgUrl: String = ""
        ) {
            // The extras use the keys initData reads, so the round id and parentIdAll reach the
            // new page.
            val intent = Intent(activity, AnswerQuestionActivity::class.java)
            intent.putExtra(KEY_ITEM_CODE, itemCode)
            intent.putExtra(KEY_MAX_TIME, maxTime)
            intent.putExtra("topicTitle", topicTitle)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_PARENT_ID_ALL, parentIdAll)
            activity.startActivity(intent)
        }
    }
}
