/*
 * Records a practice round with a collection and saves a note through NotesActivity. It then opens
 * ListNumActivity for subject hs_hs in three list types and compares the count column per chapter.
 * counts checks the title bar and the fixed chapter order before it returns the counts, so each
 * assertion also confirms the rows line up.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.practise
import com.syrovik.question.hulizhuanye.rowTexts
import com.syrovik.question.hulizhuanye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListNumActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * typeListNum selects the list: 3 mistakes, 1 collections, 2 notes, as the assertions below
     * use them.
     */
    private fun counts(title: String, type: Int): List<String> {
        val intent = Intent(app, ListNumActivity::class.java).putExtra("pageTitle", title)
            .putExtra("chapterCode", "hs_hs").putExtra("typeListNum", type)
        val activity = Robolectric.buildActivity(ListNumActivity::class.java, intent).setup().get()
        assertEquals(title, activity.findViewById<TextView>(R.id.tvTitleBarTitle).text)
        val list = activity.findViewById<RecyclerView>(R.id.rvListNum)!!
        // The rows load asynchronously, so the test waits for at least one before binding.
        waitUntil { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("第一节 护理质量", "第二节 护理安全", "第二章 儿科护理", "急救护理专项"),
            rowTexts(list, R.id.tvItemListNumFirstChapterTitle))
        // rowTexts binds every position into a fresh holder, so rows that are not laid out are
        // counted too.
        return rowTexts(list, R.id.tvItemListNumFirstTotalCount)
    }

    @Test
    fun countsMistakesCollectionsAndNotesPerChapter() {
        // two wrong answers in 第一节 护理质量 (A and A are right), its first question collected
        practise("hs_c1_1", "第一节 护理质量", listOf(1, 2), collectFirst = true)
        // A note on question 19 of chapter hs_c1_2 belongs to the second row, 第二节 护理安全.
        val note = Intent(app, NotesActivity::class.java).putExtra("questionId", 19L).putExtra("chapterCode", "hs_c1_2")
        val notes = Robolectric.buildActivity(NotesActivity::class.java, note).setup().get()
        notes.findViewById<EditText>(R.id.etAddNotesContent).setText("先评估跌倒风险")
        notes.findViewById<TextView>(R.id.btnAddNotesSubmit).performClick()
        // The note is counted only once NotesActivity finishes after the submit.
        waitUntil { notes.isFinishing }

        // Taps 1 and 2 both missed answer A, giving 2 mistakes in the first row and none
        // elsewhere.
        assertEquals(listOf("共2题", "共0题", "共0题", "共0题"), counts("我的错题", 3))
        assertEquals(listOf("共1题", "共0题", "共0题", "共0题"), counts("我的收藏", 1))
        assertEquals(listOf("共0题", "共1题", "共0题", "共0题"), counts("我的笔记", 2))
    }
}
