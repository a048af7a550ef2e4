/*
 * Seeds two practice rounds under a dedicated subject code, then checks the history screen. The
 * first tab lists only the chapter round, and tapping it opens the result screen. The second tab
 * lists the other round, and tapping it resumes that round in the answering screen at the expected
 * progress. The list fills after setup, so every check first waits on the adapter or on the row
 * texts.
 */
package com.syrovik.question.hulizhuanye.view.activity

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.practise
import com.syrovik.question.hulizhuanye.rowTexts
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PractiseHistoryActivityTest {

    @Test
    fun finishedAndUnfinishedRoundsOpenResultAndResume() {
        PreferenceUtils.getInstance().cacheKeMuCode = "history_subject"
        practise("hs_c2", "第二章 儿科护理", listOf(1, 0, 1))
        practise("hs_z1", "急救护理专项", listOf(2))

        val activity = Robolectric.buildActivity(PractiseHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPractiseHistory)
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("第二章 儿科护理"), rowTexts(list, R.id.tvItemPractiseHistoryTitle))
        assertEquals(listOf("共3题"), rowTexts(list, R.id.tvItemPractiseHistoryCount))
        // Percentages are shown with two decimals, as with 33.33% for one third on the second tab.
        assertEquals(listOf("100.00%"), rowTexts(list, R.id.tvItemPractiseHistoryCompletedPercent))
        clickFirstRow(list)
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(ExamResultActivity::class.java.name, result.component!!.className)
        assertEquals("第二章 儿科护理", result.getStringExtra("topicTitle"))

        activity.findViewById<TabLayout>(R.id.tlPractiseHistory).getTabAt(1)!!.select()
        waitUntil { rowTexts(list, R.id.tvItemPractiseHistoryTitle) == listOf("急救护理专项") }
        assertEquals(listOf("33.33%"), rowTexts(list, R.id.tvItemPractiseHistoryCompletedPercent))
        clickFirstRow(list)
        val resume = shadowOf(activity).nextStartedActivity
        assertEquals(AnswerQuestionActivity::class.java.name, resume.component!!.className)
        assertEquals("hs_z1", resume.getStringExtra("itemCode"))
        // Starting the answering screen from the captured intent makes the resumed progress depend
        // only on the extras the history row sent.
        val resumed = Robolectric.buildActivity(AnswerQuestionActivity::class.java, resume).setup().get()
        val progress = resumed.findViewById<android.widget.TextView>(R.id.tvAnswerQuestionProgress)
        waitUntil { progress.text.isNotEmpty() }
        assertEquals("2/3", progress.text.toString())
    }

    /**
     * Waits for the first row to be laid out before clicking, then waits for a started activity,
     * so the caller never reads nextStartedActivity too early; list.context is the hosting
     * activity.
     */
    private fun clickFirstRow(list: RecyclerView) {
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { shadowOf(list.context as PractiseHistoryActivity).peekNextStartedActivity() != null }
    }
}
