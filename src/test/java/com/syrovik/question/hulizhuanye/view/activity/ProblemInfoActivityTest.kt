/*
 * Checks that the problem screen puts the intent's title in the title bar and renders the HTML
 * content as styled text instead of raw markup.
 */
package com.syrovik.question.hulizhuanye.view.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import com.syrovik.question.hulizhuanye.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProblemInfoActivityTest {

    @Test
    fun showsTheTitleAndTheRenderedHtml() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProblemInfoActivity::class.java)
            .putExtra("title", "压疮的预防").putExtra("content", "<p>每<b>2小时</b>翻身一次</p><p>保持皮肤清洁干燥</p>")
        val activity = Robolectric.buildActivity(ProblemInfoActivity::class.java, intent).setup().get()
        assertEquals("压疮的预防", activity.findViewById<TextView>(R.id.tvTitleBarTitle).text)

        val text = activity.findViewById<TextView>(R.id.tvProblemContent).text as Spanned
        // Blank lines that paragraph breaks may add are dropped, so only the text of each
        // paragraph is compared.
        assertEquals(listOf("每2小时翻身一次", "保持皮肤清洁干燥"), text.lines().filter { it.isNotBlank() })
        // single() fails unless exactly one bold span exists, and that span must cover only the
        // text inside the b tag.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single { it.style == Typeface.BOLD }
        assertEquals("2小时", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
        assertTrue(!text.contains("<"))
    }
}
