/*
 * Drives AnswerQuestionActivity under Robolectric against the app's question data, picking
 * chapters by code through intent extras. The private extensions read texts and visibility, tap
 * options and expose the answer card's list. The main test answers part of a chapter and waits for
 * the round's row in Room. It then reopens the round by id to finish it, and follows the result
 * intent into ExamResultActivity. Other tests cover daily practice's question count, recite mode
 * and a chapter with no questions.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.database.business.room.entity.MkQuestion
import com.syrovik.question.hulizhuanye.entity.AnswerQuestionRecordBean
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.offMain
import com.syrovik.question.hulizhuanye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnswerQuestionActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The wait ends on either a progress text or a visible empty view, so open serves chapters
     * with and without questions.
     */
    private fun open(intent: Intent): AnswerQuestionActivity {
        val activity = Robolectric.buildActivity(AnswerQuestionActivity::class.java, intent).setup().get()
        waitUntil { activity.text(R.id.tvAnswerQuestionProgress).isNotEmpty() || activity.shows(R.id.tvAnswerQuestionEmpty) }
        return activity
    }

    /**
     * questionRecordMode 1 is practise mode, matching the dialog's mapping; the recite test
     * overrides it with 2.
     */
    private fun chapter(code: String) = Intent(app, AnswerQuestionActivity::class.java)
        .putExtra("topicCode", code).putExtra("topicTitle", "第一节 生命体征").putExtra("questionRecordMode", 1)

    private fun AnswerQuestionActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AnswerQuestionActivity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun AnswerQuestionActivity.tapOption(i: Int) =
        findViewById<LinearLayout>(R.id.llAnswerQuestionOptions).getChildAt(i).performClick()

    /**
     * The card's adapter data holds one AnswerQuestionRecordBean per question, in question order.
     */
    @Suppress("UNCHECKED_CAST")
    private fun AnswerQuestionActivity.card() =
        (findViewById<RecyclerView>(R.id.rvAnswerQuestionCard).adapter as
            com.chad.library.adapter.base.BaseQuickAdapter<AnswerQuestionRecordBean, *>).data

    @Test
    fun answersAreMarkedSavedResumedAndEndInTheResult() {
        // The subject code must match the one queryPractiseHistory is later called with, or the
        // round is not found.
        PreferenceUtils.getInstance().cacheKeMuCode = "hs_zg"
        val first = open(chapter("zg_c1_1"))
        assertEquals("1/3", first.text(R.id.tvAnswerQuestionProgress))
        assertEquals("成人安静时正常脉搏的范围是", first.text(R.id.tvAnswerQuestionTitle))
        assertEquals("A. 40～60次/分", (first.findViewById<LinearLayout>(R.id.llAnswerQuestionOptions).getChildAt(0) as TextView).text)
        // In practise mode the analysis stays hidden until an option is tapped.
        assertTrue(!first.shows(R.id.tvAnswerQuestionAnalysis))

        first.tapOption(0) // wrong: B is right
        assertTrue(first.text(R.id.tvAnswerQuestionAnalysis).startsWith("回答错误，你的答案：A\n正确答案：B"))
        first.findViewById<View>(R.id.tvAnswerQuestionNext).performClick()
        first.tapOption(2) // right: C
        assertTrue(first.text(R.id.tvAnswerQuestionAnalysis).startsWith("回答正确"))
        // The unanswered third question counts as not right and has an empty answer.
        assertEquals(listOf(false, true, false), first.card().map { it.isRight })
        assertEquals(listOf("A", "C", ""), first.card().map { it.userAnswer })

        val dao = BusinessDatabase.getInstance(app).getMkQuestionDao()
        val userId = PreferenceUtils.getInstance().userId
        var round: MkQuestion? = null
        // The round is saved asynchronously, so the query is retried off the main thread (Room
        // refuses main-thread queries) until this chapter's row reports 2 answered questions.
        waitUntil {
            round = offMain { dao.queryPractiseHistory(userId, 0, "hs_zg") }
                .firstOrNull { it.code == "zg_c1_1" && it.alreadyNum == 2 }
            round != null
        }
        // The first screen is finished before the round is reopened by its id.
        first.finish()

        // 继续做题: the same answers come back and the first unanswered question shows
        val resumed = open(
            Intent(app, AnswerQuestionActivity::class.java).putExtra("itemCode", "zg_c1_1")
                .putExtra("topicTitle", "第一节 生命体征").putExtra("id", round!!.id!!)
        )
        // Resuming by itemCode and id restores the saved answers and opens the first unanswered
        // question, the third of three.
        assertEquals("3/3", resumed.text(R.id.tvAnswerQuestionProgress))
        assertEquals(listOf("A", "C", ""), resumed.card().map { it.userAnswer })
        // Answering the last question ends the round: the activity finishes, starts
        // ExamResultActivity with mkQuestionId and sets RESULT_OK.
        resumed.tapOption(1) // right: B

        waitUntil { resumed.isFinishing }
        val result = shadowOf(resumed).nextStartedActivity
        assertEquals(ExamResultActivity::class.java.name, result.component!!.className)
        assertEquals(round!!.id, result.getLongExtra("mkQuestionId", 0))
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(resumed).resultCode)
        val saved = offMain { dao.getById(round!!.id!!) }!!
        // 3 answered, 2 right (C, then B on resume), and isComplete set to 1; the first answer, A,
        // was wrong.
        assertEquals(listOf(3, 2, 1), listOf(saved.alreadyNum, saved.rightNum, saved.isComplete))

        // the result screen shows the round it is given
        val screen = Robolectric.buildActivity(ExamResultActivity::class.java, result).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.tvExamResultRight).text.isNotEmpty() }
        assertEquals("共3题", screen.findViewById<TextView>(R.id.tvExamResultTotal).text)
        assertEquals("已答3题", screen.findViewById<TextView>(R.id.tvExamResultAnswered).text)
        assertEquals("答对2题", screen.findViewById<TextView>(R.id.tvExamResultRight).text)
    }

    @Test
    fun dailyPracticeTakesUpToMaxTimeQuestionsOfTheGivenSubject() {
        // A plain Activity is enough as the starting context; the started intent is taken from the
        // application's shadow.
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AnswerQuestionActivity.skipToAnswerQuestionPage(home, "hs_hs", 20, 6, "每日一练", -1, "a", 0L, "all", "")
        // Asking for 20 questions from hs_hs yields a round of 12, while asking for 10 from hs_zg
        // yields exactly 10.
        assertEquals("1/12", open(shadowOf(app).nextStartedActivity).text(R.id.tvAnswerQuestionProgress))
        AnswerQuestionActivity.skipToAnswerQuestionPage(home, "hs_zg", 10, 6, "每日一练", -1, "a", 0L, "all", "")
        assertEquals("1/10", open(shadowOf(app).nextStartedActivity).text(R.id.tvAnswerQuestionProgress))
    }

    @Test
    fun reciteModeShowsTheAnswerAtOnceAndTakesNoAnswer() {
        // In recite mode (2) the analysis with the right answer shows before any tap.
        val activity = open(chapter("zg_c2").putExtra("questionRecordMode", 2))
        assertTrue(activity.shows(R.id.tvAnswerQuestionAnalysis))
        assertTrue(activity.text(R.id.tvAnswerQuestionAnalysis).startsWith("正确答案：B"))
        activity.tapOption(0)
        // The tap records nothing, so the card entry keeps an empty answer.
        assertEquals("", activity.card()[0].userAnswer)
    }

    @Test
    fun aChapterWithoutQuestionsShowsAnEmptyScreen() {
        // zg_c1 holds no questions, so the empty view shows and the content is hidden.
        val activity = open(chapter("zg_c1"))
        assertTrue(activity.shows(R.id.tvAnswerQuestionEmpty))
        assertTrue(!activity.shows(R.id.svAnswerQuestionContent))
        // Tapping collect on the empty screen must not throw; the test passes as long as no
        // exception is raised.
        activity.findViewById<View>(R.id.tvAnswerQuestionCollect).performClick()
    }
}
