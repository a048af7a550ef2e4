/*
 * Checks the note editor end to end. An empty submit is refused with a toast and the screen stays
 * open. A real note is stored with the chapter code, the current user id and the parentIdAll from
 * the intent. Reopening the editor with that note's id edits the same row. Each result is checked
 * both in the returned intent and by reading the notes table directly.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.database.business.room.BusinessDatabase
import com.syrovik.question.hulizhuanye.offMain
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotesActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds and sets up a fresh activity on each call, so each submit happens on a separate
     * screen; the caller keeps the returned instance to check finishing and the result.
     */
    private fun submit(intent: Intent, text: String): NotesActivity {
        val activity = Robolectric.buildActivity(NotesActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.etAddNotesContent).setText(text)
        activity.findViewById<TextView>(R.id.btnAddNotesSubmit).performClick()
        return activity
    }

    /** The saved notes of question 7, as (id, code, userId, content, parentIdAll). */
    private fun notes() = offMain {
        BusinessDatabase.getInstance(app).openHelper.readableDatabase
            .query("SELECT id, code, userId, content, parentIdAll, rawAddTime FROM notes WHERE questionId = 7").use {
                // Each row becomes six strings in query order, so callers index by position: 0 is
                // the id, 3 the content and 5 rawAddTime.
                generateSequence { if (it.moveToNext()) listOf(it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5)) else null }.toList()
            }
    }

    @Test
    fun addsThenEditsANoteAndRefusesAnEmptyOne() {
        val add = Intent(app, NotesActivity::class.java).putExtra("questionId", 7L)
            .putExtra("chapterCode", "zg_c2").putExtra("parentIdAll", "zg_zjlx")
        val empty = submit(add, "")
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)

        val added = submit(add, "半坐卧位减少回心血量")
        // The test treats finishing as the end of the save, so it waits for it before checking the
        // toast, the result and the stored row.
        waitUntil { added.isFinishing }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(added).resultCode)
        assertEquals("半坐卧位减少回心血量", shadowOf(added).resultIntent.getStringExtra("questionNote"))
        assertEquals("add", shadowOf(added).resultIntent.getStringExtra("typeQuestionNote"))
        val note = notes().single()
        // subList(1, 5) keeps indices 1 to 4, which are code, userId, content and parentIdAll, and
        // leaves out the generated id and the add time.
        assertEquals(listOf("zg_c2", PreferenceUtils.getInstance().userId, "半坐卧位减少回心血量", "zg_zjlx"), note.subList(1, 5))
        // Only the length of the add time is checked, so the assertion does not depend on the
        // clock.
        assertEquals(19, note[5].length)

        // The edit intent carries the note text and its id but no questionId; the single() call
        // below then shows that the save rewrote the row instead of adding one.
        val edit = Intent(app, NotesActivity::class.java).putExtra("questionNote", note[3]).putExtra("questionNoteId", note[0])
        val editing = Robolectric.buildActivity(NotesActivity::class.java, edit).setup().get()
        assertEquals("修改笔记", editing.findViewById<TextView>(R.id.tvTitleBarTitle).text)
        assertEquals(note[3], editing.findViewById<EditText>(R.id.etAddNotesContent).text.toString())
        val saved = submit(edit, "心衰取半坐卧位")
        waitUntil { saved.isFinishing }
        assertEquals("心衰取半坐卧位", notes().single()[3])
        assertEquals(Activity.RESULT_OK, shadowOf(saved).resultCode)
        assertEquals("update", shadowOf(saved).resultIntent.getStringExtra("typeQuestionNote"))
    }
}
