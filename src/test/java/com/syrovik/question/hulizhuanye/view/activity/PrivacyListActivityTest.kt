/*
 * Checks both lists of PrivacyListActivity. With no type extra it shows the personal list: the
 * version appears in the intro, there are eight group headings, and the first item has fields but
 * no link. With the third-party type exactly two items show links, and tapping the second one
 * starts a view intent.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.hulizhuanye.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyListActivityTest {

    private fun start(type: Int?): PrivacyListActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyListActivity::class.java)
        // A null type leaves the extra out, so the activity falls back to its default list.
        type?.let { intent.putExtra(PrivacyListActivity.EXTRA_LIST_TYPE, it) }
        return Robolectric.buildActivity(PrivacyListActivity::class.java, intent).setup().get()
    }

    /** Every row of the list, bound the way the RecyclerView binds it. */
    private fun rows(activity: PrivacyListActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvPrivacyList)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView
        }
    }

    @Test
    fun personalListShowsVersionAndEightGroups() {
        val activity = start(null)
        assertEquals("个人信息清单", activity.findViewById<TextView>(R.id.tvTitleBarTitle).text)
        assertTrue(activity.findViewById<TextView>(R.id.tvPrivacyIntro).text.contains(" V1.0.0 "))
        val rows = rows(activity)
        // A group row is recognised by its item view itself having the group title id.
        val groups = rows.filter { it.id == R.id.tvPrivacyGroupTitle }.map { (it as TextView).text }
        assertEquals(8, groups.size)
        // Position 0 is taken to be the first group heading, so the first item sits at index 1.
        val firstItem = rows[1]
        assertTrue(firstItem.findViewById<LinearLayout>(R.id.llPrivacyItemFields).childCount > 0)
        assertEquals(View.GONE, firstItem.findViewById<View>(R.id.tvPrivacyItemLink).visibility)

        activity.findViewById<View>(R.id.ivTitleBarBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thirdPartyListLinksOnlyThePaymentItems() {
        val activity = start(PrivacyListActivity.TYPE_THIRD_PARTY)
        assertEquals("第三方信息清单", activity.findViewById<TextView>(R.id.tvTitleBarTitle).text)
        // Group rows have no link view, so findViewById returns null for them and mapNotNull drops
        // them.
        val links = rows(activity).mapNotNull { it.findViewById<TextView>(R.id.tvPrivacyItemLink) }
            .filter { it.visibility == View.VISIBLE }
        assertEquals(2, links.size)
        assertTrue(links[0].text.contains("微信"))

        links[1].performClick()
        // The link is started through the application, so the intent is read from the
        // application's shadow rather than the activity's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://opendocs.alipay.com/common/02kiq3", opened.dataString)
    }
}

