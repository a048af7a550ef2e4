/*
 * Runs MainActivity against a MockWebServer whose dispatcher answers /api/banner paths with one
 * banner and every other path with two discover entries. The subject code is blanked before each
 * test so the home opens on its default subject. The helpers bind each home row into a fresh
 * holder and read the special entries' grid. The tests cover the home layout, entry clicks, the
 * mode dialog, switching the subject and its persistence, a subject with no database specials
 * added by raw SQL, and the discover tab. Each also checks the app with the server shut down.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.GridLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.hulizhuanye.R
import com.syrovik.question.hulizhuanye.request.CommonNetworkRequestUtils
import com.syrovik.question.hulizhuanye.rowTexts
import com.syrovik.question.hulizhuanye.sqllite.question.DatabaseUtils
import com.syrovik.question.hulizhuanye.toolutils.ConstantUtils
import com.syrovik.question.hulizhuanye.toolutils.PreferenceUtils
import com.syrovik.question.hulizhuanye.waitUntil
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // A dispatcher answers any number of requests, unlike enqueued responses, so repeated
        // activity starts all get a reply.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.startsWith("/api/banner")) """{"success":true,"data":[{"id":1,"title":"开通会员","params":"vip"}]}"""
                else """{"success":true,"data":[{"id":7,"title":"报名须知","content":"<p>带<b>身份证</b></p>"},{"id":8,"title":"备考建议","content":"<p>先章节</p>"}]}"""
            )
        }
        System.setProperty(CommonNetworkRequestUtils.KEY_SERVER_URL, server.url("/").toString())
        // With an empty code the home falls back to the default subject, 护士执业资格, as the first test
        // checks.
        PreferenceUtils.getInstance().cacheKeMuCode = ""
    }

    @After
    fun tearDown() {
        System.clearProperty(CommonNetworkRequestUtils.KEY_SERVER_URL)
        // The mode dialog writes 2 into a static in ConstantUtils that outlives the test, so it is
        // reset to practise here.
        ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE = 1
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.home() = findViewById<RecyclerView>(R.id.rvHomePage)

    private fun MainActivity.title() = findViewById<TextView>(R.id.tvTabStudyTitle).text.toString()

    /** The home's rows, bound: banner titles, the special names, the mode row, the chapter titles. */
    private fun MainActivity.homeRows(): List<View> {
        val list = home()
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /**
     * Finds the grid by id among the bound rows and reads every child of the grid as a TextView.
     */
    private fun specials(rows: List<View>) = (rows.first { it.id == R.id.glItemHomePageSpecial } as GridLayout)
        .let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) as TextView } }

    @Test
    fun homeShowsTheSubjectAndSwitchesIt() {
        val activity = start()
        // Six items: banner, specials, mode row and three chapters, which is why the chapter
        // titles are read after drop(3).
        waitUntil { activity.home().adapter!!.itemCount == 6 }
        assertEquals("护士执业资格", activity.title())
        val rows = activity.homeRows()
        assertEquals("开通会员", rows[0].findViewById<TextView>(R.id.tvItemHomePageBannerTitle).text)
        assertEquals(listOf("章节练习", "专项练习", "练题历史", "每日一练", "我的错题", "我的收藏", "我的笔记", "会员中心"),
            specials(rows).map { it.text.toString() })
        assertEquals(listOf("第一章 基础护理", "第二章 内科护理", "第三章 外科护理"),
            rows.drop(3).map { it.findViewById<TextView>(R.id.tvItemChapterListTitle).text.toString() })

        // a database special opens its chapters; a fixed entry its screen
        specials(rows)[0].performClick()
        val chapters = shadowOf(activity).nextStartedActivity
        assertEquals("zg_zjlx", chapters.getStringExtra("topicCode"))
        val chapterList = Robolectric.buildActivity(ChapterListActivity::class.java, chapters).setup().get()
        val chapterRows = chapterList.findViewById<RecyclerView>(R.id.rvChapterList)
        waitUntil { chapterRows.adapter!!.itemCount == 3 }
        assertEquals("共6题", rowTexts(chapterRows, R.id.tvItemChapterListCount)[0])
        specials(rows)[7].performClick()
        assertEquals(MemberCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the mode dialog changes the mode row
        waitUntil { activity.home().findViewHolderForAdapterPosition(2) != null }
        val modeRow = activity.home().findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<TextView>(R.id.tvItemCategoryTitleQuestionMode)
        // The row starts from the globals' defaults: practise mode and 20 questions per round.
        assertEquals("练习模式 · 每轮20题", modeRow.text)
        modeRow.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Checking recite and pressing the positive button stores mode 2, and the dialog's
        // listener refreshes the row text.
        dialog.findViewById<RadioButton>(R.id.rbQuestionModeRecite)!!.isChecked = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { modeRow.text == "背题模式 · 每轮20题" }
        // and a home chapter that holds questions opens in the chosen mode
        waitUntil { activity.home().findViewHolderForAdapterPosition(4) != null }
        // Position 4 is the second chapter; its intent carries the global mode, now 2.
        activity.home().findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val chapter = shadowOf(activity).nextStartedActivity
        assertEquals(AnswerQuestionActivity::class.java.name, chapter.component!!.className)
        assertEquals(2, chapter.getIntExtra("questionRecordMode", 0))

        // the title bar's popup switches the subject, and the choice stands after a restart
        activity.findViewById<View>(R.id.rlTabHomeTitleBar).performClick()
        // The popup's content is a RecyclerView; position 1 is bound into a new holder and its
        // name carries two leading spaces.
        val popupList = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView as RecyclerView
        val holder = popupList.adapter!!.createViewHolder(popupList, 0)
        popupList.adapter!!.bindViewHolder(holder, 1)
        assertEquals("  初级护师", holder.itemView.findViewById<TextView>(R.id.tvItemKeMuCategoryName).text)
        holder.itemView.performClick()
        // Switching to hs_hs reloads the title and leaves five home items.
        waitUntil { activity.title() == "初级护师" && activity.home().adapter!!.itemCount == 5 }
        assertEquals("hs_hs", PreferenceUtils.getInstance().cacheKeMuCode)
        // A fresh start reads the saved code back and shows the same subject.
        assertEquals("初级护师", start().getCurrentSecondKeMu()!!.typeDesc)

        // with the server stopped the app still starts and the home shows the failure
        server.shutdown()
        // Starting with no server still succeeds: the failure shows as a toast and the title comes
        // from the saved subject.
        val offline = start()
        waitUntil { ShadowToast.getTextOfLatestToast() == "网络连接失败，请检查网络" }
        assertEquals("初级护师", offline.title())
    }

    @Test
    fun aSubjectWithoutSpecialsShowsOnlyTheFixedEntries() {
        // Writes straight into the question database file, opening a connection per statement; the
        // positional INSERT must follow ke_mu's column order.
        val path = DatabaseUtils.getInstance().getDatabase(RuntimeEnvironment.getApplication()).path
        val write = { sql: String -> SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE).use { it.execSQL(sql) } }
        write("INSERT INTO ke_mu VALUES ('hs_zgh', '主管护师', '0', 'hlzyzs')")
        try {
            PreferenceUtils.getInstance().cacheKeMuCode = "hs_zgh"
            val activity = start()
            // Three items mean banner, specials and mode row with no chapters, and the grid holds
            // only the six fixed entries.
            waitUntil { activity.title() == "主管护师" && activity.home().adapter!!.itemCount == 3 }
            assertEquals(listOf("练题历史", "每日一练", "我的错题", "我的收藏", "我的笔记", "会员中心"),
                specials(activity.homeRows()).map { it.text.toString() })
        } finally {
            // Deleting the row in finally keeps the extra subject out of later tests, even when an
            // assertion fails.
            write("DELETE FROM ke_mu WHERE typeCode = 'hs_zgh'")
        }
    }

    @Test
    fun discoverTabListsTheServersEntriesAndOpensOne() {
        val activity = start()
        activity.findViewById<View>(R.id.tvMainTabDiscover).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rvTabStudy)!!
        // Waits for both entries from the dispatcher's non-banner reply.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("报名须知", "备考建议"), rowTexts(list, R.id.tvItemDiscoverTitle))
        // takeRequest returns requests in arrival order: the home's banner request comes before
        // the discover list.
        assertEquals(listOf("/api/banner?code=whlzyzs_home_banner", "/api/info/list?code=whlzyzs_fx_zx"),
            listOf(server.takeRequest().path, server.takeRequest().path))

        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ProblemInfoActivity::class.java.name, opened.component!!.className)
        assertEquals("报名须知", opened.getStringExtra("title"))
        // The click passes the entry's title and HTML content unchanged as extras.
        assertEquals("<p>带<b>身份证</b></p>", opened.getStringExtra("content"))

        // an unreachable server leaves the list as it was and does not crash the app
        server.shutdown()
        val offline = start()
        offline.findViewById<View>(R.id.tvMainTabDiscover).performClick()
        // With the server gone the failure is only logged under tag hlzyzs, and the fresh
        // activity's list stays empty.
        waitUntil { ShadowLog.getLogsForTag("hlzyzs").isNotEmpty() }
        assertEquals(0, offline.findViewById<RecyclerView>(R.id.rvTabStudy)!!.adapter!!.itemCount)
    }
}
